/*
 * Registers and signs in a new user, then walks the profile survey from the dashboard's
 * complete-profile card. The steps are gender and birth date, height, weight, dominant side and
 * medical history, each on its own page. On every step the submit button stays inactive until the
 * step is answered. At the end the steps are off the back stack, the card is hidden and the server
 * holds every answer in its stored units.
 */
package com.selsazo.ipa.profile

import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import app.store.DateFormatUtil
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.selsazo.ipa.R
import com.selsazo.ipa.util.custom.customButton.CustomButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The five-step survey of a newly registered user (imperial, the code's default), from the dashboard card. */
class SurveyTest : ProfileAppTest() {

    /**
     * Whether the page's submit CustomButton is active.
     */
    private fun View.submitActive() = findViewById<CustomButton>(R.id.submit_btn).active

    /**
     * Waits until the picker fragment has been added under its tag and its dialog is showing. The
     * safe cast answers false until the fragment is there. Then it sets the date through the
     * private dateSelector field, confirms, and lets pending work run.
     */
    private fun pickDate(date: String) {
        lateinit var picker: MaterialDatePicker<*>
        waitFor("date picker") {
            picker = activity.supportFragmentManager.findFragmentByTag("profileDatePicker") as? MaterialDatePicker<*> ?: return@waitFor false
            picker.dialog?.isShowing == true
        }
        val selector = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }
        (selector.get(picker) as DateSelector<*>).select(DateFormatUtil.parseDateToMillis(date))
        picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        idle()
    }

    /**
     * Sets the value picker dialog's primary picker and, when given, its secondary picker, then
     * submits.
     */
    private fun pick(main: Int, second: Int? = null) = dialog(R.id.valuePickerDialog).run {
        findViewById<NumberPicker>(R.id.primary_picker).value = main
        second?.let { findViewById<NumberPicker>(R.id.secondary_picker).value = it }
        click(R.id.submit_tv)
    }

    @Test
    fun surveyFromTheDashboardCardSavesTheProfile() {
        register("new@example.com")
        // The block passed to signIn sends a profile update marking the join-group dialog as seen.
        val dashboard = signIn("new@example.com") { http("PUT", "profile", mapOf("has_seen_join_group_dialog" to true)) }
        dashboard.requireView().click(R.id.complete_profile)

        val gender = page(R.id.genderDateDataFragment).requireView()
        assertEquals("Step 1 of 5", gender.text(R.id.toolbar_title_tv))
        gender.click(R.id.male_btn)
        // A gender alone does not activate submit; the birth date is also needed.
        assertFalse(gender.submitActive())
        gender.click(R.id.birth_btn)
        pickDate("1980-01-31")
        assertEquals("1980-01-31", gender.text(R.id.birth_btn))
        gender.click(R.id.submit_btn)

        val height = page(R.id.heightDataFragment).requireView()
        assertFalse(height.submitActive())
        // In imperial units height has a second picker for inches.
        assertTrue(height.findViewById<View>(R.id.secondary_wrapper).visibility == View.VISIBLE)
        height.click(R.id.primary_wrapper)
        dialog(R.id.valuePickerDialog).run {
            // 5 ft 7 in (170 cm) until the profile has a height
            assertEquals(5, findViewById<NumberPicker>(R.id.primary_picker).value)
            assertEquals(7, findViewById<NumberPicker>(R.id.secondary_picker).value)
        }
        // 5 ft 10 in = 70 in × 2.54 = 177.8 cm, the height the server holds at the end.
        pick(5, 10)
        val heightNow = page(R.id.heightDataFragment).requireView()
        assertEquals("5 10", heightNow.text(R.id.primary_value_tv) + " " + heightNow.text(R.id.secondary_value_tv))
        heightNow.click(R.id.submit_btn)

        val weight = page(R.id.weightDataFragment).requireView()
        assertFalse(weight.submitActive())
        weight.click(R.id.primary_wrapper)
        // 150 lb is stored as 68039 g, the rounded grams checked at the end.
        pick(150)
        val weightNow = page(R.id.weightDataFragment).requireView()
        assertEquals("150 lbs", weightNow.text(R.id.primary_value_tv) + " " + weightNow.text(R.id.primary_unit_tv))
        weightNow.click(R.id.submit_btn)

        val side = page(R.id.dominantSideDataFragment).requireView()
        assertFalse(side.submitActive())
        side.click(R.id.left_btn)
        side.click(R.id.submit_btn)

        val medical = page(R.id.medicalHistoryFragment).requireView()
        assertEquals("Step 5 of 5", medical.text(R.id.toolbar_title_tv))
        val list = medical.findViewById<RecyclerView>(R.id.options_rv)
        waitFor("categories") { list.adapter?.itemCount == 5 }
        assertFalse(medical.submitActive())
        // Row 4 is "No medical history" (id 57). Its row checkbox alone is enough to activate
        // submit.
        list.row(4).findViewById<View>(R.id.checkbox).performClick()
        assertTrue(medical.submitActive())
        medical.click(R.id.submit_btn)

        val home = page(R.id.dashboardFragment)
        // the steps are gone: back leads to the dashboard the survey started from
        assertEquals(R.id.dashboardFragment, navHost.navController.previousBackStackEntry?.destination?.id)
        // Once the saved profile is filled, the dashboard hides the complete-profile card.
        waitFor("card hidden") { home.requireView().findViewById<View>(R.id.complete_profile).visibility == View.GONE }
        val s = serverProfile()
        // Plain values are compared as strings, and the id array in its JSON text.
        assertEquals(listOf("male", "1980-01-31", "177.8", "68039", "left", "imperial", "[57]", "true"),
            listOf("sex", "date_of_birth", "height", "weight", "dominant_side", "measure_unit", "user_medical_history_ids", "profile_filled")
                .map { if (s[it].isJsonPrimitive) s[it].asString else s[it].toString() })
    }
}
