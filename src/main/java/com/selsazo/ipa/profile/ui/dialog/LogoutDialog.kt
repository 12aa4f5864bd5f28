/*
 * Asks the user to confirm logging out, with its texts and both footer buttons set as soon as the
 * view is inflated. Cancel dismisses the dialog. Confirm removes its own click listener before
 * calling logout(), so repeated taps on that view trigger it once. Losing the connection while
 * attached closes the dialog, and onDestroyView clears the binding.
 */
package com.selsazo.ipa.profile.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.base.DefaultTransparentDialogFragment
import app.ui.binding.DialogBasicBinding

class LogoutDialog()
    : DefaultTransparentDialogFragment() {
    private var _binding: DialogBasicBinding? = null
    private val binding get() = _binding!!

    fun bindViews() {
        binding.header.descriptionTv.text = strings.logoutDialogTitle
        binding.descriptionTv.text = strings.logoutDialogMsg
        binding.footer.cancelTv.text = strings.logoutDialogCancel
        binding.footer.cancelTv.setOnClickListener(::onCancelClicked)
        binding.footer.submitTv.text = strings.logoutDialogSubmit
        // The lambda passes the submit view itself to onConfirmClicked so that handler can detach
        // its listener.
        binding.footer.submitTv.setOnClickListener { v -> onConfirmClicked(binding.footer.submitTv, v) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogBasicBinding.inflate(inflater, container, false)
        bindViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        if (isAdded && !isConnected) {
            dismiss()
        }
    }

    private fun onCancelClicked(view: View) = dismiss()

    private fun onConfirmClicked(button: AppCompatTextView, view: View) {
        button.setOnClickListener(null)
        logout()
    }
}
