/*
 * Shows the dashboard screen. onCreateView inflates the binding, turns on the main loading state,
 * asks the shared view model to load dashboard data and sets up the toolbar, and onViewCreated
 * then starts the observers. Each non-null profile emission is stored in the view model and drives
 * setupViews, which fills the cards and wires each one to a navigation destination, some of them
 * with bundle arguments. Dashboard results arrive through a LiveData: a success feeds the analysis
 * chart, an error is shown as a message, and either one ends the loading state.
 */
package com.selsazo.ipa.dashboard.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.ui.binding.DashboardBinding
import browser.BrowserArgs
import com.selsazo.ipa.R
import com.selsazo.ipa.util.network.model.BaseResponseModel
import helpers.getFragmentDrawable
import helpers.hide
import helpers.setGoneIf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dashboard.model.DashboardData
import dashboard.model.AnalysisPoint as DashboardItem
import network.BaseResponse
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.profile.model.hasSeenJoinGroupDialog
import app.profile.model.isProfileFilled
import viewmodel.DashboardViewModel

class DashboardFragment : BaseFragment() {

    /**
     * Held only while the view exists and cleared in onDestroyView, so the fragment does not keep
     * a destroyed view hierarchy alive.
     */
    private var binding: DashboardBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so listeners
     * and observers that use it must only run while the view lives.
     */
    private val getBinding get() = binding!!

    /**
     * Scoped to the activity through Koin, so this instance, with its stored profile and dashboard
     * data, is shared with the activity's other fragments and outlives this fragment's view.
     */
    private val viewModel: DashboardViewModel by activityViewModel()

    /**
     * Connectivity changes are ignored on this screen.
     */
    override fun onConnectionChanged(connected: Boolean) { }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }
    fun setObservers() {
        lifecycleScope.launch {
            // While resumed, store every emitted profile and rebuild the views from it; ends with
            // the view, so a view recreated from the back stack does not add a second collector.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels an unfinished handler when a newer profile arrives; null
                // emissions leave the stored profile and the views as they were.
                viewModel.userProfileFlow().collectLatest { profile ->
                    if (profile != null) {
                        // Stored before setupViews because setupViews reads viewModel.userProfile
                        // for the dialog check, the complete-profile card and the profile bundle.
                        viewModel.setUserProfile(profile)
                        setupViews()
                    }
                }
            }
        }
        // Tied to the view lifecycle owner so the observer is removed with the view; a null
        // response is skipped and leaves loading on.
        viewModel.dashboardData.observe(viewLifecycleOwner) { response ->
            response?.let {
                when (it) {
                    is BaseResponse.Success -> {
                        // The success value is cast to BaseResponseModel and its data to
                        // DashboardData, and only the items list reaches the chart.
                        setupChart(((it.value as BaseResponseModel<*>).data as DashboardData).items)
                    }
                    is BaseResponse.Error -> showMessage(it)
                }
                // Runs after every non-null response, whatever its kind, ending the loading state
                // that onCreateView turned on.
                setMainLoading(false)
            }
        }
    }
    fun setupToolbar() {
        getBinding.toolbar.apply {
            setTitle(strings.dashboardMsg)
            setLeftButton(R.drawable.ic_profile) {
                findNavController().navigate(R.id.profileFragment)
            }
        }
    }
    fun setupViews() {
        // Offer the group dialog until the profile shows it was seen
        if (!viewModel.userProfile.hasSeenJoinGroupDialog()) findNavController().navigate(R.id.joinGroupDialog)
        getBinding.analyzePosture.apply {
            iconIv.setImageDrawable(getFragmentDrawable(R.drawable.ic_illustration_analyze_posture))
            titleTv.text = strings.dashboardAnalyzePostureTitle
            descriptionTv.hide()
            submitButton.apply {
                text = strings.dashboardAnalyzePostureSubmit
                setOnClickListener {
                    findNavController().navigate(R.id.painAssessmentFragment)
                }
            }
        }
        getBinding.chartTitleTv.text = strings.dashboardChartTitle
        getBinding.chartDescriptionTv.text = strings.dashboardChartDescription
        getBinding.postureScores.apply {
            iconIv.setImageDrawable(getFragmentDrawable(R.drawable.ic_illustration_posture_stats))
            titleTv.text = strings.dashboardModelPostureScoresTitle
            descriptionTv.hide()
            learnMoreTv.apply {
                text = strings.dashboardModelReviewScoresSubmit
                setOnClickListener {
                    findNavController().navigate(R.id.postureScoresFragment)
                }
            }
        }
        getBinding.ourTechnology.apply {
            iconIv.setImageDrawable(getFragmentDrawable(R.drawable.ic_illustration_how_it_works))
            titleTv.text = strings.dashboardModelHowItWorksTitle
            descriptionTv.hide()
            learnMoreTv.apply {
                text = strings.dashboardModelHowItWorksSubmit
                setOnClickListener {
                    // BrowserArgs pairs the card title with a fixed page address and travels under
                    // the key bundleCustomBrowser.
                    findNavController().navigate(
                        R.id.customBrowserFragment, bundleOf(
                            "bundleCustomBrowser" to BrowserArgs(
                                strings.dashboardModelHowItWorksTitle,
                                "https://api.app-host.example/fixed_content/our-technology.html"
                            )
                        )
                    )
                }
            }
        }
        getBinding.aboutUs.apply {
            titleTv.text = strings.dashboardModelAboutUsTitle
            descriptionTv.text = strings.dashboardModelAboutUsSubmit
            root.setOnClickListener {
                findNavController().navigate(
                    R.id.customBrowserFragment, bundleOf(
                        "bundleCustomBrowser" to BrowserArgs(
                            strings.dashboardModelAboutUsTitle,
                            "https://api.app-host.example/fixed_content/about-us.html"
                        )
                    )
                )
            }
        }
        getBinding.completeProfile.apply {
            // Re-evaluated on each profile emission, so the card is visible only while the profile
            // does not count as filled.
            root.setGoneIf(viewModel.userProfile.isProfileFilled())
            titleTv.text = strings.dashboardModelCompleteProfile
            descriptionTv.text = strings.dashboardModelCompleteProfileEnterInfo
            root.setOnClickListener {
                // Passes the profile currently stored in the view model under the key
                // bundleUserProfileModel.
                findNavController().navigate(R.id.genderDateDataFragment, bundleOf("bundleUserProfileModel" to viewModel.userProfile))
            }
        }
        getBinding.joinGroup.apply {
            titleTv.text = strings.dashboardModelJoinGroup
            descriptionTv.text = strings.dashboardModelJoinGroupId
            root.setOnClickListener {
                findNavController().navigate(R.id.enterGroupIdDialog)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DashboardBinding.inflate(inflater, container, false)
        setMainLoading(true)
        // Starts loading before any observer exists; LiveData keeps its latest value, so a result
        // that arrives early is still delivered once onViewCreated observes.
        viewModel.loadDashboard()
        setupToolbar()
        return getBinding.root
    }

    private fun setupChart(items: List<DashboardItem>) {
        // Called for each successful dashboard response with that response's items.
        getBinding.previousAnalysisChart.setup(items)
    }
}
