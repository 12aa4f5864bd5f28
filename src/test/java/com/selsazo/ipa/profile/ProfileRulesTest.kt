/*
 * Checks the profile's unit converters and field rules on their own, then the same rules as the
 * profile screens apply them. HeightConverter and WeightConverter are built straight from a
 * UserProfileModel and write the user's edits back into that same model. resolveMeasureUnit maps
 * the stored unit word to a UnitSystem. The UI tests sign in and open the profile before tapping
 * anything. They show empty names being refused, "No medical history" clearing every other choice
 * in CategoryAdapter, a category with a null disease list, and failed saves, deletes and loads
 * after server.stop().
 */
package com.selsazo.ipa.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.categories.CategoryAdapter
import app.profile.model.CategoryModel
import app.profile.model.DiseaseModel
import app.profile.model.UserProfileModel
import app.profile.model.resolveMeasureUnit
import com.selsazo.ipa.R
import measurement.HeightConverter
import measurement.WeightConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.shadows.ShadowToast
import units.UnitSystem
import viewmodel.ProfileViewModel

/** The unit conversions, the field checks and the error paths of the profile screens. */
class ProfileRulesTest : ProfileAppTest() {

    /**
     * Builds a model with only the unit, height and weight set. The asserts show the stored form:
     * height is centimetres as a decimal string, weight is whole grams.
     */
    private fun profile(unit: String?, height: String? = null, weight: String? = null) =
        UserProfileModel(measureUnit = unit, height = height, weight = weight)

    @Test
    fun heightIsStoredInCentimetresAndShownInCmOrFeetAndInches() {
        launch()
        // Metric reads the stored 170.0 cm straight into the picker value, with a range of
        // 100..250 cm.
        val metric = HeightConverter(profile("metric", "170.0"))
        assertEquals(listOf(170, 100, 250), listOf(metric.value, metric.min, metric.max))
        assertEquals("170 cm", metric.formattedHeight())
        // Setting value writes the new height back into the model the converter holds, as a
        // decimal string: 182 gives "182.0".
        metric.value = 182
        assertEquals("182.0", metric.userProfile.height)

        val imperial = HeightConverter(profile("imperial", "170.0"))
        // 170 cm = 66.9 in, shown as 5 ft 7 in; the pickers run 3..8 ft and 0..11 in
        assertEquals(listOf(5, 7, 3, 8), listOf(imperial.value, imperial.inches, imperial.min, imperial.max))
        assertEquals("5 ft 7 in", imperial.formattedHeight())
        // 6 ft 1 in is 73 in, and 73 × 2.54 = 185.42 cm, stored with its two decimals rather than
        // rounded to whole centimetres.
        imperial.setFeetAndInches(6, 1)
        assertEquals("185.42", imperial.userProfile.height)
        // The texts are read back from the stored height: 185.42 / 2.54 = 73 in, which is 6 ft and
        // 1 in.
        assertEquals("6 1", imperial.getFeetText() + " " + imperial.getInchText())

        // no height yet: blank texts, pickers start at 170 cm
        val empty = HeightConverter(profile(null))
        // A null unit becomes imperial, and the converter also writes "imperial" into the profile.
        assertEquals(UnitSystem.IMPERIAL, empty.unit)
        assertEquals("imperial", empty.userProfile.measureUnit)
        assertEquals(listOf("", "", "5", "7"), listOf(empty.getFeetText(), empty.getInchText(), "${empty.value}", "${empty.inches}"))
    }

    @Test
    fun weightIsStoredInGramsAndShownInKgOrPounds() {
        launch()
        // The unit word is matched in any case, so "METRIC" reads as metric. 65000 g shows as 65
        // kg, in a range of 30..250.
        val metric = WeightConverter(profile("METRIC", weight = "65000"))
        assertEquals(listOf(65, 30, 250), listOf(metric.value, metric.min, metric.max))
        assertEquals("65 kg", metric.formattedWeight())
        // The kilogram value is stored as whole grams: 80 gives "80000".
        metric.value = 80
        assertEquals("80000", metric.weightValue())

        val imperial = WeightConverter(profile("imperial", weight = "65000"))
        // 65000 g / 453.59 g per lb ≈ 143.3, shown as 143 lb. The imperial range is 66..550 lb.
        assertEquals(listOf(143, 66, 550), listOf(imperial.value, imperial.min, imperial.max))
        imperial.value = 150
        // 150 lb = 68038.86 g, kept to the gram, and read back as 150 lb
        assertEquals("68039", imperial.weightValue())
        assertEquals("150 lbs", imperial.formattedWeight())

        // With no stored weight the text is blank and the picker starts at 70 kg.
        val empty = WeightConverter(profile("metric"))
        assertEquals("" to 70, empty.getValueText() to empty.value)
        // "Metric" in any case gives METRIC. Any other word, such as "stone", gives IMPERIAL.
        assertEquals(UnitSystem.METRIC, profile("Metric").resolveMeasureUnit())
        assertEquals(UnitSystem.IMPERIAL, profile("stone").resolveMeasureUnit())
    }

    @Test
    fun emptyNamesAreRefusedInTheirDialogs() {
        signIn()
        // Each name dialog shows the empty-input error inside its own field's error_tv.
        openProfile().item(R.id.first_name_item).tap()
        dialog(R.id.firstNameDialog).run {
            type(R.id.first_name_ci, "")
            click(R.id.submit_tv)
            assertEquals("This input cannot remain empty.", findViewById<View>(R.id.first_name_ci).findViewById<TextView>(R.id.error_tv).text)
            // Cancel closes the first dialog so the profile row for the last name can be tapped.
            click(R.id.cancel_tv)
        }
        page(R.id.profileFragment).item(R.id.last_name_item).tap()
        dialog(R.id.lastNameDialog).run {
            type(R.id.last_name_ci, "")
            click(R.id.submit_tv)
            assertEquals("This input cannot remain empty.", findViewById<View>(R.id.last_name_ci).findViewById<TextView>(R.id.error_tv).text)
        }
        // After the refused submit the dialog is still open, and the server still holds the seed
        // names.
        assertEquals(R.id.lastNameDialog, currentDestination())
        assertEquals("Demo User", serverProfile().let { it["name"].asString + " " + it["surname"].asString })
    }

    @Test
    fun noMedicalHistoryExcludesEveryOtherChoice() {
        launch()
        // The second category holds only "No medical history" (id 57), the choice that must clear
        // the others.
        val categories = listOf(
            CategoryModel(listOf(DiseaseModel("Migraine", 7), DiseaseModel("Sciatica", 8)), 3, "Neurological"),
            CategoryModel(listOf(DiseaseModel("No medical history", 57)), 57, "No medical history"))
        var changes = 0
        // The list is measured and laid out by hand so that it creates its row views. Without this
        // getChildAt has nothing to return.
        val list = RecyclerView(activity).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
            // The callback counts each change the adapter reports.
            adapter = CategoryAdapter(categories) { changes++ }
            measure(1000, 2000); layout(0, 0, 1000, 2000)
        }
        // The nested disease list needs its own measure and layout before its first checkbox
        // (Migraine) exists.
        list.getChildAt(0).findViewById<RecyclerView>(R.id.disease_rv).apply { measure(1000, 1000); layout(0, 0, 1000, 1000) }
            .getChildAt(0).findViewById<View>(R.id.checkbox).performClick()
        assertEquals(true, categories[0].diseases!![0]!!.selected)
        // The no-history category's checkbox sits on its own row. Clicking it selects it and
        // unselects Migraine, and each click reports one change.
        list.getChildAt(1).findViewById<View>(R.id.checkbox).performClick()
        assertEquals(listOf(false, true), listOf(categories[0].diseases!![0]!!.selected, categories[1].diseases!![0]!!.selected))
        assertEquals(2, changes)
    }

    @Test
    fun categoriesWithoutADiseaseListAreSkipped() {
        launch()
        // The category with a null disease list still takes row 0, so the Neurological category is
        // row 1.
        val categories = listOf(CategoryModel(null, 9, "Other"), CategoryModel(listOf(DiseaseModel("Migraine", 7)), 3, "Neurological"))
        // as the medical history screen takes a fetched list: matched with the stored choices, then shown
        activity.getViewModel<ProfileViewModel>().setCategories(categories)
        val list = RecyclerView(activity).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
            adapter = CategoryAdapter(categories) {}
            measure(1000, 2000); layout(0, 0, 1000, 2000)
        }
        list.getChildAt(1).findViewById<RecyclerView>(R.id.disease_rv).apply { measure(1000, 1000); layout(0, 0, 1000, 1000) }
            .getChildAt(0).findViewById<View>(R.id.checkbox).performClick()
        // Toggling works in the category after the null one, so the null list breaks neither
        // setCategories nor the adapter.
        assertEquals(true, categories[1].diseases!![0]!!.selected)
    }

    @Test
    fun aFailedSaveShowsTheErrorAndKeepsTheDialog() {
        signIn()
        val p = openProfile()
        p.item(R.id.gender_item).tap()
        val dialog = dialog(R.id.genderDialog)
        // The server is stopped after the dialog opens and before the save, so only the save
        // itself fails.
        server.stop()
        dialog.click(R.id.male_rb)
        dialog.click(R.id.submit_tv)
        waitFor("error toast") { ShadowToast.shownToastCount() > 0 }
        // The failed save leaves the dialog open, and the row keeps the seed value "female".
        assertEquals(R.id.genderDialog, currentDestination())
        assertEquals("female", p.item(R.id.gender_item).rightText())
    }

    @Test
    fun failedLoadsAndDeletesShowTheError() {
        signIn()
        val p = openProfile()
        // With the server down, the delete and the later medical history load each fail. The toast
        // count adds up: 1, then 2.
        server.stop()
        p.requireView().click(R.id.delete_account_tv)
        dialog(R.id.deleteAccountDialog).click(R.id.submit_tv)
        waitFor("delete error toast") { ShadowToast.shownToastCount() == 1 }
        assertEquals(R.id.deleteAccountDialog, currentDestination())
        // Closes the delete dialog by hand, since the failed delete left it open.
        navHost.navController.popBackStack()
        page(R.id.profileFragment).requireView().click(R.id.show_medical_list_iv)
        val m = page(R.id.medicalHistoryFragment).requireView()
        waitFor("load error toast") { ShadowToast.shownToastCount() == 2 }
        // The failed load leaves the options list empty and the submit button inactive.
        assertEquals(0, m.findViewById<RecyclerView>(R.id.options_rv).childCount)
        assertFalse(m.findViewById<com.selsazo.ipa.util.custom.customButton.CustomButton>(R.id.submit_btn).active)
    }
}
