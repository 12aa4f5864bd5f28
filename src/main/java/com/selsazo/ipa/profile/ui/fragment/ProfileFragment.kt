/*
 * Shows and edits the signed-in user's profile. An activity-scoped ProfileViewModel supplies the
 * profile through a flow, and every emission redraws all rows through bindProfileData. Row clicks
 * open navigation dialogs, a date picker or value pickers, which send changes back to the view
 * model. The view model then reports the save through continueLiveData, which handleProfileState
 * handles. The awaitingDialogResult flag links the two halves: it decides whether a successful
 * save also pops the dialog that produced it.
 */
package com.selsazo.ipa.profile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.categories.MEDICALLY_NA
import browser.BrowserArgs
import survey.SurveyBundleModel as ValuePickerBundle
import com.selsazo.ipa.R
import app.profile.model.UserProfileModel
import app.profile.model.isProfileFilled
import measurement.HeightConverter
import measurement.WeightConverter
import com.selsazo.ipa.util.network.model.BaseResponseModel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import customview.OptionRow
import app.ui.binding.FragmentProfileBinding
import app.store.DateFormatUtil
import helpers.hide
import helpers.setGoneIf
import helpers.setVisibleIf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import network.BaseResponse
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewmodel.ProfileViewModel

class ProfileFragment : BaseFragment() {
    /**
     * Created in onCreateView and cleared in onDestroyView, so the binding!! calls below only hold
     * while the view exists.
     */
    private var binding: FragmentProfileBinding? = null
    /**
     * Scoped to the host activity, so profile and response state outlive this fragment; onDestroy
     * clears that state for this reason.
     */
    private val viewModel: ProfileViewModel by activityViewModel()

    // Set when a dialog is opened whose saved result should close it again
    private var awaitingDialogResult = false
    /**
     * Kept in a field so onConnectionChanged can dismiss the picker later.
     */
    private var datePicker: MaterialDatePicker<Long>? = null

    /**
     * A null selection is ignored. Otherwise the epoch millis are turned into the date string the
     * view model stores.
     */
    private fun setBirthDate(birthDateMillis: Long?) {
        val millis = birthDateMillis ?: return
        viewModel.setBirthDate(DateFormatUtil.formatEpochDate(millis))
    }

    /**
     * Must run after the view exists, because both observers are tied to viewLifecycleOwner.
     */
    fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below that state, so a returning screen re-reads the profile.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.profileFlow().collectLatest { profile ->
                    if (profile != null) {
                        viewModel.setProfile(profile)
                    }
                    // Runs even when the flow emits null, so the screen is redrawn from the
                    // profile the view model already holds.
                    bindProfileData()
                }
            }
        }
        // Receives the outcome of every save started from this screen, including name, gender,
        // side, units, height, weight and birth date.
        viewModel.continueLiveData.observe(viewLifecycleOwner) { handleProfileState(this, it) }
    }

    /**
     * Redraws every row from viewModel.profile. It is called again on each emission, and each call
     * sets the click listeners anew, replacing the old ones.
     */
    fun bindProfileData(){

        //user profile
        val profileCard = binding!!.completeProfileItem
        val root = profileCard.root
        // The completion card shows while the profile is missing or not filled, and hides once
        // isProfileFilled returns true.
        root.setGoneIf(viewModel.profile?.isProfileFilled() == true)

        profileCard.iconIv.hide()
        profileCard.titleTv.text = localization.profileCompleteTitle
        profileCard.descriptionTv.text = localization.profileCompleteDescription
        profileCard.submitButton.setText(localization.profileCompleteSubmit)
        // Starts the separate completion flow instead of editing single fields here.
        profileCard.submitButton.setClickListener { navigateToGenderDateData() }

        //personal details
        binding!!.basicDetailsItem.apply {
            setTitle(localization.profileBasicDetails)
            hideLine()
        }

        binding!!.firstNameItem.apply {
            setLeftText(localization.profileFirstName)
            val firstName = viewModel.profile.firstName
            if (firstName != null) {
                setRightText(firstName)
            }
            hideRightIcon()
            setItemClickListener(::openFirstNameDialog)
        }

        binding!!.lastNameItem.apply {
            setLeftText(localization.profileLastName)
            val lastName = viewModel.profile.lastName
            if (lastName != null) {
                setRightText(lastName)
            }
            hideRightIcon()
            setItemClickListener(::openLastNameDialog)
        }

        binding!!.emailItem.apply {
            setLeftText(localization.profileEmail)
            val email = viewModel.profile.email
            if (email != null) {
                setRightText(email)
            }
        }

        binding!!.dateOfBirthItem.apply {
            // This row and the later rows that also check isProfileFilled stay hidden until the
            // profile is complete.
            setVisibleIf(viewModel.profile.isProfileFilled())
            setLeftText(localization.profileDateOfBirth)
            val birthDate = viewModel.profile.birthDate
            if (birthDate != null) {
                setRightText(birthDate)
            }
            hideRightIcon()
            setItemClickListener(::onBirthDateClick)
        }

        binding!!.genderItem.apply {
            setVisibleIf(viewModel.profile.isProfileFilled())
            setLeftText(localization.profileGender)
            val gender = viewModel.profile.gender
            if (gender != null){
                setRightText(gender)
            }
            hideRightIcon()
            setItemClickListener(::openGenderDialog)
        }

        binding!!.dominantSideItem.apply {
            setVisibleIf(viewModel.profile.isProfileFilled())
            setLeftText(localization.profileDominantSide)
            val laterality = viewModel.profile.laterality
            if (laterality != null) {
                setRightText(laterality)
            }
            hideRightIcon()
            setItemClickListener(::openDominantSideDialog)
            hideLine()
        }

        //other
        binding!!.heightAndWeightItem.apply {
            setVisibleIf(viewModel.profile.isProfileFilled())
            setTitle(localization.profileHeightAndWeight)
            hideLine()
        }

        binding!!.unitsItem.apply {
            setVisibleIf(viewModel.profile.isProfileFilled())
            setLeftText(localization.profileUnits)
            val weightUnits = viewModel.profile.weightUnits
            if (weightUnits != null) {
                // The units row shows the profile's weightUnits value.
                setRightText(weightUnits)
            }
            hideRightIcon()
            setOnClickListener(::openUnitsDialog)
        }

        binding!!.heightItem.apply {
            setVisibleIf(viewModel.profile.isProfileFilled())
            setLeftText(localization.profileHeight)
            val height = viewModel.profile.height
            if (height != null) {
                // The converter formats the raw height from the whole profile, so the shown text
                // follows the profile's chosen units.
                setRightText(HeightConverter(viewModel.profile).formattedHeight())
            }
            hideRightIcon()
            setOnClickListener(::openHeightPicker)
        }
        binding!!.weightItem.apply {
            setVisibleIf(viewModel.profile.isProfileFilled())
            setLeftText(localization.profileWeight)
            if (viewModel.profile.weight != null)
                setRightText(WeightConverter(viewModel.profile).formattedWeight())
            hideRightIcon()
            hideLine()
            setOnClickListener(::openWeightPicker)
        }


        //medical history
        val medicalHistory = binding!!.medicalHistoryWrapperLl
        // The medical section and its edit button only show for a filled profile. The rows are
        // rebuilt only in that case.
        medicalHistory.setVisibleIf(viewModel.profile.isProfileFilled())
        if (viewModel.profile.isProfileFilled()){
            binding!!.showMedicalListIv.setOnClickListener(::openMedicalHistory)
            renderMedicalHistory()
        }

        //account actions
        binding!!.logoutTv.text = localization.profileLogout
        binding!!.logoutLl.setOnClickListener(::openLogoutDialog)

        binding!!.termsItem.apply {
            setLeftText(localization.profileTerms)
            hideRightIcon()
            setOnClickListener(::openTermsOfService)
        }
        binding!!.privacyItem.apply {
            setLeftText(localization.profilePrivacyPolicy)
            hideRightIcon()
            setOnClickListener(::openPrivacyPolicy)
        }
        binding!!.contactUsItem.apply {
            setLeftText(localization.profileContactUs)
            hideRightIcon()
            hideLine()
            setOnClickListener(::openContactSupport)
        }
        binding!!.deleteAccountTv.apply {
            text = localization.profileDelete
            // Goes through a listener stored in a field instead of a function reference, unlike
            // the other rows.
            setOnClickListener(deleteAccountClickListener)
        }
    }

    /**
     * Rebuilds the chip list from scratch on every bind.
     */
    private fun renderMedicalHistory(){
        binding!!.medicalHistoryTitleTv.text = localization.medicalHistoryTitle
        // Clearing first stops repeated binds from adding duplicate rows.
        binding!!.medicalHistoryCg.removeAllViews()

        val categories = viewModel.profile.medicalHistory

        if (categories != null) {
            for (category in categories){
                // Category 57 is listed by its own title instead of its diseases
                if (category.categoryId == MEDICALLY_NA) {
                    val row = OptionRow(requireContext())
                    row.setTitle(category.title.toString())
                    binding!!.medicalHistoryCg.addView(row)

                } else {
                    // Other categories add one row per named disease. For example, diseases [A,
                    // null, B] add two rows, and a disease with a null name adds none.
                    val diseases = category.diseases
                    if (diseases != null){
                        for (disease in diseases){
                            if (disease != null) {
                                val row = OptionRow(requireContext())
                                val name = disease.name
                                if (name != null){
                                    row.setTitle(name)
                                    binding!!.medicalHistoryCg.addView(row)
                                }
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Opens the in-app browser destination, passing the title and address under the bundle key
     * that destination reads.
     */
    private fun openWebPage(title: String, url: String){
        findNavController().navigate(
            R.id.customBrowserFragment,
            bundleOf("bundleCustomBrowser" to BrowserArgs(title, url))
        )
    }

    private fun showBirthDatePicker() {
        // Only today or earlier dates can be chosen, because of both the backward validator and
        // the calendar end bound.
        val dateValidator = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
            .setEnd(MaterialDatePicker.todayInUtcMilliseconds())
            .build()

        datePicker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(dateValidator)
            .setSelection(viewModel.profile.birthDate?.let(DateFormatUtil::parseDateToMillis))
            .build()

        datePicker?.apply {
            addOnPositiveButtonClickListener { setBirthDate(it) }
            addOnNegativeButtonClickListener { dismiss() }
            // Shown through the activity's fragment manager rather than this fragment's.
            show(mainActivity.supportFragmentManager, "profileDatePicker")
        }
    }

    // ---------- Click listeners ----------

    private fun onBirthDateClick(view: View) {
        // The date picker is not a navigation destination, so a saved birth date has nothing to
        // pop.
        awaitingDialogResult = false
        showBirthDatePicker()
    }

    private fun openGenderDialog(view: View) {
        // Flagged so the successful profile response closes this dialog through navigateUp.
        awaitingDialogResult = true
        findNavController().navigate(R.id.genderDialog)
    }

    private fun openDominantSideDialog(view: View) {
        awaitingDialogResult = true
        findNavController().navigate(R.id.dominantSideDialog)
    }

    private fun openUnitsDialog(view: View) {
        awaitingDialogResult = true
        findNavController().navigate(R.id.unitsDialog)
    }

    private fun openHeightPicker(view: View) {
        // The result comes back through setHeightValues instead of a profile response closing the
        // dialog, which is why awaitingDialogResult is cleared here (a dialog closed without saving
        // leaves it set).
        awaitingDialogResult = false
        findNavController().navigate(
            R.id.valuePickerDialog,
            bundleOf(
                "bundleSurveyBundleModel" to ValuePickerBundle(
                    heightConversion = HeightConverter(viewModel.profile),
                    onHeightResult = ::setHeightValues
                )
            )
        )
    }

    private fun openWeightPicker(view: View) {
        // Same as the height picker: the result goes to setWeightValues, and the flag is cleared
        // so a save does not pop anything.
        awaitingDialogResult = false
        findNavController().navigate(
            R.id.valuePickerDialog,
            bundleOf(
                "bundleSurveyBundleModel" to ValuePickerBundle(
                    weightConversion = WeightConverter(viewModel.profile),
                    onWeightResult = ::setWeightValues
                )
            )
        )
    }

    private fun openMedicalHistory(view: View) {
        // The flag tells the medical history screen it is editing an existing profile.
        findNavController().navigate(
            R.id.medicalHistoryFragment,
            bundleOf("bundleMedicalHistoryIsUpdate" to true)
        )
    }

    private fun openLogoutDialog(view: View) {
        // Logout and account deletion leave awaitingDialogResult unchanged. Any handling of their
        // outcome happens in those dialogs.
        findNavController().navigate(R.id.logoutDialog)
    }

    private fun openFirstNameDialog(view: View) {
        // The first and last name dialogs work like the gender dialog: a successful save closes
        // them.
        awaitingDialogResult = true
        findNavController().navigate(R.id.firstNameDialog)
    }

    private fun openLastNameDialog(view: View) {
        awaitingDialogResult = true
        findNavController().navigate(R.id.lastNameDialog)
    }

    private fun openTermsOfService(view: View) {
        openWebPage(localization.termsOfUseTitle, TERMS_OF_SERVICE_URL)
    }

    private fun openPrivacyPolicy(view: View) {
        openWebPage(localization.privacyPolicyTitle, PRIVACY_POLICY_URL)
    }

    private fun openContactSupport(view: View) {
        openWebPage(localization.contactUsTitle, SUPPORT_CONTACT_URL)
    }

    private val deleteAccountClickListener = android.view.View.OnClickListener {
        openDeleteAccountDialog(it)
    }

    private fun openDeleteAccountDialog(view: View) {
        findNavController().navigate(R.id.deleteAccountDialog)
    }

    /**
     * Passes the current profile to the completion screen.
     */
    private fun navigateToGenderDateData() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.profileFragment, false)
            .build()

        findNavController().navigate(
            R.id.genderDateDataFragment,
            bundleOf("bundleUserProfileModel" to viewModel.profile),
            navOptions
        )
    }

    // ---------- UI state ----------

    private fun setHeightValues(heightResult: HeightConverter?) {
        // Shows the loading overlay until handleProfileState hides it when the save response
        // arrives.
        setMainLoading(true)
        if (heightResult != null) {
            viewModel.setHeight(heightResult.heightValue())
        }
    }

    private fun setWeightValues(weightResult: WeightConverter?) {
        setMainLoading(true)
        if (weightResult != null) {
            viewModel.setWeight(weightResult.weightValue())
        }
    }

    /**
     * Success updates the profile and may close a dialog, while Error shows a message. Any other
     * state does nothing. Loading is turned off for every non-null state, and a null state is
     * ignored.
     */
    private fun handleProfileState(fragment: ProfileFragment, state: BaseResponse?) {
        state?.let {
            when (state) {
                is BaseResponse.Success -> {
                    handleProfileResponse(state.data)
                }
                is BaseResponse.Error -> fragment.showMessage(state)
                else -> {}
            }
            fragment.setMainLoading(false)
        }
    }


    private fun handleProfileResponse(data: Any?) {
        // Expects a BaseResponseModel whose data is a UserProfileModel. A payload of another type
        // makes these casts throw ClassCastException.
        val response = data as BaseResponseModel<*>
        val userProfile = response.data as UserProfileModel
        viewModel.updateProfile(userProfile)
        // Only dialogs opened with awaitingDialogResult set are closed here. The height and weight
        // pickers clear it, so a saved height or weight leaves the screen where it is. The
        // flag is cleared after every successful response, whether or not a dialog was closed.
        if (awaitingDialogResult) {
            // Pops the dialog opened by the click handler that set the flag.
            findNavController().navigateUp()
        }
        awaitingDialogResult = false
    }

    // ---------- Connectivity ----------

    override fun onConnectionChanged(isConnected: Boolean) {
        // Skipped while the fragment is detached. Once added, the offline overlay tracks
        // connectivity, and an open date picker is dismissed on any change.
        if (isAdded) {
            binding!!.networkHandlerOverlay.setGoneIf(isConnected)
            datePicker?.dismiss()
        }
    }

    // ---------- Setup ----------

    fun setupToolbar() {
        binding!!.toolbar.apply {
            setTitle(localization.profileTitle)
            // The toolbar's left button pops this screen off the back stack.
            setLeftButton {
                findNavController().popBackStack()
            }
        }
    }

    // ---------- Setup ----------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The toolbar is set up here, but the observers wait for onViewCreated.
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        setupToolbar()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers start only after the view is created, so viewLifecycleOwner is available.
        setObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // lives on, for example on the back stack.
        binding = null
    }

    override fun onDestroy() {
        // Resets the activity-scoped view model so a later visit does not reuse stale state.
        viewModel.clearState()
        super.onDestroy()
    }

    companion object {
        /**
         * Fixed pages that openWebPage shows in the in-app browser.
         */
        private const val TERMS_OF_SERVICE_URL = "https://api.company.example/fixed_content/terms-of-service.html"
        private const val PRIVACY_POLICY_URL = "https://api.company.example/fixed_content/privacy-policy.html"
        private const val SUPPORT_CONTACT_URL = "https://company.example/#contact"
    }
}
