/*
 * Tests the Google sign-in buttons on the login and create-account screens. Each test sets the
 * account the sign-in flow will report and taps the button. It then answers the sign-in activity
 * the app started with a result code, through Robolectric's shadow of the activity. A cancelled
 * answer must leave a toast. An accepted one must reach the dashboard and leave a server profile
 * with that email.
 */
package com.selsazo.ipa.auth

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.selsazo.ipa.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class GoogleSignInTest : AuthAppTest() {

    /** Answers the sign-in intent the app started, as the Google sign-in screen would. */
    private fun answerSignIn(resultCode: Int) {
        // nextStartedActivityForResult takes the latest pending request, so each answerSignIn call
        // uses up exactly one sign-in launch, and a second attempt needs a new tap.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, resultCode, Intent())
    }

    @Test
    fun googleSignInLogsInOrSaysCancelled() {
        // Set before the first tap so that both the cancelled and the accepted attempt report the
        // same account.
        GoogleSignIn.signedInEmail = "demo@example.com"
        val login = fromWelcome(R.id.login_btn, R.id.loginFragment)
        click(login, R.id.google_login)
        answerSignIn(Activity.RESULT_CANCELED)
        waitForToast(strings.authBaseGoogleCanceled)

        // After a cancel the login screen stays open, so the same fragment's button can be tapped
        // again.
        click(login, R.id.google_login)
        answerSignIn(Activity.RESULT_OK)
        screen(R.id.dashboardFragment)
        assertEquals("demo@example.com", serverProfile().email)
    }

    @Test
    fun googleSignUpCreatesTheUser() {
        GoogleSignIn.signedInEmail = "grace@example.com"
        val form = fromWelcome(R.id.create_account_btn, R.id.createAccountFragment)
        click(form, R.id.google_signup)
        answerSignIn(Activity.RESULT_OK)
        // getBackStackEntry throws while the dashboard is not on the back stack, and runCatching
        // turns that into false, so the wait polls until the entry exists.
        waitFor("the dashboard") { runCatching { navHost.navController.getBackStackEntry(R.id.dashboardFragment) }.isSuccess }
        assertEquals("grace@example.com", serverProfile().email)
    }
}
