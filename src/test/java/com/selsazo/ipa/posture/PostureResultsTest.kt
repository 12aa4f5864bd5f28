/*
 * Checks the posture results screen and the scores list against analyses created on the server by
 * addAnalysis. Results tests open postureResultsFragment with an analysis id and a route argument
 * that decides where a deletion leads. They then read score sections, tabs, the interpretation
 * list and the selector that steps between analyses, and they reach the edit, add-category and
 * delete dialogs through top. List tests cover paging, row deletion, the empty placeholder and the
 * PostureDataSource refresh key, and server state is read back through posture/scores.
 */
package com.selsazo.ipa.posture

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.RecyclerView
import app.health.model.PostureScoreResponseModel
import app.store.AppContainer
import com.selsazo.ipa.R
import com.selsazo.ipa.dashboard.call
import com.selsazo.ipa.posture.ui.dialog.AddNewAnalysisCategoryDialog
import com.selsazo.ipa.posture.ui.dialog.DeleteAnalysisDialog
import com.selsazo.ipa.posture.ui.dialog.EditAnalysisCategoryAndNameDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast
import posture.PostureDataSource
import posture.viewmodel.PostureScoresViewModel

class PostureResultsTest : PostureTestBase() {
    private val strings get() = AppContainer.localizedStrings()

    /**
     * Defaults to the screen or dialog on top; passing a row or section view reads inside it
     * instead.
     */
    private fun text(id: Int, inView: View = top.requireView()) = inView.findViewById<TextView>(id).text.toString()

    /**
     * The route defaults to the camera route, under which deleting the analysis returns to the
     * intro.
     */
    private fun openResults(id: Int, route: String = "deleteAnalysisNavigateToCamera") {
        open(R.id.postureResultsFragment, bundleOf("bundleId" to id, "bundleAnalysisNavigateTo" to route))
        // The scroll view becomes visible once the analysis has loaded, so later reads see its
        // values.
        waitFor("the photo") { view<View>(R.id.nsv).visibility == View.VISIBLE }
    }

    /** Value and change of a score section, e.g. "80%" and "-20%". */
    private fun section(id: Int) = view<View>(id).let { text(R.id.custom_score_value_tv, it) to text(R.id.custom_score_previous_tv, it) }

    private fun row(list: Int, position: Int): View {
        val rv = view<RecyclerView>(list)
        // Rows are laid out lazily, so the view holder only exists once a layout pass after the
        // scroll has run.
        rv.scrollToPosition(position)
        waitFor("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun resultsShowScoresAndTheirChangesTabsInterpretationAndTheChain() {
        // The earlier analysis is all grey 255, which the second is compared with.
        addAnalysis(right = 255, left = 255)
        val second = addAnalysis(right = 102, left = 204)
        openResults(second)
        // The selector numbers analyses by order, so the second one created is 2.
        assertEquals("${strings.postureResultsSelectorTitle} 2", text(R.id.selector_title_tv))
        val p = strings.percentage
        // Total 60 against the earlier 100 gives -40; the sides, 80 and 40, likewise drop by 20
        // and 60.
        assertEquals("60$p" to "-40$p", section(R.id.total_score_section))
        // the image's left half is the person's right side
        assertEquals("80$p" to "-20$p", section(R.id.left_leg_section))
        assertEquals("40$p" to "-60$p", section(R.id.right_leg_section))
        click(R.id.side_values_tab)
        // The side tab hides the totals and shows the per-side values, and the image tab then
        // hides both; hidden groups are INVISIBLE, not GONE.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(R.id.all_values_group, R.id.side_values_group).map { view<View>(it).visibility })
        click(R.id.image_only_tab)
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), listOf(R.id.all_values_group, R.id.side_values_group).map { view<View>(it).visibility })
        assertEquals(4, view<RecyclerView>(R.id.interpretation_rv).adapter!!.itemCount)
        assertEquals(strings.postureResultsExcellentTitle, text(R.id.interpretation_title_tv, row(R.id.interpretation_rv, 0)))
        // The arrows step between the user's analyses by number.
        click(R.id.selector_arrow_left_iv)
        waitFor("the previous analysis") { text(R.id.selector_title_tv) == "${strings.postureResultsSelectorTitle} 1" }
        click(R.id.selector_arrow_right_iv)
        waitFor("the next analysis") { text(R.id.selector_title_tv) == "${strings.postureResultsSelectorTitle} 2" }
    }

    @Test
    fun editNameAndCategoryAfterAddingACategory() {
        openResults(addAnalysis())
        click(R.id.selector_edit_iv)
        waitFor("the edit dialog") { top is EditAnalysisCategoryAndNameDialog }
        click(R.id.arrow_iv)
        // The first row of the opened category list is the entry that opens the add dialog.
        row(R.id.category_rv, 0).performClick()
        waitFor("the add dialog") { top is AddNewAnalysisCategoryDialog }
        // Submitting with nothing typed keeps the add dialog open with an error on the input.
        click(R.id.submit_tv)
        assertEquals(strings.addAnalysisCategoryEmpty, text(R.id.error_tv, view(R.id.category_input)))
        view<EditText>(R.id.input_et).setText("Desk")
        click(R.id.submit_tv)
        // A saved category returns to the edit dialog, where it becomes row 1 after the add entry.
        waitFor("the edit dialog again") { top is EditAnalysisCategoryAndNameDialog }
        click(R.id.arrow_iv)
        row(R.id.category_rv, 1).performClick()
        assertEquals("Desk", text(R.id.selected_category_tv))
        view<EditText>(R.id.input_et).setText("Morning")
        click(R.id.submit_tv)
        // The selector shows the new name in place of the numbered title once the dialog has
        // closed.
        waitFor("the new name") { top !is EditAnalysisCategoryAndNameDialog && text(R.id.selector_title_tv) == "Morning" }
        val row = call("GET", "posture/scores?page=1", token = token)["data"].asJsonArray.single().asJsonObject
        // The category is checked on the server, so the edit was sent and not only shown.
        assertEquals("Desk", row["category"].asString)
    }

    @Test
    fun deleteOnTheCameraRouteLeadsBackToTheIntro() {
        openResults(addAnalysis())
        click(R.id.delete_iv)
        // The dialog counts as shown only once its view exists, before which its button cannot be
        // found.
        waitFor("the delete dialog") { top is DeleteAnalysisDialog && top.view != null }
        click(R.id.submit_tv)
        // Under the camera route a deletion leads to the intro, and the server's list is empty
        // afterwards.
        screen(R.id.postureIntroFragment)
        assertEquals(strings.postureResultsAnalysisDeleted, ShadowToast.getTextOfLatestToast())
        assertEquals(0, call("GET", "posture/scores?page=1", token = token)["data"].asJsonArray.size())
    }

    @Test
    fun deleteOnTheListRouteLeadsBackToTheListAboveTheDashboard() {
        openResults(addAnalysis(), "deleteAnalysisNavigateToList")
        click(R.id.delete_iv)
        waitFor("the delete dialog") { top is DeleteAnalysisDialog && top.view != null }
        click(R.id.submit_tv)
        screen(R.id.postureScoresFragment)
        // The list route leaves the scores list directly above the dashboard on the back stack.
        assertEquals(R.id.dashboardFragment, navHost.navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun backToTheDashboardAsksForAReviewOnce() {
        openResults(addAnalysis())
        click(R.id.back_to_dashboard_btn)
        screen(R.id.dashboardFragment)
        // Leaving the results for the dashboard records that a review was requested.
        assertTrue(prefs.isReviewRequested())
    }

    @Test
    fun scoresListPagesOpensAndDeletesRows() {
        repeat(11) { addAnalysis() }
        open(R.id.postureScoresFragment)
        val first = row(R.id.posture_scores_rv, 0)
        // Newest first: the eleventh analysis heads the list, its title number followed by a
        // space.
        assertEquals("#11 ", text(R.id.title_tv, first))
        assertEquals("60${strings.percentage}", text(R.id.health_score_tv, first))
        assertEquals(strings.postureScoresAdapterNoCategory, text(R.id.category_tv, first))
        val list = view<RecyclerView>(R.id.posture_scores_rv)
        list.scrollToPosition(9)
        // The count reaches 11 only after scrolling loads the page after the first.
        waitFor("the second page") { list.adapter!!.itemCount == 11 }
        first.findViewById<View>(R.id.delete_iv).performClick()
        waitFor("the delete dialog") { top is DeleteAnalysisDialog && top.view != null }
        click(R.id.submit_tv)
        // Both the toast and the count of 10 are awaited together.
        waitFor("the list without it") { ShadowToast.getTextOfLatestToast() == strings.postureScoresAnalysisDeleted && list.adapter!!.itemCount == 10 }
        row(R.id.posture_scores_rv, 0).performClick()
        screen(R.id.postureResultsFragment)
        // After the deletion the newest analysis is number 10, and tapping its row opens it.
        waitFor("analysis 10") { text(R.id.selector_title_tv) == "${strings.postureResultsSelectorTitle} 10" }
    }

    @Test
    fun scoresListHidesItsLoaderAndShowsRowsChangedByARefresh() {
        addAnalysis(right = 255, left = 255)
        addAnalysis()
        open(R.id.postureScoresFragment)
        val p = strings.percentage
        // The newer analysis scores 60 against the earlier 100, hence -40.
        assertEquals("-40$p", text(R.id.previous_health_score_diff_tv, row(R.id.posture_scores_rv, 0)))
        waitFor("the loader to go", seconds = 5) { activity.findViewById<View>(R.id.loader).visibility == View.GONE }
        // deleting the first analysis changes the second one's difference
        row(R.id.posture_scores_rv, 1).findViewById<View>(R.id.delete_iv).performClick()
        waitFor("the delete dialog") { top is DeleteAnalysisDialog && top.view != null }
        click(R.id.submit_tv)
        val list = view<RecyclerView>(R.id.posture_scores_rv)
        waitFor("the list without it") { list.adapter!!.itemCount == 1 }
        // With the earlier analysis gone, the remaining one has nothing before it and its change
        // reads 0.
        waitFor("the changed row", seconds = 5) { text(R.id.previous_health_score_diff_tv, row(R.id.posture_scores_rv, 0)) == "0$p" }
    }

    @Test
    fun emptyScoresListLeadsToThePainAssessment() {
        open(R.id.postureScoresFragment)
        // With no analyses the list is replaced by a placeholder whose button leads on.
        waitFor("the placeholder") { view<View>(R.id.item_no_analysis_performed).visibility == View.VISIBLE }
        click(R.id.submit_btn)
        waitFor("the pain assessment") { currentDestination() == R.id.painAssessmentFragment }
    }

    @Test
    fun refreshReloadsFromTheAnchorsOwnPage() {
        val page = PagingSource.LoadResult.Page(listOf(PostureScoreResponseModel(id = 1)), prevKey = null, nextKey = 3)
        val state = PagingState(listOf(page), anchorPosition = 0, config = PagingConfig(pageSize = 1), leadingPlaceholderCount = 0)
        // The anchor's page has no prevKey and nextKey 3, so its own key is 3 - 1 = 2, which a
        // refresh loads again.
        assertEquals(2, PostureDataSource(PostureScoresViewModel(GlobalContext.get().get())).getRefreshKey(state))
    }
}
