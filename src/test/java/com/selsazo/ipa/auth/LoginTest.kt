/*
 * Tests email-and-password login. Local validation keeps submit disabled until both fields have
 * text, and it flags a malformed email before any request. The server's field errors land under
 * the matching inputs. A good login stores a session, saves the device time zone on the server and
 * loads dashboard data. The JVM default time zone is changed inside one test and put back after
 * every test. A rotation case checks that a recreated activity can still finish the login.
 */
package com.selsazo.ipa.auth

import com.selsazo.ipa.R
import com.selsazo.ipa.util.custom.customButton.CustomButton
import network.BaseResponse
import oauth.hasSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import viewmodel.DashboardViewModel
import java.util.TimeZone

class LoginTest : AuthAppTest() {
    /**
     * Captured when the test instance is built, before any test changes it, so restoreZone can put
     * the original default back for later tests.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun loginWithEmailAndPasswordOpensDashboard() {
        // A fixed zone gives the server-side check further down a known value, independent of the
        // machine's own zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        val login = fromWelcome(R.id.login_btn, R.id.loginFragment)
        val submit = login.requireView().findViewById<CustomButton>(R.id.submit_btn)
        assertFalse("the button waits for input", submit.isEnabled)

        // The partial address has text, so the button enables, but it is not a full address, so
        // submitting shows the local email error instead of navigating.
        type(login, R.id.email_input, "demo@")
        type(login, R.id.password_input, "Password1!")
        assertTrue(submit.isEnabled)
        click(login, R.id.submit_btn)
        assertEquals(strings.loginEmailError, errorOf(login, R.id.email_input))

        type(login, R.id.email_input, "demo@example.com")
        click(login, R.id.submit_btn)
        // A valid retry must clear the earlier email error, not leave it showing.
        assertNull(errorOf(login, R.id.email_input))
        screen(R.id.dashboardFragment)

        assertTrue(session().hasSession())
        // Polled, because the time-zone save completes after the dashboard is already shown.
        waitFor("the time zone saved on the server") { serverProfile().timezone == "Europe/Berlin" }
        val dashboard = activity.getViewModel<DashboardViewModel>()
        waitFor("the dashboard data") { dashboard.dashboardData.value is BaseResponse.Success }
    }

    @Test
    fun wrongCredentialsShowTheServersFieldErrors() {
        val login = fromWelcome(R.id.login_btn, R.id.loginFragment)
        type(login, R.id.email_input, "demo@example.com")
        type(login, R.id.password_input, "wrong-password")
        click(login, R.id.submit_btn)
        // The text comes from the server's answer, so it is awaited. A wrong password is reported
        // under the password field, and an unknown email under the email field.
        waitFor("the password error") { errorOf(login, R.id.password_input) == "The password is incorrect." }

        type(login, R.id.email_input, "nobody@example.com")
        click(login, R.id.submit_btn)
        waitFor("the email error") { errorOf(login, R.id.email_input) == "These credentials do not match our records." }
        // Neither failed attempt may leave a stored session behind.
        assertFalse(session().hasSession())
    }

    /** A rotation keeps the screen's view model: the old screen's end must not cancel it. */
    @Test
    fun loginAfterARotation() {
        fromWelcome(R.id.login_btn, R.id.loginFragment)
        // recreate destroys and rebuilds the activity as a rotation does, and screen then returns
        // the rebuilt login fragment.
        controller!!.recreate()
        val login = screen(R.id.loginFragment)
        type(login, R.id.email_input, "demo@example.com")
        type(login, R.id.password_input, "Password1!")
        click(login, R.id.submit_btn)
        screen(R.id.dashboardFragment)
    }
}
