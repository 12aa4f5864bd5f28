/*
 * Goes from login to the reset-password screen and checks both server outcomes: an unknown email
 * shows the server's message under the field and keeps the screen, while a known one shows a toast
 * and returns to login.
 */
package com.selsazo.ipa.auth

import com.selsazo.ipa.R
import org.junit.Test

class ResetPasswordTest : AuthAppTest() {

    @Test
    fun knownEmailIsAcceptedUnknownIsRefused() {
        val login = fromWelcome(R.id.login_btn, R.id.loginFragment)
        click(login, R.id.forgot_password_label_tv)
        val reset = screen(R.id.resetPasswordFragment)

        type(reset, R.id.email_input, "nobody@example.com")
        click(reset, R.id.submit_btn)
        waitFor("the error under the email") {
            errorOf(reset, R.id.email_input) == "We can't find a user with that email address."
        }

        type(reset, R.id.email_input, "demo@example.com")
        click(reset, R.id.submit_btn)
        waitForToast(strings.resetPasswordPleaseCheck)
        // After a successful request the app returns to the login screen on its own.
        screen(R.id.loginFragment)
    }
}
