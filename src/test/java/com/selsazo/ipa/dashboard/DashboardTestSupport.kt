/*
 * Helpers shared by the dashboard and pain tests. call sends raw HTTP requests to the test server
 * with an optional bearer token and parses the JSON answer. signIn and register create sessions
 * through the server's own endpoints and save them in Preferences as the app does. addAnalysis
 * builds an image, uploads it and creates an analysis from it. dialog and waitDismissed poll the
 * nav host's child fragments. OtherScreens adds recording destinations to a live nav graph.
 */
package com.selsazo.ipa.dashboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.store.Preferences
import app.store.UserProfileStore
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selsazo.ipa.AppTest
import oauth.OauthResponseModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

// What the dashboard and pain tests set up through the server stand-in itself, and how they
// find their dialogs.

fun AppTest.call(method: String, path: String, body: RequestBody? = null, token: String? = null): JsonObject {
    // path is appended to baseUrl as it is, so callers pass it without a leading slash. OkHttp
    // requires a body for POST and rejects one for GET, which is why body defaults to null.
    val request = Request.Builder().url(server.baseUrl() + path).method(method, body)
    token?.let { request.header("Authorization", "Bearer $it") }
    // A new client is built for each call, and use closes the response. The answer must be a JSON
    // object, or parsing throws.
    OkHttpClient().newCall(request.build()).execute().use {
        return JsonParser.parseString(it.body!!.string()).asJsonObject
    }
}

fun json(text: String) = text.toRequestBody("application/json".toMediaType())

/** Signs the user in as the app keeps a session (the stand-in's token in Preferences); returns the token. */
fun AppTest.signIn(email: String = "demo@example.com", password: String = "Password1!"): String {
    // Uses the password grant directly instead of the login screen; Gson maps the whole answer
    // onto OauthResponseModel.
    val response = call("POST", "oauth/token", json("""{"grant_type":"password","username":"$email","password":"$password"}"""))
    // Saved through the app's Koin graph, so a launch after this finds a signed-in user.
    GlobalContext.get().get<Preferences>().saveOAuthResponse(Gson().fromJson(response, OauthResponseModel::class.java))
    return response.get("access_token").asString
}

/** A new user (profile not filled, join-group prompt not seen yet), signed in. */
fun AppTest.register(email: String): String {
    // The register answer is not checked; the password matches signIn's default, so the new user
    // can sign in straight away.
    call("POST", "register", json("""{"name":"New","surname":"User","email":"$email","password":"Password1!"}"""))
    return signIn(email)
}

/** A posture analysis of a photo in one grey tone: its total score is 100 * grey / 255. */
fun AppTest.addAnalysis(token: String, grey: Int) {
    // 14 by 14 pixels of one grey tone: for example grey 128 gives 100 * 128 / 255, shown by the
    // chart as 50.0 %.
    val image = BufferedImage(14, 14, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { color = Color(grey, grey, grey); fillRect(0, 0, 14, 14) }
    addAnalysis(token, image)
}

/** Uploads [image] as a PNG and creates an analysis of it, as the camera screen does; returns its id. */
fun AppTest.addAnalysis(token: String, image: BufferedImage): Int {
    // Encoded to PNG in memory; no file is written.
    val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("fileName", "photo.png")
        .addFormDataPart("file", "photo.png", png.toRequestBody("image/png".toMediaType()))
        .build()
    // The upload answers with the image id, and the analysis request then refers to it.
    val imageId = call("POST", "posture/images", upload, token).getAsJsonObject("data").get("id").asInt
    return call("POST", "posture/analyses", json("""{"imageId":$imageId,"userId":"1"}"""), token).getAsJsonObject("data").get("id").asInt
}

/**
 * Reads the stored profile synchronously from the Koin graph; callers poll it with waitFor because
 * writes land later.
 */
fun storedProfile() = GlobalContext.get().get<UserProfileStore>().readProfileBlocking()

inline fun <reified T : Fragment> AppTest.dialog(): T {
    // Waits for the view as well as the fragment, so callers can call requireView right away.
    waitFor("${T::class.simpleName}") { navHost.childFragmentManager.fragments.any { it is T && it.view != null } }
    return navHost.childFragmentManager.fragments.first { it is T } as T
}

/**
 * Ends once no fragment of type T remains among the nav host's children.
 */
inline fun <reified T : Fragment> AppTest.waitDismissed() =
    waitFor("${T::class.simpleName} dismissed") { navHost.childFragmentManager.fragments.none { it is T } }

/**
 * Other areas' screens: navigating to them is recorded (destination, arguments) instead of
 * opening them.
 */
class OtherScreens(navController: NavController, vararg ids: Int) {
    /**
     * Destination id and arguments, in the order navigate was called.
     */
    val opened = mutableListOf<Pair<Int, Bundle?>>()

    private val navigator = object : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination("otherArea")

        // Returning null tells the NavController nothing was navigated to, so the back stack and
        // the current screen stay as they were.
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination? {
            opened += destination.id to args
            return null
        }
    }

    init {
        // The navigator is registered under its name before any destination it creates is added to
        // the graph.
        navController.navigatorProvider.addNavigator("otherArea", navigator)
        // A destination with the same id replaces the graph's existing one, so navigating to these
        // ids only records the call.
        ids.forEach { id -> navController.graph.addDestination(navigator.createDestination().also { it.id = id }) }
    }
}
