/*
 * Launches the app once and waits for the splash to hand over. It then prints the current
 * destination's name and class and every visible text under its view. When Robolectric runs with
 * native graphics, it also draws the window into a PNG file.
 */
package com.selsazo.ipa

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import org.junit.Test
import java.io.File

/**
 * The README's start: the server stand-in, then MainApplication and MainActivity under Robolectric;
 * lets the splash run, prints the screen that shows with its texts and, with native graphics, saves
 * target/screen.png. Not a test (no *Test name): run it with -Dtest=StartApp.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        launch()
        // Any destination other than mainFragment counts as the splash having moved on.
        waitFor("the splash to end") { currentDestination() != R.id.mainFragment }
        val screen = screen(currentDestination()!!)
        println("Screen: ${navHost.navController.currentDestination?.displayName} (${screen.javaClass.simpleName})")
        texts(screen.requireView()).forEach { println("  $it") }
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val png = File("target/screen.png").apply { parentFile.mkdirs() }
            png.outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${png.absolutePath}")
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden group hides its children, so the walk stops there; only TextViews yield text,
        // and blank ones are dropped.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
