/*
 * Checks what a launch shows first. With no session it is the welcome screen, whose title comes
 * from the server's translations. When the server's minimum version code is above this build's, it
 * is the forced-update screen, whose button opens the store page. The second test copies the
 * server data to a temporary folder and raises the version code in its translations. It then
 * restarts the server on that copy and points the app's base URL at the new server.
 */
package com.selsazo.ipa.main

import android.content.Intent
import android.widget.TextView
import app.di.apiBaseUrl
import com.google.gson.JsonParser
import com.selsazo.ipa.AppTest
import com.selsazo.ipa.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File
import java.nio.file.Files

class StartTest : AppTest() {

    @Test
    fun startWithoutSessionShowsWelcomeWithServerTitle() {
        launch()
        val welcome = screen(R.id.welcomeFragment)
        assertEquals(
            "Welcome to Medora (stub server)",
            welcome.requireView().findViewById<TextView>(R.id.title_tv).text.toString()
        )
    }

    @Test
    fun serverMinimumAboveThisBuildForcesTheUpdate() {
        val data = Files.createTempDirectory("stub-data").toFile()
        File("stubs/data").copyRecursively(data)
        val strings = JsonParser.parseString(File(data, "translations.json").readText()).asJsonObject
        // A version code of 272 has to be above this build's own code, which is what forces the
        // update.
        strings.addProperty("AND_APPLICATION_VERSION_CODE", "272")
        File(data, "translations.json").writeText(strings.toString())
        server.stop()
        // The property only needs to be set while the server starts, and it is cleared straight
        // after so later tests use the default data.
        System.setProperty("stub.data", data.path)
        try {
            // Port 0 lets the system choose a free port, which is why apiBaseUrl is set again from
            // the new baseUrl.
            server = StubServer.start(0)
        } finally {
            System.clearProperty("stub.data")
        }
        apiBaseUrl = server.baseUrl()

        launch()
        val update = screen(R.id.forceUpdateFragment).requireView()
        update.findViewById<TextView>(R.id.submit_btn).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.selsazo.ipa", store.dataString)
    }
}
