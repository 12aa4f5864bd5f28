/*
 * Gives the posture tests a shared setup: each one signs in the demo user, clears the camera
 * source and pose landmarks, and reaches a screen by launching the app and navigating from the
 * dashboard. Helpers find views in whatever fragment or dialog is on top and build grey photos for
 * the camera or for analyses created directly on the server.
 */
package com.selsazo.ipa.posture

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.store.Preferences
import com.google.mlkit.vision.pose.PoseDetection
import com.selsazo.ipa.AppTest
import com.selsazo.ipa.R
import com.selsazo.ipa.dashboard.addAnalysis
import com.selsazo.ipa.dashboard.signIn
import io.fotoapparat.Fotoapparat
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** The demo user signed in; the app started and taken from the dashboard to a posture screen. */
abstract class PostureTestBase : AppTest() {
    lateinit var token: String
    val prefs: Preferences get() = GlobalContext.get().get()

    /** The screen or dialog on top. */
    val top: Fragment get() = navHost.childFragmentManager.let { fm ->
        fm.fragments.lastOrNull { it is DialogFragment && it.view != null } ?: fm.primaryNavigationFragment!!
    }

    @Before
    fun signInWithoutCameraOrPose() {
        // These values live outside any one test, so a previous test's photo or landmarks would
        // otherwise carry into the next.
        Fotoapparat.source = null
        PoseDetection.landmarks = emptyMap()
        token = signIn()
    }

    fun open(destination: Int, args: Bundle? = null): Fragment {
        launch()
        screen(R.id.dashboardFragment)
        navHost.navController.navigate(destination, args)
        return screen(destination)
    }

    fun <T : View> view(id: Int): T = top.requireView().findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        // Idling runs the click's posted work before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An image whose left half (the person's right side) has grey [right] and right half grey [left]. */
    private fun image(right: Int, left: Int) = BufferedImage(40, 70, BufferedImage.TYPE_INT_RGB).apply {
        // Multiplying by 0x010101 copies the grey level into red, green and blue, so 204 becomes
        // 0xCCCCCC.
        for (x in 0 until 40) for (y in 0 until 70) (if (x < 20) right else left).let { setRGB(x, y, it * 0x010101) }
    }

    /** That image as a PNG file, for the camera. */
    fun photo(right: Int, left: Int): File =
        File.createTempFile("photo", ".png").also { ImageIO.write(image(right, left), "png", it) }

    /** An analysis of that image, created through the server as the camera screen does; returns its id. */
    fun addAnalysis(right: Int = 204, left: Int = 102): Int = addAnalysis(token, image(right, left))
}
