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

    private var analysisSource : String? = null

    private var analysisId: Int? = 0

    private fun readArguments(){
        arguments?.let{
            if(it.containsKey(("bundleDeleteAnalysisFrom"))){
                // The string template turns a null string into "null", so once the key exists
                // analysisSource is never null.
                analysisSource = "${it.getString("bundleDeleteAnalysisFrom")}"
            }
            if(it.containsKey("bundleId")){
                // Views are bound only when an id is supplied. Without one, the texts and
                // listeners stay unset.
                analysisId = it.getInt("bundleId")
                bindViews()
            }
        } ?: run {
            // Without arguments the dialog calls P1() right away.
            P1()
        }
    }

    override fun onDestroyView() {
        requireBinding().itemFooter.itemFooter
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is not kept.
        binding = null
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        if (this@DeleteAnalysisDialog.l0() && !isConnected) {
            this@DeleteAnalysisDialog.P1()
        }
    }

    fun bindViews(){
        requireBinding().itemHeader.descriptionTv.setText(translateModel.deleteAnalysisTitle)
        requireBinding().descriptionTv.setText(translateModel.deleteAnalysisMessage)
        with(requireBinding().itemFooter){
            descriptionTv.apply{
                setText(translateModel.deleteAnalysisNo)
                setOnClickListener{
                    P1()
                }
            }
            itemFooter.apply{
                setText(translateModel.deleteAnalysisConfirm)
                setOnClickListener{
                    // The source string is the fragment result key. With no source, confirm sends
                    // nothing but still calls P1().
                    analysisSource?.let{ source ->
                        setFragmentResult(source, bundleOf(
                            "bundleDeleteAnalysisId" to analysisId))
                    }
                    P1()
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
        // readArguments may call bindViews, so binding has to be inflated first.
        readArguments()
        return requireBinding().root
    }

    private fun requireBinding() = binding!!
}
