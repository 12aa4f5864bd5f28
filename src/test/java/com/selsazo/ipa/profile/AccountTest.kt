/*
 * Checks that logging out and deleting the account from the profile each end the process exactly
 * once and leave no session behind. endsWithExit intercepts the exit so the test survives it.
 * nextStartShowsWelcome then destroys the old activity and starts the app again to see where it
 * lands.
 */
package com.selsazo.ipa.profile

import app.store.Preferences
import com.selsazo.ipa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.security.Permission

/** Log out and delete the account from the profile screen: the session ends and the next start shows the welcome screen. */
class AccountTest : ProfileAppTest() {

    /** MainApplication.restart ends the process; here the exit is stopped (and counted) on the test's side. */
    private fun endsWithExit(block: () -> Unit) {
        var exits = 0
        // checkPermission is overridden to allow everything, including removing this manager again
        // in finally.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            // The count comes first, then the throw unwinds block so the process never actually
            // exits.
            override fun checkExit(status: Int) { exits++; throw SecurityException("exit($status) stopped by the test") }
        })
        try {
            block()
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        // Exactly one exit: none means the session was not ended, two means a repeated restart.
        assertEquals(1, exits)
    }

    private fun nextStartShowsWelcome() {
        waitFor("session cleared") { !GlobalContext.get().get<Preferences>().isLoggedIn() }
        // The old activity is torn down before launch so the new start reads only the stored
        // session.
        controller?.pause()?.stop()?.destroy()
        launch()
        page(R.id.welcomeFragment)
    }

    @Test
    fun logoutEndsTheSession() {
        signIn()
        openProfile().requireView().click(R.id.logout_ll)
        val dialog = dialog(R.id.logoutDialog)
        assertEquals("Log out", dialog.text(R.id.header_dialog_title_tv))
        endsWithExit { dialog.click(R.id.submit_tv) }
        nextStartShowsWelcome()
    }

    @Test
    fun deleteAccountRemovesTheUserAndEndsTheSession() {
        register("gone@example.com")
        // The before hook runs with the new token, setting a profile flag on the server before the
        // app starts.
        signIn("gone@example.com") { http("PUT", "profile", mapOf("has_seen_join_group_dialog" to true)) }
        openProfile().requireView().click(R.id.delete_account_tv)
        endsWithExit {
            dialog(R.id.deleteAccountDialog).click(R.id.submit_tv)
            // The condition is never true, so the block idles until the exit's exception ends it.
            waitFor("account deleted") { false }
        }
        assertEquals(401, http("GET", "profile").first)
        // The old token is rejected, and the same password no longer signs in.
        assertEquals(422, http("POST", "oauth/token", mapOf("grant_type" to "password", "username" to "gone@example.com", "password" to "Password1!")).first)
        nextStartShowsWelcome()
    }
}
