/*
 * Tests the dashboard in Robolectric against the test server. It covers the previous-analysis
 * chart: labels, percentage axis, tap popups, a reload and a failed load. It also covers the cards
 * that open other screens, the join-group prompt for new users and the enter-group-id dialog. Data
 * is seeded on the server with signIn, register and addAnalysis before launch. Destinations owned
 * by other areas are recorded through OtherScreens instead of opened. Asynchronous loads are
 * awaited with waitFor, dialog and waitDismissed.
 */
package com.selsazo.ipa.dashboard

import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.profile.model.UserProfileModel
import app.store.AppContainer
import app.store.DateFormatUtil
import browser.BrowserArgs
import com.selsazo.ipa.AppTest
import com.selsazo.ipa.R
import com.selsazo.ipa.dashboard.ui.custom.PreviousAnalysisChart
import com.selsazo.ipa.dashboard.ui.dialog.EnterGroupIdDialog
import com.selsazo.ipa.dashboard.ui.dialog.JoinGroupDialog
import com.selsazo.ipa.dashboard.ui.fragment.DashboardFragment
import com.selsazo.ipa.util.custom.customButton.CustomButton
import com.selsazo.ipa.util.custom.customInput.CustomInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset

class DashboardTest : AppTest() {
    /**
     * A getter, so each use reads the strings current at that moment instead of ones captured when
     * the test was built.
     */
    private val strings get() = AppContainer.localizedStrings()

    private fun dashboard(): View {
        launch()
        return dashboardScreen().requireView()
    }

    /** A new user's dashboard opens with the join-group prompt over it. */
    private fun dashboardWithPrompt(): View {
        launch()
        dialog<JoinGroupDialog>()
        // The prompt is one of the nav host's child fragments as well, so the dashboard is picked
        // out by type rather than taken as the first child.
        return navHost.childFragmentManager.fragments.first { it is DashboardFragment }.requireView()
    }

    private fun chart(dashboard: View, points: Int): PreviousAnalysisChart {
        val chart = dashboard.findViewById<PreviousAnalysisChart>(R.id.previousAnalysisChart)
        // a label per point, with a spacer between two labels, laid out
        waitFor("chart labels") { chart.binding.chartContainer.childCount == 2 * points - 1 && !chart.isLayoutRequested }
        return chart
    }

    private fun PreviousAnalysisChart.tap(x: Float, y: Float) {
        // A single ACTION_DOWN, in the area view's own coordinates, is what selects or clears a
        // point here; no up event follows.
        binding.areaChart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
    }

    /**
     * Labels sit at even child indexes and spacers at odd ones, so stepping by two yields the
     * point labels in order.
     */
    private fun PreviousAnalysisChart.labels() =
        (0 until binding.chartContainer.childCount step 2).map { (binding.chartContainer.getChildAt(it) as TextView).text.toString() }

    /**
     * Today's date in UTC, formatted as the popup shows dates; analyses created during a test
     * carry today's date.
     */
    private val today get() = DateFormatUtil.formatDateOnly(LocalDate.now(ZoneOffset.UTC).toString())

    @Test
    fun chartShowsOnePointPerAnalysisAndThePopupOfATappedPoint() {
        val token = signIn()
        // By 100 * grey / 255, grey 128 gives a score of 50 and grey 255 gives 100, so the second
        // point is at the top.
        addAnalysis(token, 128)
        addAnalysis(token, 255)
        val chart = chart(dashboard(), 2)
        assertEquals(listOf("#1", "#2"), chart.labels())
        // Five percentage labels sit at even children 0 to 8, from 100 at the top down to 0, with
        // spacers between them.
        assertEquals(listOf("100", "75", "50", "25", "0"), (0 until 9 step 2).map { (chart.binding.percentageContainer.getChildAt(it) as TextView).text.toString() })

        val area = chart.binding.areaChart
        // The last point, at 100 %, sits at the right edge and the top, so a tap there opens its
        // popup with today's date.
        chart.tap(area.width.toFloat(), 0f)
        assertEquals(View.VISIBLE, chart.binding.popupGroup.visibility)
        assertEquals(today, chart.binding.popupDate.text.toString())
        assertEquals("100.0%", chart.binding.popupPercentage.text.toString())

        // Mid-width at the bottom is away from both points, the first one being half way up on the
        // left edge, so the popup closes.
        chart.tap(area.width / 2f, area.height.toFloat())
        assertEquals(View.GONE, chart.binding.popupGroup.visibility)
    }

    @Test
    fun chartWithExactlyOneAnalysisShowsItsPoint() {
        addAnalysis(signIn(), 128)
        val chart = chart(dashboard(), 1)
        assertEquals(listOf("#1"), chart.labels())
        // A single point sits at the left edge, half way up for its 50 %.
        chart.tap(0f, chart.binding.areaChart.height / 2f)
        assertEquals("50.0%", chart.binding.popupPercentage.text.toString())
    }

    @Test
    fun chartReloadedAfterJoiningAGroupKeepsNoPointOfTheOldData() {
        val token = signIn()
        addAnalysis(token, 128)
        addAnalysis(token, 255)
        val dashboard = dashboard()
        chart(dashboard, 2)
        // Added after the chart first loaded, so only a reload after joining can show it; grey 0
        // gives a score of 0, at the bottom right.
        addAnalysis(token, 0)
        dashboard.findViewById<View>(R.id.join_group).performClick()
        val form = dialog<EnterGroupIdDialog>().requireView()
        // The server accepts this group id, so the dialog closes and the dashboard data reloads.
        form.findViewById<CustomInput>(R.id.join_group_ci).binding.inputEt.setText("GROUP42")
        form.findViewById<View>(R.id.submit_tv).performClick()
        waitDismissed<EnterGroupIdDialog>()
        // Three labels prove the reload happened before the old top-right position is tapped.
        val chart = chart(dashboard, 3)
        // the old last point (100 %) sat at the top right; the new one there is at the bottom
        chart.tap(chart.binding.areaChart.width.toFloat(), 0f)
        assertEquals(View.GONE, chart.binding.popupGroup.visibility)
    }

    @Test
    fun chartTappedAfterItsDataFailedToLoadShowsNoPopup() {
        signIn()
        launch()
        // the connection drops as the dashboard opens
        navHost.navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.dashboardFragment) shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        }
        // The listener runs when the dashboard destination is reached, so the network is gone
        // before its chart data is fetched.
        val chart = dashboardScreen().requireView().findViewById<PreviousAnalysisChart>(R.id.previousAnalysisChart)
        // The loader hiding marks the end of the load attempt, here a failed one, so the chart
        // holds no data when tapped.
        waitFor("the failed load") { activity.findViewById<View>(R.id.loader).visibility == View.GONE }
        chart.tap(0f, 0f)
        assertEquals(View.GONE, chart.binding.popupGroup.visibility)
    }

    @Test
    fun cardsOpenTheirScreens() {
        signIn()
        val dashboard = dashboard()
        // Registered before the clicks, so navigating to these ids is recorded instead of opening
        // the other screens.
        val other = OtherScreens(navHost.navController, R.id.postureScoresFragment, R.id.customBrowserFragment)
        // the demo user's profile is filled
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.complete_profile).visibility)

        // learn_more_tv appears in more than one card, so each button is looked up inside its own
        // card.
        dashboard.findViewById<View>(R.id.posture_scores).findViewById<View>(R.id.learn_more_tv).performClick()
        dashboard.findViewById<View>(R.id.our_technology).findViewById<View>(R.id.learn_more_tv).performClick()
        dashboard.findViewById<View>(R.id.about_us).performClick()
        assertEquals(listOf(R.id.postureScoresFragment, R.id.customBrowserFragment, R.id.customBrowserFragment), other.opened.map { it.first })
        // drop(1) skips the posture-scores entry; each browser entry carries its BrowserArgs under
        // bundleCustomBrowser.
        val pages = other.opened.drop(1).map { it.second!!.get("bundleCustomBrowser") as BrowserArgs }
        assertEquals(strings.dashboardModelHowItWorksTitle, pages[0].title)
        assertEquals("https://api.app-host.example/fixed_content/our-technology.html", pages[0].url)
        assertEquals(strings.dashboardModelAboutUsTitle, pages[1].title)
        assertEquals("https://api.app-host.example/fixed_content/about-us.html", pages[1].url)

        // The posture analysis destination is not intercepted, so this click really navigates.
        dashboard.findViewById<View>(R.id.analyze_posture).findViewById<View>(R.id.submit_btn).performClick()
        screen(R.id.painAssessmentFragment)
    }

    @Test
    fun completeProfileCardOpensTheFirstSurveyStepWithTheProfile() {
        // A newly registered profile is unfilled, so the complete-profile card shows.
        register("new@example.com")
        val dashboard = dashboardWithPrompt()
        val other = OtherScreens(navHost.navController, R.id.genderDateDataFragment)
        val card = dashboard.findViewById<View>(R.id.complete_profile)
        assertEquals(View.VISIBLE, card.visibility)
        card.performClick()
        // single also fails if the survey step was opened more than once.
        val profile = other.opened.single { it.first == R.id.genderDateDataFragment }.second!!.get("bundleUserProfileModel") as UserProfileModel
        assertEquals("new@example.com", profile.email)
    }

    @Test
    fun joinPromptOfANewUserShowsAWrongPinAndJoinsWithARightOne() {
        val token = register("new@example.com")
        dashboardWithPrompt()
        val prompt = dialog<JoinGroupDialog>().requireView()
        val input = prompt.findViewById<CustomInput>(R.id.join_group_ci)
        val submit = prompt.findViewById<CustomButton>(R.id.submit_btn)
        // With the input empty the button is inactive; any text activates it.
        assertFalse(submit.active)

        // The server refuses this pin; its message must appear under the field while both the
        // button and the input stay usable for another try.
        input.binding.inputEt.setText("000000")
        assertTrue(submit.active)
        submit.performClick()
        waitFor("pin error") { input.binding.errorTv.visibility == View.VISIBLE }
        assertEquals("The group ID is invalid.", input.binding.errorTv.text.toString())
        assertTrue(submit.active)
        assertTrue(input.binding.inputEt.isEnabled)

        input.binding.inputEt.setText("123456")
        submit.performClick()
        waitDismissed<JoinGroupDialog>()
        assertEquals(strings.joinGroupDialogMessageSuccess, ShadowToast.getTextOfLatestToast())
        // The stored profile updates after the dialog closes, so it is polled before the server's
        // copy is checked.
        waitFor("profile updated") { storedProfile().groupMember }
        assertTrue(call("GET", "profile", token = token).getAsJsonObject("data").get("group_member").asBoolean)
    }

    @Test
    fun joinPromptShowsOnceOnAReturnToTheDashboard() {
        register("new@example.com")
        val dashboard = dashboardWithPrompt()
        // Popping the back stack closes the prompt, so the prompt is a destination on the nav back
        // stack.
        navHost.navController.popBackStack()
        waitDismissed<JoinGroupDialog>()
        dashboard.findViewById<View>(R.id.analyze_posture).findViewById<View>(R.id.submit_btn).performClick()
        screen(R.id.painAssessmentFragment)
        navHost.navController.popBackStack()
        // The prompt comes back because it was neither skipped nor answered.
        dialog<JoinGroupDialog>()
        // each profile collector would open its own prompt
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        // Only one prompt may remain after the extra looper passes.
        assertEquals(1, navHost.childFragmentManager.fragments.count { it is JoinGroupDialog })
    }

    @Test
    fun skippingTheJoinPromptMarksItSeenNotJoined() {
        val token = register("new@example.com")
        dashboardWithPrompt()
        // Skipping marks the prompt seen without joining, and both the stored profile and the
        // server must agree.
        dialog<JoinGroupDialog>().requireView().findViewById<View>(R.id.skip_tv).performClick()
        waitDismissed<JoinGroupDialog>()
        waitFor("profile saved") { storedProfile().hasSeenJoinGroupDialog }
        assertFalse(storedProfile().groupMember)
        val profile = call("GET", "profile", token = token).getAsJsonObject("data")
        assertTrue(profile.get("has_seen_join_group_dialog").asBoolean)
        assertFalse(profile.get("group_member").asBoolean)
    }

    @Test
    fun enterGroupIdChecksThePinAndJoins() {
        signIn()
        dashboard().findViewById<View>(R.id.join_group).performClick()
        val form = dialog<EnterGroupIdDialog>().requireView()
        val input = form.findViewById<CustomInput>(R.id.join_group_ci)

        // An empty id is checked locally, so the error is set right away with no wait.
        form.findViewById<View>(R.id.submit_tv).performClick()
        assertEquals(strings.enterGroupIdInput, input.binding.errorTv.text.toString())

        input.binding.inputEt.setText("000000")
        form.findViewById<View>(R.id.submit_tv).performClick()
        waitFor("pin error") { input.binding.errorTv.text.toString() == "The group ID is invalid." }
        // After a refused id the form stays editable and can be submitted again.
        assertTrue(input.binding.inputEt.isEnabled && form.findViewById<View>(R.id.submit_tv).isEnabled)

        input.binding.inputEt.setText("GROUP42")
        form.findViewById<View>(R.id.submit_tv).performClick()
        waitDismissed<EnterGroupIdDialog>()
        assertEquals(strings.joinGroupDialogMessageSuccess, ShadowToast.getTextOfLatestToast())
        waitFor("profile updated") { storedProfile().groupMember }
    }
}
