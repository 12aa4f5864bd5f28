/*
 * Drives the create-account form from the welcome screen against the local server and checks where
 * each path leads. The cases are a sign-up followed by a real login, the keyboard's done action,
 * leaving right after creation, and field validation with a taken email. Further cases cover the
 * terms and privacy links, a failing server and an offline device. fill types all four fields, so
 * every test that calls it submits a complete form.
 */
package com.selsazo.ipa.auth

import android.net.ConnectivityManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.di.apiBaseUrl
import auth.viewmodel.AuthViewModel
import com.selsazo.ipa.R
import com.sun.net.httpserver.HttpServer
import network.BaseResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress

class CreateAccountTest : AuthAppTest() {

    private fun fill(screen: Fragment, email: String, password: String) {
        type(screen, R.id.first_name_input, "Ada")
        type(screen, R.id.last_name_input, "Lovelace")
        type(screen, R.id.email_input, email)
        type(screen, R.id.password_input, password)
    }

    @Test
    fun createAccountThenLoginScreen() {
        val form = fromWelcome(R.id.create_account_btn, R.id.createAccountFragment)
        fill(form, "ada@example.com", "Analytical1")
        click(form, R.id.submit_btn)
        screen(R.id.loginFragment)
        // A successful token request shows the account exists on the server with that password.
        assertEquals("Bearer", token("ada@example.com", "Analytical1").tokenType)
    }

    @Test
    fun doneOnThePasswordWaitsForTheNames() {
        val form = fromWelcome(R.id.create_account_btn, R.id.createAccountFragment)
        type(form, R.id.email_input, "ada@example.com")
        type(form, R.id.password_input, "Analytical1")
        // Fires the password field's done action directly, as the keyboard would.
        val done = { input(form, R.id.password_input).binding.inputEt.onEditorAction(EditorInfo.IME_ACTION_DONE) }
        done()
        // A loader that is not shown means no request started while the names were empty.
        assertFalse("no request without names", activity.findViewById<View>(R.id.overlay_loader).isShown)
        fill(form, "ada@example.com", "Analytical1")
        done()
        screen(R.id.loginFragment)
    }

    @Test
    fun leavingRightAfterCreatingStaysWhereThePersonWent() {
        val form = fromWelcome(R.id.create_account_btn, R.id.createAccountFragment)
        fill(form, "ada@example.com", "Analytical1")
        click(form, R.id.submit_btn)
        val created = form.getViewModel<AuthViewModel>().createAccountLiveData
        // Back is pressed only once the creation has succeeded.
        waitFor("the new account") { created.value is BaseResponse.Success }
        click(form, R.id.back_btn)
        screen(R.id.welcomeFragment)
        // A real 1.6 s sleep followed by idling lets any delayed work the form posted run; the
        // destination must still be welcome afterwards.
        Thread.sleep(1600)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.welcomeFragment, currentDestination())
    }

    @Test
    fun fieldRulesAndExistingEmail() {
        val form = fromWelcome(R.id.create_account_btn, R.id.createAccountFragment)
        // The errors are checked right after the click, so validation must complete on the main
        // thread without the server.
        fill(form, "ada@", "short")
        click(form, R.id.submit_btn)
        assertEquals(strings.createAccountEmailError, errorOf(form, R.id.email_input))
        assertEquals(strings.createAccountPasswordError, errorOf(form, R.id.password_input))

        // The server already holds this email and answers with the message that the toast shows.
        fill(form, "demo@example.com", "Password1!")
        click(form, R.id.submit_btn)
        waitForToast("The email has already been taken.")
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        assertEquals(R.id.createAccountFragment, currentDestination())
    }

    @Test
    fun termsAndPrivacyOpenTheBrowser() {
        val form = fromWelcome(R.id.create_account_btn, R.id.createAccountFragment)
        val expected = listOf(
            strings.termsOfUseTitle to "https://api.provider.example/fixed_content/terms-of-service.html",
            strings.privacyPolicyTitle to "https://api.provider.example/fixed_content/privacy-policy.html"
        )
        // Spans are looked up again each round and taken by index: the first opens terms, the
        // second privacy.
        expected.forEachIndexed { i, (title, url) ->
            val text = form.requireView().findViewById<TextView>(R.id.explanation_tv).text as Spanned
            // Calling onClick directly skips hit-testing on the text.
            text.getSpans(0, text.length, ClickableSpan::class.java)[i].onClick(form.requireView())
            val browser = screen(R.id.customBrowserFragment).requireView()
            assertEquals(title, browser.findViewById<TextView>(R.id.toolbar_title_tv).text.toString())
            // The shadow WebView records the last URL passed to loadUrl.
            assertEquals(url, shadowOf(browser.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            browser.findViewById<android.view.View>(R.id.back_btn).performClick()
            screen(R.id.createAccountFragment)
        }
    }

    @Test
    fun serverErrorOpensServiceUnavailable() {
        // A loopback server on a free port answers every /api/ request with 503 and no body.
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        failing.createContext("/api/") { it.sendResponseHeaders(503, -1); it.close() }
        failing.start()
        try {
            launch()
            val welcome = screen(R.id.welcomeFragment)
            // Set after the welcome screen shows, so startup runs against the StubServer.
            apiBaseUrl = "http://${failing.address.hostString}:${failing.address.port}/api/"
            click(welcome, R.id.create_account_btn)
            val form = screen(R.id.createAccountFragment)
            fill(form, "ada@example.com", "Analytical1")
            click(form, R.id.submit_btn)
            // The service-unavailable screen's button finishes the activity, which isFinishing
            // confirms.
            click(screen(R.id.serviceUnavailableFragment), R.id.submit_btn)
            assertTrue(activity.isFinishing)
        } finally {
            // Stopped with no delay, even when the test fails.
            failing.stop(0)
        }
    }

    @Test
    fun offlineShowsLongToast() {
        val form = fromWelcome(R.id.create_account_btn, R.id.createAccountFragment)
        fill(form, "ada@example.com", "Analytical1")
        // Clearing the active network makes the device look offline before the submit.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        click(form, R.id.submit_btn)
        waitForToast(strings.noNetwork)
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }
}
