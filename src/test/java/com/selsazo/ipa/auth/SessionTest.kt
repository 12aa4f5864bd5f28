/*
 * Checks what a stored OAuth session does at launch and how logout ends it. Sessions are written
 * straight into Preferences before launch. A valid session opens the dashboard unchanged, and an
 * expired one is refreshed and the new token stored. A token the server rejects, or the logout
 * signal, ends in logout. Logout ends the process, so withoutExit installs a SecurityManager that
 * records and blocks the exit. It then verifies the activity finished, restarted MainActivity and
 * cleared the session, and relaunches to see the welcome screen.
 */
package com.selsazo.ipa.auth

import app.store.Preferences
import com.selsazo.ipa.R
import com.selsazo.ipa.main.ui.MainActivity
import events.signalLogout
import oauth.OauthResponseModel
import oauth.hasSession
import oauth.isTokenValid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.security.Permission

class SessionTest : AuthAppTest() {

    private fun store(session: OauthResponseModel) = koin<Preferences>().saveOAuthResponse(session)

    @Test
    fun validStoredTokenGoesStraightToDashboard() {
        val session = token("demo@example.com", "Password1!")
        store(session)
        launch()
        screen(R.id.dashboardFragment)
        assertEquals(session.accessToken, session().accessToken)
    }

    @Test
    fun expiredTokenIsRefreshedAndStored() {
        // expiresIn = 0 makes the stored token already expired at launch, so the app must refresh
        // it; the new access token has to differ from the old one and be valid.
        val expired = token("demo@example.com", "Password1!").copy(expiresIn = 0)
        store(expired)
        launch()
        screen(R.id.dashboardFragment)
        assertNotEquals(expired.accessToken, session().accessToken)
        assertTrue(session().isTokenValid())
    }

    /**
     * Exit codes recorded by the SecurityManager in withoutExit, kept as a field so the anonymous
     * object can append to them.
     */
    private val exits = mutableListOf<Int>()

    /** MainActivity.logout ends the process (restart): the test stops that exit on its side. */
    private fun withoutExit(block: () -> Unit) {
        // Both checkPermission overloads are emptied so every other permission check passes and
        // only the exit is intercepted.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            // Throwing makes System.exit come back to its caller as an exception instead of ending
            // the JVM.
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit($status)")
            }
        })
        try {
            block()
            // If the exit happens while block runs, its SecurityException skips this wait and is
            // swallowed by the catch; otherwise the wait covers an exit that comes later.
            waitFor("the exit") { exits.isNotEmpty() }
        } catch (stopped: SecurityException) {
        } finally {
            // Removed in finally so later tests run without the manager, even when block or the
            // wait fails.
            System.setSecurityManager(null)
        }
        // first() also fails the test when no exit was recorded at all.
        assertEquals(0, exits.first())
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        waitFor("the session cleared") { !session().hasSession() }
        // The old activity is torn down before the relaunch, so the new launch starts from the
        // cleared session.
        controller?.pause()?.stop()?.destroy()
        launch()
        screen(R.id.welcomeFragment)
    }

    @Test
    fun unauthorizedAnswerLogsOut() {
        // Tokens the server does not accept. expiresIn 3600 keeps them unexpired, so the app uses
        // them as they are and gets an unauthorized answer.
        store(OauthResponseModel(accessToken = "revoked", refreshToken = "revoked", expiresIn = 3600))
        withoutExit { launch() }
    }

    @Test
    fun logoutSignalLogsOut() {
        store(token("demo@example.com", "Password1!"))
        launch()
        screen(R.id.dashboardFragment)
        withoutExit { signalLogout() }
    }
}
