/*
 * Signs in as the seed user, who uses metric units, opens the profile screen and checks each
 * stored field on it. Each edit is then made through the field's own dialog, picker, date picker
 * or the medical history screen. Every save is confirmed twice: on the profile row, through
 * saved(), and in the server's copy, through serverProfile(). After any dialog or browser closes,
 * the profile page is looked up again with page() instead of reusing an earlier view.
 */
package com.selsazo.ipa.profile

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.store.DateFormatUtil
import browser.BrowserArgs
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.selsazo.ipa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import viewmodel.ProfileViewModel

/** The profile screen of the seed user (metric): the stored profile and every edit, saved to the server. */
class ProfileScreenTest : ProfileAppTest() {

    /**
     * Waits until the profile is back on screen and the given row shows the text. This covers both
     * the dialog closing and the row rebinding after the save.
     */
    private fun saved(row: Int, text: String) = waitFor("$text shown") {
        currentDestination() == R.id.profileFragment && page(R.id.profileFragment).item(row).rightText() == text
    }

    /**
     * The titles of the medical history entries shown on the profile, in screen order.
     */
    private fun medicalRows(p: androidx.fragment.app.Fragment) =
        p.requireView().findViewById<ViewGroup>(R.id.medical_history_cg).children
            .map { it.findViewById<TextView>(R.id.title_tv).text.toString() }.toList()

    @Test
    fun showsTheStoredProfile() {
        signIn()
        val p = openProfile()
        // The rows are bound after the profile loads. Once the first name shows, the other rows
        // are checked without waiting.
        waitFor("profile bound") { p.item(R.id.first_name_item).rightText() == "Demo" }
        val rows = mapOf(R.id.last_name_item to "User", R.id.email_item to "demo@example.com",
            R.id.date_of_birth_item to "1990-05-15", R.id.gender_item to "female", R.id.dominant_side_item to "right",
            R.id.units_item to "metric", R.id.height_item to "170 cm", R.id.weight_item to "65 kg")
        rows.forEach { (id, text) -> assertEquals(text, p.item(id).rightText()) }
        // The seed profile shows no complete-profile row.
        assertEquals(View.GONE, p.requireView().findViewById<View>(R.id.complete_profile_item).visibility)
        // The first-name row shows no right icon, while the email row does.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.first_name_item, R.id.email_item)
            .map { p.item(it).findViewById<View>(R.id.right_icon_iv).visibility })
        assertEquals(listOf("Arthritis"), medicalRows(p))
    }

    @Test
    fun namesAreEditedInTheirDialogsAndSaved() {
        signIn()
        openProfile().item(R.id.first_name_item).tap()
        dialog(R.id.firstNameDialog).run { type(R.id.first_name_ci, "Ann"); click(R.id.submit_tv) }
        // Waits for the first save before opening the last-name dialog. The second tap then finds
        // the rebound profile.
        saved(R.id.first_name_item, "Ann")
        page(R.id.profileFragment).item(R.id.last_name_item).tap()
        dialog(R.id.lastNameDialog).run { type(R.id.last_name_ci, "Lee"); click(R.id.submit_tv) }
        saved(R.id.last_name_item, "Lee")
        // The server stores the two names as separate name and surname fields.
        assertEquals("Ann Lee", serverProfile().let { it["name"].asString + " " + it["surname"].asString })
        // leaving the profile clears the result of its last save from the shared view model
        navHost.navController.popBackStack()
        page(R.id.dashboardFragment)
        assertNull(activity.getViewModel<ProfileViewModel>().continueLiveData.value)
    }

    @Test
    fun genderSideAndUnitsAreChosenInTheirDialogsAndSaved() {
        signIn()
        openProfile().item(R.id.gender_item).tap()
        dialog(R.id.genderDialog).run { click(R.id.male_rb); click(R.id.submit_tv) }
        saved(R.id.gender_item, "male")
        page(R.id.profileFragment).item(R.id.dominant_side_item).tap()
        dialog(R.id.dominantSideDialog).run {
            // The dominant-side dialog opens with the stored side, right, checked.
            assertTrue(findViewById<RadioButton>(R.id.right_rb).isChecked)
            click(R.id.left_rb); click(R.id.submit_tv)
        }
        saved(R.id.dominant_side_item, "left")
        page(R.id.profileFragment).item(R.id.units_item).tap()
        dialog(R.id.unitsDialog).run { click(R.id.imperial_rb); click(R.id.submit_tv) }
        saved(R.id.units_item, "imperial")
        // the stored centimetres and grams, shown in imperial units
        assertEquals("5 ft 7 in", page(R.id.profileFragment).item(R.id.height_item).rightText())
        assertEquals("143 lbs", page(R.id.profileFragment).item(R.id.weight_item).rightText())
        val s = serverProfile()
        // The server keys for the three choices are sex, dominant_side and measure_unit.
        assertEquals(listOf("male", "left", "imperial"), listOf("sex", "dominant_side", "measure_unit").map { s[it].asString })
    }

    @Test
    fun heightAndWeightArePickedAndSaved() {
        signIn()
        // a dialog closed without saving: the height saved next keeps the profile on screen
        openProfile().item(R.id.gender_item).tap()
        dialog(R.id.genderDialog).click(R.id.cancel_tv)
        page(R.id.profileFragment).item(R.id.height_item).tap()
        dialog(R.id.valuePickerDialog).run {
            // In metric units the height dialog uses only the primary picker, in whole
            // centimetres.
            assertEquals("Enter your height", text(R.id.title_tv))
            assertEquals(View.GONE, findViewById<View>(R.id.secondary_picker).visibility)
            findViewById<NumberPicker>(R.id.primary_picker).value = 182
            click(R.id.submit_tv)
        }
        saved(R.id.height_item, "182 cm")
        page(R.id.profileFragment).item(R.id.weight_item).tap()
        dialog(R.id.valuePickerDialog).run {
            // The weight picker opens at the stored 65 kg.
            assertEquals(65, findViewById<NumberPicker>(R.id.primary_picker).value)
            findViewById<NumberPicker>(R.id.primary_picker).value = 80
            click(R.id.submit_tv)
        }
        saved(R.id.weight_item, "80 kg")
        // The server keeps height as decimal centimetres ("182.0") and weight as whole grams
        // ("80000").
        assertEquals(listOf("182.0", "80000"), serverProfile().let { listOf(it["height"].asString, it["weight"].asString) })
    }

    @Test
    fun birthDateIsPickedAndSaved() {
        signIn()
        openProfile().item(R.id.date_of_birth_item).tap()
        // The date picker is found by its fragment tag "profileDatePicker". Its selection starts
        // at the stored birth date in millis.
        val picker = activity.supportFragmentManager.findFragmentByTag("profileDatePicker") as MaterialDatePicker<*>
        waitFor("date picker") { picker.dialog?.isShowing == true }
        assertEquals(DateFormatUtil.parseDateToMillis("1990-05-15"), picker.selection)
        // Sets the date through MaterialDatePicker's private dateSelector field and then presses
        // its confirm button. If the library renames that field, getDeclaredField throws.
        val selector = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }
        (selector.get(picker) as DateSelector<*>).select(DateFormatUtil.parseDateToMillis("1985-03-02"))
        picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        saved(R.id.date_of_birth_item, "1985-03-02")
        assertEquals("1985-03-02", serverProfile()["date_of_birth"].asString)
    }

    @Test
    fun medicalHistoryIsEditedInUpdateMode() {
        signIn()
        // Opened from the profile, the medical history screen is in edit mode. Its toolbar says so
        // and the options title is hidden.
        openProfile().requireView().click(R.id.show_medical_list_iv)
        val m = page(R.id.medicalHistoryFragment).requireView()
        assertEquals("Edit medical history", m.text(R.id.toolbar_title_tv))
        assertEquals(View.GONE, m.findViewById<View>(R.id.options_title_tv).visibility)
        val list = m.findViewById<RecyclerView>(R.id.options_rv)
        // The list counts as loaded once the adapter holds all five categories.
        waitFor("categories") { list.adapter?.itemCount == 5 }
        // the stored choice (Arthritis) comes pre-checked, counted on its category
        assertEquals("1", list.row(0).findViewById<TextView>(R.id.counter_tv).text.toString())
        // Clicking category row 1 opens its disease list, once the pending work has run. Its
        // second entry is Heart disease.
        list.row(1).performClick()
        idle()
        val heart = list.row(1).findViewById<RecyclerView>(R.id.disease_rv).getChildAt(1)
        assertEquals("Heart disease", heart.findViewById<TextView>(R.id.title_tv).text.toString())
        heart.findViewById<View>(R.id.checkbox).performClick()
        m.click(R.id.submit_btn)
        val p = page(R.id.profileFragment)
        waitFor("history shown") { medicalRows(p) == listOf("Arthritis", "Heart disease") }
        // The server keeps the chosen ids as a JSON array, [1,6] for the two titles now shown.
        assertEquals("[1,6]", serverProfile()["user_medical_history_ids"].toString())
    }

    @Test
    fun termsPrivacyAndContactOpenTheBrowser() {
        signIn()
        // The title and address each row should hand to the in-app browser.
        val pages = mapOf(
            R.id.terms_item to BrowserArgs("Terms of use", "https://api.company.example/fixed_content/terms-of-service.html"),
            R.id.privacy_item to BrowserArgs("Privacy Policy", "https://api.company.example/fixed_content/privacy-policy.html"),
            R.id.contact_us_item to BrowserArgs("Contact us", "https://company.example/#contact"))
        openProfile()
        pages.forEach { (row, args) ->
            // back from the browser, the profile's view is new: its rows answer taps once bound
            val item = page(R.id.profileFragment).item(row)
            waitFor("the row's text") { item.findViewById<TextView>(R.id.left_text_tv).text.isNotEmpty() }
            item.tap()
            val browser = page(R.id.customBrowserFragment)
            // The browser screen gets its arguments as a BrowserArgs parcel under the key
            // "bundleCustomBrowser".
            assertEquals(args, browser.requireArguments().getParcelable<BrowserArgs>("bundleCustomBrowser"))
            // Goes back to the profile before the next row is tried.
            navHost.navController.popBackStack()
        }
    }
}
