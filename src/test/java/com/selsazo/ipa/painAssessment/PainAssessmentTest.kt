/*
 * Tests the pain-assessment screen, whose body drawing is a WebView page. JavaScript does not run
 * here, so RecordingWebView records every URL loaded, and the setSelection calls among them stand
 * for what the page shows. Taps on the drawing are simulated by calling the page's bridge object
 * directly. Each test signs in, may store an assessment on the server and opens the screen from
 * the dashboard. It waits until all 20 body parts are set, then drives the values dialog, the
 * reset dialog, leaving or submitting.
 */
package com.selsazo.ipa.painAssessment

import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import app.store.AppContainer
import com.google.android.material.slider.Slider
import com.selsazo.ipa.AppTest
import com.selsazo.ipa.R
import com.selsazo.ipa.dashboard.OtherScreens
import com.selsazo.ipa.dashboard.call
import com.selsazo.ipa.dashboard.dialog
import com.selsazo.ipa.dashboard.json
import com.selsazo.ipa.dashboard.signIn
import com.selsazo.ipa.dashboard.waitDismissed
import com.selsazo.ipa.painAssessment.ui.dialog.PainValuesDialog
import com.selsazo.ipa.painAssessment.ui.dialog.ResetValuesDialog
import com.selsazo.ipa.util.custom.CustomTab
import com.selsazo.ipa.util.custom.customButton.CustomButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/** Keeps every URL the app loads into a WebView (the page's JavaScript does not run here). */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    /**
     * Records the URL and then passes it to ShadowWebView, so the shadow's own handling still
     * happens.
     */
    @Implementation
    override fun loadUrl(url: String) {
        urls += url
        super.loadUrl(url)
    }

    companion object {
        /**
         * Kept in a companion because Robolectric creates the shadow instances; it is shared
         * across tests, so clearUrls empties it before each one.
         */
        val urls = mutableListOf<String>()
    }
}

@Config(shadows = [RecordingWebView::class])
class PainAssessmentTest : AppTest() {
    private val strings get() = AppContainer.localizedStrings()
    private val urls get() = RecordingWebView.urls
    /**
     * Set by openPainAssessment; tests reach the screen's buttons through it.
     */
    private lateinit var page: View
    private lateinit var token: String

    @Before
    fun clearUrls() = urls.clear()

    /** The values pushed to the page by the last setSelection call of each body part. */
    private fun shown() = urls.mapNotNull { Regex("javascript:setSelection\\('(\\w+)',(\\d+)\\)").matchEntire(it) }
        .associate { it.groupValues[1] to it.groupValues[2].toInt() }

    /**
     * stored is raw JSON for the bodyParts field, posted before launch so the screen loads it.
     */
    private fun openPainAssessment(stored: String? = null): WebView {
        token = signIn()
        stored?.let { call("POST", "assessment/pain", json("""{"bodyParts":$it}"""), token) }
        launch()
        dashboardScreen().requireView().findViewById<View>(R.id.analyze_posture).findViewById<View>(R.id.submit_btn).performClick()
        page = screen(R.id.painAssessmentFragment).requireView()
        // Each of the 20 body parts gets one setSelection once the assessment has loaded.
        waitFor("assessment loaded") { shown().size == 20 }
        // Lets remaining calls finish, so later URLs come from the test's own actions.
        settle()
        return page.findViewById(R.id.pain_web_view)
    }

    /** Lets the app's calls in flight finish: runs the main looper until no URL has been loaded for a while. */
    private fun settle() {
        // -1 forces at least one round. A round is ten steps of 50 ms of looper time, each with a
        // 20 ms real sleep, and the loop stops once a full round loads no new URL.
        var seen = -1
        while (seen != urls.size) {
            seen = urls.size
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        }
    }

    /** What the page does when a body part is tapped. */
    private fun WebView.tap(key: String) {
        // The registered bridge object's method is looked up by name and String parameter and
        // invoked reflectively, as the page's JavaScript would call it.
        val bridge = shadowOf(this).getJavascriptInterface("ANDROID_CALLBACK")
        bridge.javaClass.getMethod("onBodyPartClicked", String::class.java).invoke(bridge, key)
    }

    /**
     * A tab counts as active when its tint's default color equals the active tab color.
     */
    private fun CustomTab.isActiveTab() =
        backgroundTintList!!.defaultColor == context.getColor(R.color.custom_tab_active_background_color)

    /**
     * Taps key, presses plus the given number of times from the dialog's starting value, picks the
     * frequency tab and saves.
     */
    private fun setValues(webView: WebView, key: String, plus: Int, tab: Int) {
        webView.tap(key)
        val values = dialog<PainValuesDialog>().requireView()
        repeat(plus) { values.findViewById<View>(R.id.intensity_plus_tv).performClick() }
        values.findViewById<View>(tab).performClick()
        values.findViewById<View>(R.id.save_btn).performClick()
        waitDismissed<PainValuesDialog>()
    }

    @Test
    fun bodyPageShowsTheStoredAssessment() {
        // Only rightKnee is stored, so it shows 7 and the other 19 parts show 0.
        val webView = openPainAssessment("""{"rightKnee":{"intensity":7,"frequency":66}}""")
        // The local page asset is the first load; the setSelection calls follow it.
        assertEquals("file:///android_asset/pain/pain.html", urls.first())
        assertEquals(7, shown()["rightKnee"])
        assertEquals(19, shown().values.count { it == 0 })

        // The page-finished callback is fired by hand, and the app answers by sending the whole
        // drawing as the last URL.
        shadowOf(webView).webViewClient.onPageFinished(webView, urls.first())
        val svg = webView.context.assets.open("pain/body_parts_with_names.svg").reader().readText()
        assertEquals("javascript:setSvgImage('$svg')", urls.last())
        // the drawing has a part for every key the app sends, and the page the functions it calls
        shown().keys.forEach { assertTrue(it, svg.contains("<g id=\"$it\" class=\"part\">")) }
        val html = webView.context.assets.open("pain/pain.html").reader().readText()
        listOf("function setSvgImage(", "function setSelection(", "ANDROID_CALLBACK.onBodyPartClicked(").forEach { assertTrue(it, html.contains(it)) }
        val bridge = shadowOf(webView).getJavascriptInterface("ANDROID_CALLBACK")
        // Page JavaScript can only call bridge methods that carry @JavascriptInterface.
        assertNotNull(bridge.javaClass.getMethod("onBodyPartClicked", String::class.java).getAnnotation(JavascriptInterface::class.java))
    }

    @Test
    fun tappedPartOpensItsValuesAndTheChosenOnesAreKept() {
        val webView = openPainAssessment()
        webView.tap("leftKnee")
        val values = dialog<PainValuesDialog>().requireView()
        assertEquals(strings.painHandlerKnee, values.findViewById<TextView>(R.id.title_tv).text.toString())
        assertEquals(strings.painHandlerSubtitleLeft, values.findViewById<TextView>(R.id.subtitle_tv).text.toString())
        // Nothing has changed yet, so save starts inactive.
        assertFalse(values.findViewById<CustomButton>(R.id.save_btn).active)

        // Starting from 0, three plus taps give 3.
        repeat(3) { values.findViewById<View>(R.id.intensity_plus_tv).performClick() }
        assertEquals("3", values.findViewById<TextView>(R.id.intensity_current_value_tv).text.toString())
        values.findViewById<View>(R.id.often_tab).performClick()
        values.findViewById<View>(R.id.save_btn).performClick()
        waitDismissed<PainValuesDialog>()
        // Saving pushes the new intensity to the page.
        assertEquals(3, shown()["leftKnee"])
        assertEquals(strings.painChanges, ShadowToast.getTextOfLatestToast())

        // Reopening the same part must restore both the intensity and the chosen tab.
        webView.tap("leftKnee")
        val again = dialog<PainValuesDialog>().requireView()
        assertEquals(3f, again.findViewById<Slider>(R.id.intensity_slider).value)
        assertTrue(again.findViewById<CustomTab>(R.id.often_tab).isActiveTab())
    }

    @Test
    fun valuesDialogRules() {
        // Intensity is stored at 10 so the plus button can show the upper limit.
        val webView = openPainAssessment("""{"rightNeck":{"intensity":10,"frequency":40}}""")
        webView.tap("rightNeck")
        val values = dialog<PainValuesDialog>().requireView()
        val save = values.findViewById<CustomButton>(R.id.save_btn)
        val medium = values.findViewById<CustomTab>(R.id.medium_tab)
        val slider = values.findViewById<Slider>(R.id.intensity_slider)
        // a stored frequency of 40 selects the middle tab, without counting as a change
        assertTrue(medium.isActiveTab())
        assertFalse(save.active)
        // intensity stays within 0..10
        values.findViewById<View>(R.id.intensity_plus_tv).performClick()
        assertEquals(10f, slider.value)
        // tapping the selected tab clears it; save is active only while something differs
        medium.performClick()
        assertFalse(medium.isActiveTab())
        assertTrue(save.active)
        medium.performClick()
        assertFalse(save.active)
        // Once medium is selected again, only the intensity differs: going from 10 to 9 activates
        // save again.
        values.findViewById<View>(R.id.intensity_minus_tv).performClick()
        assertEquals("9", values.findViewById<TextView>(R.id.intensity_current_value_tv).text.toString())
        assertTrue(save.active)
    }

    @Test
    fun resetClearsEveryValue() {
        // Two stored parts give the reset something to clear.
        openPainAssessment("""{"rightKnee":{"intensity":7,"frequency":66},"leftFoot":{"intensity":2,"frequency":33}}""")
        // Cleared so shown reflects only the calls made by the reset.
        urls.clear()
        page.findViewById<View>(R.id.reset_values_tv).performClick()
        dialog<ResetValuesDialog>().requireView().findViewById<View>(R.id.submit_tv).performClick()
        waitDismissed<ResetValuesDialog>()
        // All 20 parts are pushed again, each at 0.
        assertEquals(20, shown().size)
        assertTrue(shown().values.all { it == 0 })
        assertEquals(strings.painReset, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun valuesLeftWithoutSubmittingAreNotShownOnReturn() {
        val webView = openPainAssessment()
        // rightHip is set to 2 on the screen but never submitted.
        setValues(webView, "rightHip", 2, R.id.rarely_tab)
        page.findViewById<View>(R.id.back_btn).performClick()
        // Cleared so the check below sees only the URLs of the reopened screen.
        urls.clear()
        dashboardScreen().requireView().findViewById<View>(R.id.analyze_posture).findViewById<View>(R.id.submit_btn).performClick()
        screen(R.id.painAssessmentFragment)
        waitFor("assessment loaded") { shown().size == 20 }
        settle()
        assertFalse(urls.contains("javascript:setSelection('rightHip',2)"))
    }

    @Test
    fun submitSavesTheAssessmentAndGoesOnToPostureAnalysis() {
        val webView = openPainAssessment()
        setValues(webView, "rightHip", 2, R.id.rarely_tab)
        // Registered after the values are set and before submit, so the intro destination is
        // recorded instead of opened.
        val other = OtherScreens(navHost.navController, R.id.postureIntroFragment)
        page.findViewById<View>(R.id.submit_btn).performClick()
        waitFor("posture intro") { other.opened.any { it.first == R.id.postureIntroFragment } }

        val stored = call("GET", "assessment/pain", token = token).getAsJsonObject("data").getAsJsonObject("bodyParts")
        assertEquals(2, stored.getAsJsonObject("rightHip").get("intensity").asInt)
        // The rarely tab is stored as frequency 33, next to the intensity of 2.
        assertEquals(33, stored.getAsJsonObject("rightHip").get("frequency").asInt)
    }

    @Test
    fun submitErrorIsShownAndTheScreenStays() {
        openPainAssessment()
        // With the server stopped, the submit request fails.
        server.stop()
        page.findViewById<View>(R.id.submit_btn).performClick()
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() != null }
        // The screen stays, because the current destination is still pain assessment.
        assertEquals(R.id.painAssessmentFragment, currentDestination())
    }
}
