package com.selsazo.ipa.main

import android.widget.TextView
import com.selsazo.ipa.AppTest
import com.selsazo.ipa.R
import org.junit.Assert.assertEquals
import org.junit.Test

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
}
