/*
 * Builds a two-button confirmation dialog on the activity-scoped pain view model. setupViews fills
 * the header, description and footer texts and wires the footer taps. The reset path sends a new
 * PainModel tagged ChangeType.RESET, and the view binding lives only between onCreateView and
 * onDestroyView.
 */
package com.selsazo.ipa.painAssessment.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DefaultTransparentDialogFragment
import app.body.ChangeType
import app.ui.binding.DialogBasicBinding
import viewmodel.PainAssessmentViewModel as PainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import pain.PainModel

/**
 * Confirmation dialog. Confirm replaces the pain data and cancel leaves it unchanged. Both then
 * call dismiss.
 */
class ResetValuesDialog:DefaultTransparentDialogFragment(){
    /**
     * Scoped to the activity through Koin, so the reset reaches the instance shared with other
     * fragments of that activity, such as PainValuesDialog when hosted there.
     */
    private val viewModel: PainViewModel by activityViewModel()

    /**
     * Cleared in onDestroyView, and setupViews dereferences it with !!, so setupViews must run
     * only after inflation.
     */
    private var binding: DialogBasicBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBasicBinding.inflate(inflater, container, false)
        setupViews()

        return binding!!.root
    }

    fun setupViews() {
        // Установка текста заголовка и сообщения
        binding!!.itemHeader.headerDialogTitleTv.text =  strings.resetValuesTitle
        binding!!.descriptionTv.text = strings.resetValuesDescription

        // Настройка кнопок
        binding!!.itemFooter.cancelTv.text = strings.resetValuesCancel
        binding!!.itemFooter.cancelTv.setOnClickListener {
            onCancelClick()
        }

        binding!!.itemFooter.submitTv.text = strings.resetValuesSubmit
        binding!!.itemFooter.submitTv.setOnClickListener {
            onResetClick()
        }
    }

    private fun onResetClick() {
        // A newly constructed PainModel replaces the current data, tagged RESET rather than the
        // CHANGES that the edit dialog sends.
        viewModel.updatePainModel(PainModel(), ChangeType.RESET)
        dismiss()
    }

    private fun onCancelClick() {
        dismiss()
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // dismiss is called only when the connection drops and isAdded holds.
        if (isAdded && !isConnected) {
            dismiss()
        }
    }
}
