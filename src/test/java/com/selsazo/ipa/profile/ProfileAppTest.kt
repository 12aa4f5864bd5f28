/*
 * Serves as the base for the profile tests: it signs a user in by fetching an OAuth token over
 * HTTP and storing it as the app would, then launches the app and waits for the dashboard. The
 * same token authorises the helper's own HTTP calls, so tests can change or read server state
 * around what the screens do. Navigation helpers wait on the nav controller and fragment manager
 * until the expected page or dialog has a view. Small extensions click, type and read inside those
 * views, idling the main looper after each action.
 */
package com.selsazo.ipa.profile

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.store.Preferences
import app.store.UserProfileStore
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.BeforeClass
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selsazo.ipa.AppTest
import com.selsazo.ipa.R
import com.selsazo.ipa.profile.ui.custom.CustomProfileItem
import oauth.OauthResponseModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Profile tests: a user signed in against the server stand-in, and ways to reach and drive the screens. */
abstract class ProfileAppTest : AppTest() {
    private val gson = Gson()
    /**
     * Set by signIn and sent as a bearer token by http(); null until then, so calls made before
     * signing in carry no Authorization header.
     */
    private var token: String? = null

    companion object {
        /** Firebase's own background work fails under Robolectric; printed here instead of Crashlytics ending the JVM. */
        @JvmStatic
        @BeforeClass
        fun keepJvmOnBackgroundErrors() = Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in $t: $e") }
    }

    /** The DataStore outlives each test's app in the test process: every test starts signed out. */
    @Before
    fun signedOut() = runBlocking { GlobalContext.get().get<UserProfileStore>().logoutUser() }

    fun http(method: String, path: String, body: Any? = null): Pair<Int, String> {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            // The body is serialized to JSON only when given; GET calls send none.
            c.outputStream.use { it.write(gson.toJson(body).toByteArray()) }
        }
        // HttpURLConnection throws when reading inputStream for error codes, so 4xx and 5xx bodies
        // come from errorStream; this is how 401 and 422 reach the caller as numbers.
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return c.responseCode to stream.bufferedReader().readText()
    }

    fun register(email: String) =
        http("POST", "register", mapOf("name" to "New", "surname" to "User", "email" to email, "password" to "Password1!"))

    /** Stores a session for the user (as a sign-in does), starts the app and waits for the dashboard. */
    fun signIn(email: String = "demo@example.com", before: () -> Unit = {}): Fragment {
        // The token is requested directly over HTTP, with the same password that register() uses.
        val body = http("POST", "oauth/token", mapOf("grant_type" to "password", "username" to email, "password" to "Password1!")).second
        val session = gson.fromJson(body, OauthResponseModel::class.java)
        token = session.accessToken
        // before() runs with the token set but the app not yet started, so its requests change
        // what the first screen loads.
        before()
        GlobalContext.get().get<Preferences>().saveOAuthResponse(session)
        launch()
        return page(R.id.dashboardFragment)
    }

    /** The profile as the server holds it. */
    fun serverProfile(): JsonObject = gson.fromJson(http("GET", "profile").second, JsonObject::class.java).getAsJsonObject("data")

    fun openProfile(): Fragment {
        // The dashboard's back button is its way into the profile.
        page(R.id.dashboardFragment).requireView().findViewById<View>(R.id.back_btn).performClick()
        // The rows count as ready once the logout label has its text.
        return page(R.id.profileFragment).also { profile ->
            waitFor("the profile's rows") { profile.requireView().findViewById<TextView>(R.id.logout_tv).text.isNotEmpty() }
        }
    }

    /** Like screen(), but waits until the fragment on screen is the destination's own class. */
    fun page(destination: Int): Fragment {
        waitFor("page ${activity.resources.getResourceEntryName(destination)}") {
            val f = navHost.childFragmentManager.primaryNavigationFragment
            val d = navHost.navController.currentDestination
            // Matching the fragment's class to the destination's class name avoids returning the
            // outgoing fragment while a transition is still running.
            d?.id == destination && d is FragmentNavigator.Destination && f?.javaClass?.name == d.className && f.view != null
        }
        return navHost.childFragmentManager.primaryNavigationFragment!!
    }

    fun Fragment.item(id: Int): CustomProfileItem = requireView().findViewById(id)

    fun CustomProfileItem.rightText() = findViewById<TextView>(R.id.right_text_tv).text.toString()

    /** Rows take taps either on themselves or on their inner layout. */
    fun CustomProfileItem.tap() {
        if (binding.root.hasOnClickListeners()) binding.root.performClick() else performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The dialog on screen at [destination]. */
    fun dialog(destination: Int): View {
        waitFor("dialog ${activity.resources.getResourceEntryName(destination)}") {
            // Both checks are needed: reaching the destination alone does not mean the dialog's
            // view exists yet.
            currentDestination() == destination && openDialog()?.view != null
        }
        return openDialog()!!.requireView()
    }

    /**
     * The last DialogFragment held by the nav host's fragment manager.
     */
    private fun openDialog() = navHost.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The id names a wrapper row; the text goes into the input_et inside it.
     */
    fun View.type(id: Int, text: String) = findViewById<View>(id).findViewById<EditText>(R.id.input_et).setText(text)

    /** The row at [position] of a list, scrolled into view. */
    fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        idle()
        // Unlike a wait, a single idle must be enough for the holder to exist, or the !! throws.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
