package com.selsazo.ipa.posture.ui.fragment

import app.ui.adapter.ResultAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import app.base.BaseFragment
import com.selsazo.ipa.R
import app.health.model.PostureScoreResponseModel
import app.ui.binding.FragmentPostureScoresBinding
import helpers.hide
import helpers.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import network.BaseResponse
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import posture.viewmodel.PostureScoresViewModel

/**
 * A [BaseFragment] that displays a paginated list of past posture assessment scores.
 *
 * ### Lifecycle
 * 1. [onCreateView] — inflates the view, sets up the toolbar, the empty-state placeholder
 * and the RecyclerView adapter.
 * 2. [onViewCreated] — calls [setObservers].
 * 3. [setObservers] — collects paged data from the view model and observes the page state.
 * Also listens for `"deleteAnalysisFromScores"` fragment result events to delete the
 * chosen analysis.
 * 4. [onDestroyView] — clears [_binding]; [onDestroy] cancels the view model's requests.
 *
 * ### Navigation
 * - Tapping a list item navigates to the posture results screen with `"bundleId"` set to
 * the score ID and `"bundleAnalysisNavigateTo"` set to `"deleteAnalysisNavigateToList"`.
 * - Tapping the delete button on an item navigates to the delete-analysis dialog with
 * `"bundleDeleteAnalysisFrom"` = `"deleteAnalysisFromScores"`.
 * - When the connection is lost, the fragment pops itself from the back stack via [onConnectionChanged].
 *
 * @see BaseFragment
 * @see PostureScoresViewModel
 * @see ResultAdapter
 */
class PostureScoresFragment : BaseFragment() {
    
    /**
     * Nullable [FragmentPostureScoresBinding] holder. Valid only between [onCreateView]
     * and [onDestroyView]. The [binding] property is the non-null accessor.
     */
    private var _binding: FragmentPostureScoresBinding? = null
    
    /**
     * Non-null accessor for [_binding]. Throws if accessed outside the
     * [onCreateView]–[onDestroyView] window.
     */
    private val binding get() = _binding!!
    
    /** Koin-injected [PostureScoresViewModel] scoped to host activity. */
    private val viewModel: PostureScoresViewModel by activityViewModel()

    /**
     * [ResultAdapter] powering the scores list. Configured in [setupRecyclerView] and
     * accessed only after it has run.
     */
    private lateinit var postureScoresAdapter: ResultAdapter

    /**
     * Entry point called once the view hierarchy has been created and saved state
     * has been restored.
     *
     * Delegates entirely to [setObservers] which wires up paging data collection
     * and all LiveData / fragment-result observers.
     *
     * @param view               The root [View] returned by [onCreateView].
     * @param savedInstanceState Saved instance state bundle; `null` on first creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }
    
    /**
     * Registers all observers.
     *
     * **Paging data flow**
     * Collects the view model's paging data in the view's [lifecycleScope], so the collector ends
     * with the view, and submits each emission to [postureScoresAdapter].
     *
     * **Page state (error / success)**
     * Observes [PostureScoresViewModel.pageState]: an error is shown as a message, a success
     * shows the main payload. After every non-null state the main-loading overlay is hidden,
     * the adapter is refreshed and the page state in the view model is cleared.
     *
     * **Delete confirmation result**
     * Listens for a Fragment Result under `"deleteAnalysisFromScores"`.
     * When a `"bundleDeleteAnalysisId"` key is present, shows the main-loading overlay
     * and forwards the ID to [PostureScoresViewModel.deleteAnalysis].
     */
    fun setObservers() {
        // postureScoresAdapter is already set here, because onCreateView runs setupViews, which
        // runs setupRecyclerView, before onViewCreated. collectLatest cancels a pending submitData
        // when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingData.collectLatest {
                postureScoresAdapter.submitData(it)
            }
        }

        // Tied to viewLifecycleOwner, so this observer is removed at onDestroyView and does not
        // touch a null binding.
        viewModel.pageState.observe(viewLifecycleOwner) { uiState ->
            uiState?.let {
                when (it) {
                    is BaseResponse.Error -> showMessage(it)
                    is BaseResponse.Success -> showMainPayload(strings.postureScoresAnalysisDeleted)
                }
                setMainLoading(false)
                // After a delete or an error, the list is reloaded from the first page so removed
                // items disappear.
                postureScoresAdapter.refresh()
                // Clearing makes each state handled once; LiveData hands its latest value to a new
                // observer, so a recreated view would otherwise repeat the message and the
                // refresh. Null states are skipped by the let above.
                viewModel.clearPageState()
            }
        }

        // This key must equal the "bundleDeleteAnalysisFrom" value sent in onItemDelete, or the
        // dialog's result never reaches this listener. Registering again when the view is
        // recreated replaces the earlier listener for the same key.
        setFragmentResultListener("deleteAnalysisFromScores") { _, bundle ->
            if (bundle.containsKey("bundleDeleteAnalysisId")) {
                setMainLoading(true)
                // The overlay stays on until pageState reports the outcome, which turns it off.
                viewModel.deleteAnalysis(bundle.getInt("bundleDeleteAnalysisId"))
            }
        }
    }
    
    /**
     * Initializes and attaches the [postureScoresAdapter] to the scores list.
     *
     * Creates a [ResultAdapter] with two callbacks:
     *
     * - **Item click**: navigates to the results screen via [onItemClick].
     * - **Item delete**: navigates to the delete-analysis dialog via [onItemDelete].
     *
     * After attaching the adapter, adds a load-state listener that:
     * - Shows the main-loading overlay while paging is in a [LoadState.Loading] state.
     * - Hides the overlay and shows the view model's error when paging encounters a
     *   [LoadState.Error].
     * - Otherwise hides the overlay and toggles between the "no analysis performed" placeholder
     *   and the list: the placeholder is shown when the refresh has finished, the end of
     *   pagination is reached and the adapter has no items.
     */
    private fun setupRecyclerView() {
        postureScoresAdapter = ResultAdapter(
            ::onItemClick,
            ::onItemDelete
        )

        postureScoresAdapter.addLoadStateListener { combinedLoadState ->
            when {
                // Loading is tested before Error, so while any direction is still loading, an
                // error in another direction is not shown.
                combinedLoadState.source.refresh is LoadState.Loading ||
                    combinedLoadState.source.prepend is LoadState.Loading ||
                    combinedLoadState.source.append is LoadState.Loading -> {
                    setMainLoading(true)
                }

                combinedLoadState.source.refresh is LoadState.Error ||
                    combinedLoadState.source.prepend is LoadState.Error ||
                    combinedLoadState.source.append is LoadState.Error -> {
                    // Precondition: viewModel.currentPage must hold a BaseResponse.Error when paging
                    // fails, otherwise this cast throws.
                    setMainLoading(false)
                    showMessage(viewModel.currentPage as BaseResponse.Error)
                }

                else -> {
                    setMainLoading(false)
                    // The placeholder needs all three: refresh finished, no more pages to append,
                    // and zero items. An empty list that can still append keeps the list visible.
                    if (combinedLoadState.source.refresh is LoadState.NotLoading &&
                        combinedLoadState.append.endOfPaginationReached
                    ) {
                        if (postureScoresAdapter.itemCount < 1) {
                            binding.postureScoresRv.hide()
                            binding.itemNoAnalysisPerformed.root.show()
                            // Returning skips the lines below, which would hide the placeholder
                            // again.
                            return@addLoadStateListener
                        }
                    }
                    binding.itemNoAnalysisPerformed.root.hide()
                    binding.postureScoresRv.show()
                }
            }
        }
        // The load-state listener is added before the adapter is attached, so the first load's
        // states are not missed.
        binding.postureScoresRv.adapter = postureScoresAdapter
    }
    
    /**
     * Navigates to the posture results screen for the selected [item].
     *
     * The [NavOptions] set `restoreState = true`.
     *
     * @param item The [PostureScoreResponseModel] that was clicked; its [PostureScoreResponseModel.id]
     *             is forwarded to the results screen as `"bundleId"`.
     */
    private fun onItemClick(item: PostureScoreResponseModel) {
        val navOptions = NavOptions.Builder()
            .setRestoreState(true)
            .build()

        findNavController().navigate(
            R.id.postureResultsFragment,
            bundleOf(
                "bundleId" to item.id,
                "bundleAnalysisNavigateTo" to "deleteAnalysisNavigateToList"
            ),
            navOptions
        )
    }
    
    /**
     * Navigates to the delete-analysis dialog with the selected [analysisId] as `"bundleId"`
     * and `"deleteAnalysisFromScores"` as the source tag, so the dialog posts its result
     * back to this fragment's result listener.
     *
     * No [NavOptions] are applied.
     *
     * @param analysisId The ID of the analysis score to delete.
     */
    private fun onItemDelete(analysisId: Int) {
        findNavController().navigate(
            R.id.deleteAnalysisDialog,
            bundleOf(
                "bundleId" to analysisId,
                "bundleDeleteAnalysisFrom" to "deleteAnalysisFromScores",
            ),
            null
        )
    }
    
    /**
     * Called when the connection state changes.
     *
     * If the connection goes down (`connectionState == false`) while the fragment is added,
     * the fragment pops itself from the nav stack.
     *
     * @param connectionState `true` when connected; `false` when disconnected.
     */
    override fun onConnectionChanged(connectionState: Boolean) {
        // Skipped when the fragment is not added, because findNavController needs the fragment
        // inside a navigation host.
        if (isAdded && !connectionState) {
            findNavController().popBackStack()
        }
    }
    
    /**
     * Inflates the binding, wires up the toolbar and the content views, and returns the root view.
     *
     * @param inflater           Inflater to expand the layout XML.
     * @param container          The parent [ViewGroup] into which the returned view will be attached.
     * @param savedInstanceState State bundle from a previous creation, or `null` on first launch.
     * @return The inflated root [View].
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentPostureScoresBinding.inflate(inflater, container, false)
        setupToolbar()
        // Must run before onViewCreated, since setObservers uses the adapter created here.
        setupViews()
        return binding.root
    }

    /**
     * Configures the toolbar header.
     *
     * Sets the page title from `strings.postureScoresToolbar`. The left button pops the
     * back stack on click.
     */
    fun setupToolbar() {
        binding.toolbar.apply {
            setTitle(strings.postureScoresToolbar)
            setLeftButton { findNavController().popBackStack() }
        }
    }

    /**
     * Prepares the content views below the toolbar.
     *
     * **Empty-state placeholder** — fills in the title, description, and button label
     * from the corresponding fields of `strings`:
     * - `title` ← `strings.postureScoresNoAnalysisTitle`
     * - `description` ← `strings.postureScoresNoAnalysisDescription`
     * - `submitButton` label ← `strings.postureScoresNoAnalysisSubmit`
     * The button's click listener navigates to the pain assessment screen, popping the
     * back stack up to (not including) the dashboard.
     *
     * **List** — delegates to [setupRecyclerView].
     */
    fun setupViews() {
        binding.itemNoAnalysisPerformed.apply {
            title.text = strings.postureScoresNoAnalysisTitle
            description.text = strings.postureScoresNoAnalysisDescription
            submitButton.apply {
                text = strings.postureScoresNoAnalysisSubmit
                // popUpTo with inclusive false removes entries above the dashboard but keeps the
                // dashboard, so back from the pain assessment returns there.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.dashboardFragment, false)
                    .build()
                setClickListener {
                    findNavController().navigate(
                        R.id.painAssessmentFragment,
                        null,
                        navOptions
                    )
                }
            }
        }

        setupRecyclerView()
    }

    /**
     * Sets [_binding] to `null` once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree. Any later use of binding throws until
        // onCreateView runs again.
        _binding = null
    }
    
    /**
     * Cancels the view model's in-flight requests from the fragment's [lifecycleScope].
     */
    override fun onDestroy() {
        lifecycleScope.launch {
            viewModel.cancelRequests()
        }
        super.onDestroy()
    }
}
