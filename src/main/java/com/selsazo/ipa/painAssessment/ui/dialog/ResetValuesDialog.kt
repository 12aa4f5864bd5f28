package com.selsazo.ipa.painAssessment.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DefaultTransparentDialogFragment
import app.body.ChangeType
import app.ui.binding.DialogBasicBinding
import app.viewmodel.PainViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pain.PainModel

/**
 * Confirmation dialog. Confirm replaces the pain data and cancel leaves it unchanged. Both then
 * call P1.
 */
class ResetValuesDialog:DefaultTransparentDialogFragment(){
    private val viewModel: PainViewModel by sharedViewModel()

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
        binding!!.header.titleText.text =  getConnectionMonitor().resetTitle()
        binding!!.messageText.text = getConnectionMonitor().resetMessage()

        // Настройка кнопок
        binding!!.buttons.cancelButton.text = getConnectionMonitor().resetCancel()
        binding!!.buttons.cancelButton.setOnClickListener {
            onCancelClick()
        }

        binding!!.buttons.confirmButton.text = getConnectionMonitor().resetConfirm()
        binding!!.buttons.confirmButton.setOnClickListener {
            onResetClick()
        }
    }

    private fun onResetClick() {
        // A new default PainModel is passed with ChangeType.RESET, not CHANGES. This keeps a reset
        // apart from an edited save.
        viewModel.updatePainModel(PainModel(), ChangeType.RESET)
        P1()
    }

    private fun onCancelClick() {
        P1()
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // P1 is called only when the connection drops and l0() holds.
        if (l0() && !isConnected) {
            P1()
        }
    }
}
