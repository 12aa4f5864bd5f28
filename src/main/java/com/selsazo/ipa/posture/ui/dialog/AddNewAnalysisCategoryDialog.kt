/*
 * Asks for a new analysis category name and passes it to the results view model shared with the
 * activity. onCreateView inflates the binding, and bindViews fills the header, the input and the
 * footer buttons. submit checks the text and either starts the add or shows an error on the input.
 * A lost connection closes the dialog.
 */
package com.selsazo.ipa.posture.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DefaultTransparentDialogFragment
import com.selsazo.ipa.R
import app.ui.binding.DialogAddNewAnalysisCategoryBinding
import helpers.InputType
import input.InputEnvironment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import posture.viewmodel.PostureResultsViewModel

class AddNewAnalysisCategoryDialog : DefaultTransparentDialogFragment() {

    private var binding: DialogAddNewAnalysisCategoryBinding? = null

    private val viewModel: PostureResultsViewModel by activityViewModel()

    /**
     * Reacts only to a lost connection, and only while the dialog is added.
     */
    override fun onConnectionChanged(isConnected: Boolean) {
        if (this@AddNewAnalysisCategoryDialog.isAdded && !isConnected) {
            this@AddNewAnalysisCategoryDialog.dismiss()
        }
    }

    /**
     * An empty entry keeps the dialog open and shows an error. Otherwise the main loading state is
     * turned on and the dialog closes before the view model call, which goes to the
     * activity-scoped model.
     */
    private fun submit() {
        val input = requireBinding().categoryInput.getText()
        if (input.isNotEmpty()) {
            setMainLoading(true)
            dismiss()
            viewModel.addHealthAnalysisCategory(input)
        } else {
            requireBinding().categoryInput.setError(translateModel.addAnalysisCategoryEmpty)
        }
    }

    fun bindViews() {
        requireBinding().itemHeaderDialog.descriptionTv.setText(translateModel.addAnalysisCategoryTitle)
        requireBinding().categoryInput.apply {
            setEnvironment(InputEnvironment.DIALOG)
            setHint(translateModel.addAnalysisCategoryHint)
            setInputType(InputType.TEXT)
            // Here binding is the input view's own binding, not the dialog's. Typing any text
            // clears an error that is showing.
            binding.inputEt.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(charSequence: CharSequence?, p0: Int, p1: Int, p2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence?, p0: Int, p1: Int, p2: Int) {
                    charSequence?.takeIf{ it.isNotEmpty() }?.let{
                        setError(null)
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })
            binding.root.setPadding(0, 0, 0, 0)
        }

        requireBinding().itemFooterDialog.cancelTv.apply {
            setText(translateModel.addAnalysisCategoryCancel)
            setOnClickListener {
                // Cancel passes the editAnalysisCategoryAndNameDialog id to the view model as the
                // dialog result before closing.
                viewModel.setDialogResult(R.id.editAnalysisCategoryAndNameDialog)
                dismiss()
            }
        }
        requireBinding().itemFooterDialog.submitTv.apply {
            setText(translateModel.addAnalysisCategorySubmit)
            setOnClickListener{
                submit()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAddNewAnalysisCategoryBinding.inflate(inflater, container, false)
        bindViews()
        return requireBinding().root
    }

    /**
     * Throws if it is called before onCreateView sets the binding.
     */
    private fun requireBinding() = binding!!
}
