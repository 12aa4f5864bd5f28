/*
 * Shows one stored posture analysis: its photo, current and previous score for each body part, and
 * arrows to step to neighbouring analyses. The fetch starts in onCreateView from the "bundleId"
 * argument, and the observers are attached in onViewCreated. Results come back through the view
 * model streams into bindAnalysis, and the scroll content stays hidden until the image request
 * settles. Edit, delete and dashboard buttons lead to dialogs or other screens. The
 * "bundleAnalysisNavigateTo" argument decides which screen follows a delete, and a one-time review
 * prompt may run before the dashboard opens.
 */
package com.selsazo.ipa.posture.ui.fragment

import app.ui.adapter.ScoreAdapter as InterpretationAdapter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import button.ButtonType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selsazo.ipa.R
import com.selsazo.ipa.posture.model.response.results.AnalysisCategoryModel
import com.selsazo.ipa.posture.model.response.results.HealthAnalysisModel
import com.selsazo.ipa.util.network.model.BaseResponseModel
import com.google.android.play.core.review.ReviewManagerFactory
import app.ui.binding.FragmentPostureResultsBinding
import helpers.collapse
import helpers.dpToPx
import helpers.expand
import helpers.getFragmentDrawable as getCompatDrawable
import helpers.invisible
import helpers.rotateArrowDown as rotateDown
import helpers.rotateArrowUp as rotateUp
import helpers.setRoundedCorners
import helpers.show as visible
import kotlinx.coroutines.launch
import network.BaseResponse
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import posture.viewmodel.PostureResultsViewModel

class PostureResultsFragment : BaseFragment() {

    companion object {
        /**
         * Pixel gap kept between each rotated side label and the screen edge; it is applied in
         * both doOnLayout blocks of setupViews.
         */
        private val labelOffset = 20f.dpToPx()
    }

    private var _binding: FragmentPostureResultsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so other destinations in the same activity share this instance and
     * its selectedAnalysis.
     */
    private val viewModel: PostureResultsViewModel by activityViewModel()

    // Score widgets are revealed only when the first analysis is bound
    private var isFirstLoad: Boolean = true

    /**
     * Starts true to match the initial state of interpretationRv; each tap of the arrow flips it
     * before choosing expand or collapse.
     */
    private var interpretationExpanded: Boolean = true

    /**
     * Holds the "bundleAnalysisNavigateTo" argument, or "" when it is absent; only the
     * deleteResult observer reads it.
     */
    private var navigateTo: String = ""

    override fun onConnectionChanged(isConnected: Boolean) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPostureResultsBinding.inflate(inflater, container, false)
        // Runs before setupViews and before any observer exists, so the fetch may finish first.
        // The observers attached later in onViewCreated then receive the value the view model
        // already holds.
        readArguments()
        setupToolbar()
        setupViews()
        return binding.root
    }

    /**
     * Sets up static texts and listeners only; data-driven views are filled later by bindAnalysis.
     */
    fun setupViews() {
        // SEGMENTED CONTROL --------------------------------------------------
        binding.allValuesTab.apply {
            text = strings.postureResultsAllValues
            setAction { selectAllValuesTab() }
            // All values is the tab selected at start; its group is first shown in bindAnalysis
            // via isFirstLoad.
            setState(true)
        }

        binding.sideValuesTab.apply {
            text = strings.postureResultsSideValues
            setAction { selectSideValuesTab() }
        }

        binding.imageOnlyTab.apply {
            text = strings.postureResultsImageOnly
            setAction { selectImageOnlyTab() }
        }

        // SIDE LABELS ---------------------------------------------------------
        binding.rightSideTv.apply {
            text = strings.postureResultsRightSide
            // Rotation is about the view centre, so the shift must wait for a real width. With
            // width 200, textSize 40 and labelOffset 30, translationX is -100 + 20 + 30 = -50. The
            // -100 moves the centre to the old left edge, and the other two terms pull the
            // vertical text back inside by half its height plus the gap.
            doOnLayout {
                val textSize = (it as TextView).textSize
                rotation = -90f
                translationX = -width / 2f + textSize / 2 + labelOffset
            }
        }

        binding.leftSideTv.apply {
            text = strings.postureResultsLeftSide
            // Mirror of the right label: with width 200, textSize 40 and labelOffset 30 it is
            // shifted +50 toward the right edge.
            doOnLayout {
                val textSize = (it as TextView).textSize
                rotation = 90f
                translationX = width / 2f - textSize / 2 - labelOffset
            }
        }

        // SCORES --------------------------------------------------------------
        binding.scoreWrapper.setRoundedCorners(
            resources.getDimension(R.dimen.posture_results_corner_radius)
        )

        // BUTTONS -------------------------------------------------------------
        binding.backToDashboardBtn.apply {
            setType(ButtonType.SECONDARY)
            setText(strings.postureResultsScoresButton)
            setClickListener {
                startReview()
            }
        }
    }

    /**
     * Every path ends in navigateToDashboard. The review flow only delays that call until the Play
     * review task completes, whatever the outcome.
     */
    private fun startReview() {
        if (viewModel.shouldRequestReview()) {
            // Marked before the flow is requested, so a failed request still counts as asked and
            // the next tap goes straight to the dashboard.
            viewModel.markReviewRequested()
            val manager = ReviewManagerFactory.create(requireContext())
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("Successful InAppReview dialog")
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                    // The listener ignores the task, so navigation happens whether or not a dialog
                    // was shown.
                    flow.addOnCompleteListener { _ ->
                        navigateToDashboard()
                        Timber.d("Successful InAppReview completed or delayed")
                    }
                } else {
                    navigateToDashboard()
                    Timber.e(task.exception?.message.toString())
                }
            }
        } else {
            navigateToDashboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun readArguments() {
        // Hidden until Glide reports success or failure in bindAnalysis. If there is no "bundleId"
        // argument, nothing is fetched and the content stays hidden.
        binding.scrollView.invisible()
        if (arguments != null) {
            arguments?.takeIf { it.containsKey("bundleAnalysisNavigateTo") }?.let {
                // getString returning null becomes the text "null", which matches neither delete
                // target, so no navigation follows a delete.
                navigateTo = it.getString("bundleAnalysisNavigateTo").toString()
            }
            arguments?.takeIf { it.containsKey("bundleId") }?.let {
                setMainLoading(true)
                viewModel.getHealthAnalysisData(it.getInt("bundleId"))
                setupToolbar()
            }
        } else {
            // Without arguments there is no id to load, so the screen leaves at once.
            findNavController().popBackStack()
        }
    }

    fun setupToolbar() {
        binding.toolbar.apply {
            title = strings.postureResultsToolbar
            setLeftButton {
                // Found from the toolbar view itself rather than from the fragment.
                Navigation.findNavController(this).popBackStack()
            }
        }
    }

    fun observeViewModel() {
        // After each handled result, reset is called so a redelivered value is not processed
        // twice.
        viewModel.analysisResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                when (it) {
                    is BaseResponse.Error -> {
                        showMessage(it)
                        viewModel.reset()
                    }

                    is BaseResponse.Success -> {
                        // Stored on the shared view model before binding, so click handlers and
                        // other destinations read the same object.
                        viewModel.selectedAnalysis = (it.value as BaseResponseModel<*>).data as HealthAnalysisModel
                        bindAnalysis(viewModel.selectedAnalysis)
                        viewModel.reset()
                    }
                }
            }
        }

        // On success, the loaded category list is attached to the current analysis, and the first
        // entry becomes the preselected categoryName before the edit dialog opens.
        viewModel.categoryResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                when (it) {
                    is BaseResponse.Error -> {
                        showMessage(it)
                        viewModel.reset()
                    }

                    is BaseResponse.Success -> {
                        @Suppress("UNCHECKED_CAST")
                        val categories = (it.value as BaseResponseModel<*>).data as List<AnalysisCategoryModel>
                        viewModel.selectedAnalysis?.apply {
                            this.categories = categories
                            categoryName = categories.first().name
                        }
                        findNavController().navigate(R.id.editAnalysisCategoryAndNameDialog)
                        setMainLoading(false)
                    }
                }
            }
        }

        // A non-zero value is a destination id requested through the view model. The current top
        // destination is popped, that id is opened, and the value returns to 0 so a redelivery
        // does nothing.
        viewModel.dialogResult.observe(viewLifecycleOwner) { dialog ->
            if (dialog != 0) {
                val navController = findNavController()
                navController.popBackStack()
                navController.navigate(dialog)
                viewModel.setDialogResult(0)
            }
        }

        // Both success and error fall through to the loading reset and the navigateTo-driven
        // navigation below. Only success clears the stored result.
        viewModel.deleteResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                when (it) {
                    is BaseResponse.Error -> {
                        showMessage(it)
                    }

                    is BaseResponse.Success -> {
                        showMainPayload(strings.postureResultsAnalysisDeleted)
                        viewModel.clearDeleteResult()
                    }
                }
                setMainLoading(false)
                if (navigateTo == "deleteAnalysisNavigateToCamera") {
                    // Inclusive pop removes this results screen, so going back from the intro
                    // screen skips it.
                    val options = NavOptions.Builder()
                        .setPopUpTo(R.id.postureResultsFragment, true)
                        .build()
                    findNavController().navigate(R.id.postureIntroFragment, null, options)
                } else if (navigateTo == "deleteAnalysisNavigateToList") {
                    // Non-inclusive pop keeps the dashboard under the scores list, so going back
                    // from the list lands on the dashboard.
                    val options = NavOptions.Builder()
                        .setPopUpTo(R.id.dashboardFragment, false)
                        .build()
                    findNavController().navigate(R.id.postureScoresFragment, null, options)
                }
            }
        }

        // The key equals the "bundleDeleteAnalysisFrom" value that onDeleteClick passes to the
        // delete dialog. A result without "bundleDeleteAnalysisId" is ignored.
        setFragmentResultListener("deleteAnalysisFromResults") { _, bundle ->
            if (bundle.containsKey("bundleDeleteAnalysisId")) {
                setMainLoading(true)
                viewModel.deleteAnalysis(bundle.getInt("bundleDeleteAnalysisId"))
            }
        }
    }

    /**
     * Rebinds every view from one analysis. It runs on first load and after each previous or next
     * fetch, so it must be repeatable. A null analysis leaves score sections with null values and
     * loads a null image URL.
     */
    private fun bindAnalysis(selectedAnalysis: HealthAnalysisModel?) {
        Glide.with(this)
            .load(selectedAnalysis?.image?.url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .skipMemoryCache(false)
            .fitCenter()
            .listener(
                object : RequestListener<Drawable> {
                    // Returning false lets Glide still put the drawable into postureImageIv.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.scrollView.visible()
                        setMainLoading(false)
                        // Returning false lets Glide still put the drawable into postureImageIv. Both
                        // callbacks reveal the content hidden while loading, so a failed image
                        // does not leave the screen blank.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.scrollView.visible()
                        setMainLoading(false)
                        return false
                    }
                }
            )
            .into(binding.postureImageIv)

        // Falls back to the selector title plus the number when name is null. For example, number
        // 3 gives "<title> 3", and a null number gives "<title> null".
        binding.selectorTitleTv.text = selectedAnalysis?.name
            ?: (strings.postureResultsSelectorTitle + " " + selectedAnalysis?.number.toString())

        binding.selectorEditIv.setOnClickListener { onEditCategoryClick(it) }
        binding.deleteIv.setOnClickListener { onDeleteClick(it) }

        binding.selectorArrowLeftIv.apply {
            setImageDrawable(
                getCompatDrawable(
                    if (selectedAnalysis?.previousId != null) R.drawable.ic_chevron_left
                    else R.drawable.ic_chevron_left_grey
                )
            )
            setOnClickListener { onPreviousAnalysisClick(selectedAnalysis, it) }
        }

        binding.selectorArrowRightIv.apply {
            setImageDrawable(
                getCompatDrawable(
                    if (selectedAnalysis?.nextId != null) R.drawable.ic_chevron_right
                    else R.drawable.ic_chevron_right_grey
                )
            )
            setOnClickListener { onNextAnalysisClick(selectedAnalysis, it) }
        }

        val scores = selectedAnalysis?.currentScores
        val previousScores = selectedAnalysis?.previousScores
        // Each section gets the current and previous value for the same part, presumably so it can
        // compare them.
        binding.totalScoreSection.setScore(strings.postureResultsTotalBodyScore, scores?.totalScore, previousScores?.totalScore)
        binding.rightArmSection.setValues(strings.painHandlerShoulder, scores?.rightShoulder, previousScores?.rightShoulder)
        binding.leftArmSection.setValues(strings.painHandlerShoulder, scores?.leftShoulder, previousScores?.leftShoulder)
        binding.rightHeadSection.setValues(strings.postureResultsHead, scores?.rightHead, previousScores?.rightHead)
        binding.leftHeadSection.setValues(strings.postureResultsHead, scores?.leftHead, previousScores?.leftHead)
        binding.rightSideSection.setValues(strings.postureResultsPelvis, scores?.rightPelvis, previousScores?.rightPelvis)
        binding.leftSideSection.setValues(strings.postureResultsPelvis, scores?.leftPelvis, previousScores?.leftPelvis)
        binding.rightLegSection.setValues(strings.painHandlerHip, scores?.rightHip, previousScores?.rightHip)
        binding.leftLegSection.setValues(strings.painHandlerHip, scores?.leftHip, previousScores?.leftHip)
        binding.rightSpineSection.setValues(strings.painHandlerNeck, scores?.rightNeck, previousScores?.rightNeck)
        binding.leftSpineSection.setValues(strings.painHandlerNeck, scores?.leftNeck, previousScores?.leftNeck)
        binding.rightFootSection.setValues(strings.painHandlerKnee, scores?.rightKnee, previousScores?.rightKnee)
        binding.leftFootSection.setValues(strings.painHandlerAnkle, scores?.leftAnkle, previousScores?.leftAnkle)

        // Later rebinds leave the group visibility alone, so a tab the user picked stays in effect
        // after moving to another analysis.
        if (isFirstLoad) {
            binding.allValuesGroup.visible()
            binding.scoreWrapper.visible()
            isFirstLoad = false
        }

        binding.interpretationTitleTv.text = strings.postureResultsScoresInterpretation
        binding.interpretationArrowIv.setOnClickListener { onInterpretationToggle(it) }
        // A fresh adapter is created on each bind and replaces the previous one.
        binding.interpretationRv.adapter = InterpretationAdapter()

        binding.reviewTitleTv.text = strings.postureResultsReviewTitle
        binding.understandTitleTv.text = strings.postureResultsUnderstandTitle
        binding.reviewDescriptionTv.text = strings.postureResultsUnderstandDescription
        binding.recommendationsLabelTv.text = strings.postureResultsLegendPositive
        binding.recommendationsDescriptionTv.text = strings.postureResultsLegendNegative
    }

    override fun onDestroy() {
        // lifecycleScope dispatches on the main thread immediately, so the block starts before
        // super.onDestroy marks the lifecycle destroyed and cancels the scope.
        lifecycleScope.launch {
            viewModel.cancelRequests()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree. The fragment instance can outlive its view, for example on the
        // back stack.
        _binding = null
    }

    /**
     * The three tab selectors keep exactly one tab active. All values and side values each show
     * one group, and image only hides both groups to leave only the photo.
     */
    private fun selectAllValuesTab() {
        binding.allValuesTab.setState(true)
        binding.sideValuesTab.setState(false)
        binding.imageOnlyTab.setState(false)
        binding.allValuesGroup.visible()
        binding.sideValuesGroup.invisible()
    }

    private fun selectImageOnlyTab() {
        binding.allValuesTab.setState(false)
        binding.sideValuesTab.setState(false)
        binding.imageOnlyTab.setState(true)
        binding.allValuesGroup.invisible()
        binding.sideValuesGroup.invisible()
    }

    private fun selectSideValuesTab() {
        binding.allValuesTab.setState(false)
        binding.sideValuesTab.setState(true)
        binding.imageOnlyTab.setState(false)
        binding.allValuesGroup.invisible()
        binding.sideValuesGroup.visible()
    }

    private fun onEditCategoryClick(view: View) {
        findNavController().navigate(R.id.editAnalysisCategoryAndNameDialog)
    }

    /**
     * The id is read from the shared view model at click time rather than from the bound argument,
     * so it is null if nothing has loaded.
     */
    private fun onDeleteClick(view: View) {
        val navController = findNavController()
        navController.navigate(
            R.id.deleteAnalysisDialog,
            bundleOf(
                "bundleId" to viewModel.selectedAnalysis?.id,
                "bundleDeleteAnalysisFrom" to "deleteAnalysisFromResults"
            ),
            null
        )
    }

    private fun onPreviousAnalysisClick(analysis: HealthAnalysisModel?, view: View) {
        // Steps are refused while offline. Otherwise the content is hidden and the loading state
        // is set until the fetched analysis is rebound and its image settles.
        if (analysis?.previousId != null && isConnected) {
            binding.scrollView.invisible()
            setMainLoading(true)
            viewModel.getHealthAnalysisData(analysis.previousId)
        }
    }

    private fun onNextAnalysisClick(analysis: HealthAnalysisModel?, view: View) {
        if (analysis?.nextId != null && isConnected) {
            binding.scrollView.invisible()
            setMainLoading(true)
            viewModel.getHealthAnalysisData(analysis.nextId)
        }
    }

    private fun onInterpretationToggle(view: View) {
        // Flipped first, so the new value names the state being entered. From the initial true,
        // the first tap collapses.
        interpretationExpanded = !interpretationExpanded
        if (interpretationExpanded) {
            expandInterpretation()
        } else {
            collapseInterpretation()
        }
    }

    private fun expandInterpretation() {
        binding.interpretationArrowIv.rotateUp()
        binding.interpretationRv.expand()
    }

    private fun collapseInterpretation() {
        binding.interpretationArrowIv.rotateDown()
        binding.interpretationRv.collapse()
    }

    private fun navigateToDashboard() {
        // The inclusive pop drops the existing dashboard and everything above it, then opens a new
        // dashboard on top of what remains.
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.dashboardFragment, true)
            .build()
        findNavController().navigate(R.id.dashboardFragment, null, options)
    }
}
