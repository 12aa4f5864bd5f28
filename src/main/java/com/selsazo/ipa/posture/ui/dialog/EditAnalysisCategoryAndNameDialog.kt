/*
 * Lets the user rename the selected analysis and pick its category from a collapsible list,
 * reading from and writing to the activity-scoped PostureResultsViewModel. onCreateView inflates
 * the binding, and setupViews then fills the header, category list, name input and footer buttons.
 * Expanding and collapsing keep isCategoryListExpanded, the arrow rotation and the list background
 * in step. Picking the -1 entry hands off to the add-category dialog; any other entry is applied
 * to the selection and refreshes the shown title. Submitting a non-empty name starts loading,
 * sends the name to the view model and dismisses.
 */
package com.selsazo.ipa.posture.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DefaultTransparentDialogFragment
import app.ui.adapter.CategoryAdapter
import app.ui.binding.DialogEditAnalysisCategoryAndNameBinding
import helpers.InputType
import helpers.collapse
import helpers.expand
import helpers.getFragmentDrawable
import helpers.hideKeyboard
import helpers.rotateArrowDown
import helpers.rotateArrowUp
import input.InputEnvironment
import com.selsazo.ipa.R
import com.selsazo.ipa.posture.model.response.results.AnalysisCategoryModel
import com.selsazo.ipa.util.custom.customInput.CustomInput
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import posture.viewmodel.PostureResultsViewModel

class EditAnalysisCategoryAndNameDialog : DefaultTransparentDialogFragment() {

    private var _binding: DialogEditAnalysisCategoryAndNameBinding? = null
    /**
     * Throws unless onCreateView has already assigned _binding, so every view helper below must
     * run after that assignment.
     */
    private val binding get() = _binding!!
    private val viewModel: PostureResultsViewModel by activityViewModel()
    private var isCategoryListExpanded = false
    /**
     * Pixel height of the open list, which is -1 until setupCategoryList computes it.
     */
    private var expandedListHeight = -1f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogEditAnalysisCategoryAndNameBinding.inflate(inflater, container, false)
        // Runs before root is returned, which is why _binding is assigned first.
        setupViews()
        return binding.root
    }

    fun setupViews() {
        setupCategoryList()

        binding.itemHeader.title.text = localization().editAnalysisCategoryTitle
        binding.categoryLabelTv.text = localization().editAnalysisCategoryCategoryLabel

        binding.nameInput.apply {
            binding.root.setPadding(0, 0, 0, 0)
            setEnvironment(InputEnvironment.DIALOG)
            setLabel(localization().editAnalysisCategoryNameLabel)
            // With no stored name, this shows the selector title followed by the analysis number.
            setText(viewModel.selectedAnalysis?.name
                ?: "${localization().postureResultsSelectorTitle} ${viewModel.selectedAnalysis?.number}")
            setInputType(InputType.TEXT)
            // The error is set only on submit; this watcher clears it once any text is typed.
            binding.inputEt.addTextChangedListener(ErrorClearingTextWatcher(this))
        }

        binding.itemFooter.cancelTv.apply {
            text = localization().editAnalysisCategoryCancel
            setOnClickListener { dismiss() }
        }

        binding.itemFooter.submitTv.apply {
            text = localization().editAnalysisCategorySubmit
            setOnClickListener { saveName() }
        }
    }

    override fun onConnectionChanged(connected: Boolean) {
        // Checks isAdded so that a drop in connection only dismisses a dialog that is attached.
        if(isAdded && connected.not()) {
            dismiss()
        }
    }

    private fun setupCategoryList() {
        // Height for seven rows plus top and bottom padding. For example, 48px rows and 8px
        // padding give 48*7+8*2 = 352px.
        expandedListHeight =
            resources.getDimension(R.dimen.analysis_category_item_height) * 7 +
                    resources.getDimension(R.dimen.analysis_category_item_wrapper_vertical_padding) * 2
        updateSelectedCategoryTitle()

        // id -1 marks the entry that opens the "add new category" dialog
        val categories = arrayListOf(AnalysisCategoryModel(-1, localization().editAnalysisCategoryAdd))
            .apply { viewModel.selectedAnalysis?.categories?.let { addAll(it) } }

        val adapter = CategoryAdapter(
            categories = categories,
            onCategorySelect = ::onSelectCategory
        )

        binding.categoryRv.adapter = adapter
        // Starts closed. collapseCategoryList also resets the flag, the arrow and the inactive
        // background.
        collapse(binding.categoryWrapper)
        collapseCategoryList(animate = true)
        binding.arrowIv.setOnClickListener { toggleCategoryList() }
    }

    private fun onSelectCategory(category: AnalysisCategoryModel?) {
        // Closes the list without animation before acting on the choice, so the next arrow tap
        // reopens it.
        collapseCategoryList(animate = false)

        // A null category has a null id, so it takes the else branch and is passed to
        // applyAnalysisSelection as null.
        if (category?.id == -1) {
            // The dialog stays open here; the result id tells the view model's observer which
            // dialog to show next.
            viewModel.setDialogResult(R.id.addNewAnalysisCategoryDialog)
        } else {
            viewModel.applyAnalysisSelection(category)
            updateSelectedCategoryTitle()
        }
    }

    private fun toggleCategoryList() {
        if (!isCategoryListExpanded) {
            expandCategoryList()
        } else {
            collapseCategoryList(animate = false)
        }
    }

    private fun expandCategoryList() {
        isCategoryListExpanded = true
        rotateArrowDown(binding.arrowIv)
        expand(binding.categoryWrapper, expandedListHeight)
        binding.categoryBack.background = getFragmentDrawable(
            fragment = this,
            drawableResId = R.drawable.custom_input_dialog_active_background
        )
        // Drops focus from the name field and hides the keyboard so the opened list is not
        // covered.
        binding.nameInput.clearFocus()
        hideKeyboard(binding.root)
    }

    private fun collapseCategoryList(animate: Boolean) {
        isCategoryListExpanded = false
        rotateArrowUp(binding.arrowIv, animate)
        collapse(binding.categoryWrapper, animate)
        binding.categoryBack.background = getFragmentDrawable(
            fragment = this,
            drawableResId = R.drawable.custom_input_dialog_inactive_background
        )
    }

    private fun updateSelectedCategoryTitle() {
        // Falls back to the select prompt when the analysis has no category.
        val title = viewModel.selectedAnalysis?.category?.name
            ?: localization().editAnalysisCategorySelect

        binding.selectedCategoryTv.text = title
    }

    private fun saveName() {
        val text = binding.nameInput.getText()

        // Only an empty string is rejected; a name of spaces passes.
        if (text.isNotEmpty()) {
            // The dialog is dismissed right away, without waiting for the update to finish.
            setMainLoading(show = true)
            viewModel.updateCategoryAndName(text)
            dismiss()
        } else {
            binding.nameInput.setError(localization().editAnalysisCategoryEmpty)
        }
    }

    private class ErrorClearingTextWatcher(private val input: CustomInput) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Deleting back to empty does not bring the error back; only submit sets it.
            if (!text.isNullOrEmpty()) {
                input.setError(null)
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
}
