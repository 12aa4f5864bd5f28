/*
 * Shows medical-history categories for the user to pick, either as step 5 of profile onboarding or
 * as a standalone update screen, chosen by a launch argument. Creating the view starts a load on
 * the activity-scoped ProfileViewModel. The categories result and the profile result are both
 * observed and routed through showMessageOrHandle. Loaded categories fill the adapter, and
 * selection changes there toggle the submit button. Submitting saves the selection and sets
 * profileSaved, so the next profile result either navigates up or continues to the dashboard.
 */
package com.selsazo.ipa.profile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.categories.CategoryAdapter
import com.selsazo.ipa.R
import com.selsazo.ipa.util.network.model.BaseResponseModel
import app.ui.binding.MedicalHistoryFragmentBinding
import helpers.setGoneIf
import app.profile.model.CategoryModel
import app.profile.model.UserProfileModel
import network.BaseResponse
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewmodel.ProfileViewModel

class MedicalHistoryFragment : BaseFragment() {

    private var binding: MedicalHistoryFragmentBinding? = null
    private val viewBinding: MedicalHistoryFragmentBinding get() = binding!!

    private val viewModel: ProfileViewModel by activityViewModel()

    /**
     * Defaults to true, and checkArguments overrides it from the bundle before the toolbar and
     * views are built. It decides the title, which intro views show, the button label and where
     * the screen goes after saving.
     */
    private var isUpdate = true
    /**
     * Initialised in setupAdapter, only after a successful categories load that leaves the model
     * with categories.
     */
    private lateinit var categoryAdapter: CategoryAdapter
    private var profileSaved = false

    private val titleStep = 5

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MedicalHistoryFragmentBinding.inflate(inflater, container, false)
        // The loading indicator stays up until a non-null result reaches showMessageOrHandle,
        // which hides it for both success and error.
        setMainLoading(true)
        viewModel.loadData()
        checkArguments()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun checkArguments() {
        if (arguments != null) {
            // The screen is only set up when the caller says whether this is an update.
            arguments?.takeIf { it.containsKey("bundleMedicalHistoryIsUpdate") }?.let {
                isUpdate = arguments?.getBoolean("bundleMedicalHistoryIsUpdate") == true
                setupToolbar()
                setupViews()
            }
        } else {
            // With no arguments at all the screen cannot tell its mode, so it leaves right away.
            findNavController().navigateUp()
        }
    }

    fun setupToolbar() {
        viewBinding.toolbar.apply {
            if (isUpdate) {
                setTitle(strings.medicalHistoryUpdateTitle)
            } else {
                setProfileDataTitle(titleStep)
            }
            setLeftButton { this@MedicalHistoryFragment.findNavController().navigateUp() }
        }
    }

    fun setupViews() {
        viewBinding.progressBar.apply {
            setProgress(titleStep)
            // In update mode the progress bar, title and description are hidden; the subtitle,
            // list and button still show.
            setGoneIf(isUpdate)
        }
        viewBinding.optionsTitle.apply {
            setText(strings.medicalHistoryTitle)
            setGoneIf(isUpdate)
        }
        viewBinding.description.apply {
            setText(strings.medicalHistoryDescription)
            setGoneIf(isUpdate)
        }
        viewBinding.subtitle.apply {
            setText(strings.medicalHistorySubtitle)
        }
        viewBinding.submitButton.apply {
            setText(if (isUpdate) strings.medicalHistoryUpdateSaveChanges else strings.medicalHistorySubmit)
            setClickListener { saveProfile() }
            // Starts inactive; setSubmitActive turns it on once a category is selected.
            setIsActive(false)
        }
    }

    private fun setupAdapter() {
        categoryAdapter = CategoryAdapter(viewModel.categories) {
            setSubmitActive()
        }
        viewBinding.optionsRecyclerView.apply {
            adapter = categoryAdapter
            itemAnimator = null
        }
    }

    private fun saveProfile() {
        viewModel.saveSelectedCategories(categoryAdapter.categories)
        // Only a profile result that arrives after saving closes the screen (update mode) or
        // moves on to the dashboard (onboarding), not one the shared model already holds.
        profileSaved = true
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // Ignored unless the fragment is added. When offline, update mode leaves the screen and
        // onboarding only disables submit. Back online, data is reloaded with the loading
        // indicator shown.
        if (isAdded) {
            if (!isConnected) {
                if (isUpdate) {
                    findNavController().navigateUp()
                } else {
                    viewBinding.submitButton.setIsActive(false)
                }
            } else{
                setMainLoading(true)
                viewModel.loadData()
            }
        }
    }

    private fun showMessageOrHandle(b: BaseResponse?, isCategories: Boolean) {
        b?.let {
            setMainLoading(false)
            when (it) {
                is BaseResponse.Error -> showMessage(it)
                is BaseResponse.Success -> {
                    if (isCategories) {
                        // The payload is cast to BaseResponseModel and its data to a category
                        // list; a payload of any other type throws ClassCastException.
                        val data = (it.value as BaseResponseModel<*>).data as List<CategoryModel>
                        viewModel.setCategories(data)
                        if (viewModel.hasCategories()) {
                            setupAdapter()
                        }
                    } else {
                        val profile = (it.value as BaseResponseModel<*>).data as UserProfileModel
                        viewModel.updateProfile(profile)
                        // Until saveProfile has set profileSaved, a profile result only updates
                        // the model and does not navigate.
                        if (isUpdate) {
                            if (profileSaved) findNavController().navigateUp()
                        } else if (profileSaved) {
                            // popUpTo genderDateDataFragment with inclusive true removes that
                            // screen and every onboarding screen above it, so back from the
                            // dashboard does not re-enter the flow.
                            findNavController().navigate(
                                R.id.dashboardFragment,
                                null,
                                NavOptions.Builder().setPopUpTo(R.id.genderDateDataFragment, true).build()
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setSubmitActive() {
        // While offline the button keeps its current state; onConnectionChanged has already
        // disabled it for onboarding.
        if (!isOnline()) return
        viewBinding.submitButton.apply {
            // One ticked row gives a non-empty id list and an active button; clearing every row
            // turns it off again.
            setIsActive(viewModel.selectedCategoryIds(categoryAdapter.categories).isNotEmpty())
        }
    }

    fun observeViewModel() {
        // Both streams share one handler, and the boolean tells it which payload type to cast to.
        viewModel.categoriesResult.observe(viewLifecycleOwner) { showMessageOrHandle(it, true) }
        viewModel.profileResult.observe(viewLifecycleOwner) { showMessageOrHandle(it, false) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        // Runs only when the fragment itself is destroyed, not on view teardown, so the
        // activity-scoped model keeps its state across view recreation.
        viewModel.clearState()
        super.onDestroy()
    }
}
