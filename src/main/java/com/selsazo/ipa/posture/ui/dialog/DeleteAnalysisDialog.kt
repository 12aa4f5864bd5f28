/*
 * Asks the user to confirm deleting an analysis and reports the choice through the fragment result
 * API. onCreateView inflates the layout, and readArguments takes the result key and the analysis
 * id from the arguments. Texts and buttons are bound only when an id is present. Confirming sends
 * the id under the given key and closes the dialog; cancelling or losing the connection just
 * closes it.
 */
package com.selsazo.ipa.posture.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base.DefaultTransparentDialogFragment
import app.ui.binding.DialogBasicBinding

class DeleteAnalysisDialog : DefaultTransparentDialogFragment() {

    private var binding: DialogBasicBinding? = null

    /**
     * This is also the fragment result key, so the listener must register under the same string to
     * receive the id.
     */
    private var analysisSource : String? = null

    private var analysisId: Int? = 0

    private fun readArguments(){
        arguments?.let{
            if(it.containsKey(("bundleDeleteAnalysisFrom"))){
                analysisSource = "${it.getString("bundleDeleteAnalysisFrom")}"
            }
            if(it.containsKey("bundleId")){
                analysisId = it.getInt("bundleId")
                // Texts and click handlers are bound only here. Without a bundleId, this class
                // gives the buttons no click handlers.
                bindViews()
            }
        } ?: run {
            // Without arguments the dialog closes right away.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the view tree is not held after destruction. From then on
        // requireBinding throws.
        binding = null
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        if (this@DeleteAnalysisDialog.isAdded && !isConnected) {
            this@DeleteAnalysisDialog.dismiss()
        }
    }

    fun bindViews(){
        requireBinding().itemHeader.descriptionTv.setText(translateModel.deleteAnalysisTitle)
        requireBinding().descriptionTv.setText(translateModel.deleteAnalysisDescription)
        with(requireBinding().itemFooter){
            cancelTv.apply{
                setText(translateModel.deleteAnalysisCancel)
                setOnClickListener{
                    dismiss()
                }
            }
            submitTv.apply{
                setText(translateModel.deleteAnalysisSubmit)
                setOnClickListener{
                    // The source string is the fragment result key. With no source, confirm sends
                    // nothing but still closes the dialog.
                    analysisSource?.let{ source ->
                        setFragmentResult(source, bundleOf(
                            "bundleDeleteAnalysisId" to analysisId))
                    }
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBasicBinding.inflate(inflater, container, false)
        readArguments()
        return requireBinding().root
    }

    private fun requireBinding() = binding!!
}
