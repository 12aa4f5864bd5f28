/*
 * Helpers for the sign-in tests on top of AppTest. They look up Koin objects and localized
 * strings, move from the welcome screen to a form, type into and click its views, and read error
 * labels and toasts. token and serverProfile call the app's own repositories under runBlocking, so
 * a test can check what the server holds without going through the screens.
 */
package com.selsazo.ipa.auth

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.auth.repository.AuthRepository
import app.profile.ProfileRepository
import app.profile.model.UserProfileModel
import app.store.AppContainer
import auth.LoginPostModel
import com.selsazo.ipa.AppTest
import com.selsazo.ipa.R
import com.selsazo.ipa.util.custom.customInput.CustomInput
import com.selsazo.ipa.util.network.model.BaseResponseModel
import kotlinx.coroutines.runBlocking
import network.BaseResponse
import oauth.OauthResponseModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The sign-in screens driven from the app's start: typing, clicking, and what the server holds. */
abstract class AuthAppTest : AppTest() {

    /**
     * The reified type parameter lets a call such as koin<AuthRepository>() resolve from the
     * running Koin context.
     */
    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    val strings get() = AppContainer.localizedStrings()

    fun session(): OauthResponseModel = AppContainer.getOauthResponse()

    /** Welcome, then the button with [buttonId], then the screen at [destination]. */
    fun fromWelcome(buttonId: Int, destination: Int): Fragment {
        launch()
        click(screen(R.id.welcomeFragment), buttonId)
        return screen(destination)
    }

    fun input(screen: Fragment, id: Int): CustomInput = screen.requireView().findViewById(id)

    fun type(screen: Fragment, id: Int, text: String) = input(screen, id).setText(text)

    fun errorOf(screen: Fragment, id: Int): String? =
        input(screen, id).binding.errorTv.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    fun click(screen: Fragment, id: Int) {
        screen.requireView().findViewById<View>(id).performClick()
        // Idling the main looper runs everything the click posted before the test continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitForToast(text: String) = waitFor("toast \"$text\"") { ShadowToast.showedToast(text) }

    /** A token straight from the server, through the app's own AuthRepository. */
    fun token(email: String, password: String): OauthResponseModel = runBlocking {
        val result = koin<AuthRepository>().userLogin(LoginPostModel(grantType = "password", username = email, password = password))
        (result as BaseResponse.Success).data as OauthResponseModel
    }

    /** The profile the server holds for the stored session. */
    fun serverProfile(): UserProfileModel = runBlocking {
        ((koin<ProfileRepository>().getUserProfile() as BaseResponse.Success).data as BaseResponseModel<*>).data as UserProfileModel
    }
}
