/*
 * Lets the user pick a dominant side from three radio buttons, prefilled from the profile in the
 * activity-scoped ProfileViewModel. Save reads the checked button, maps it to one of the strings
 * "left", "right" or "N/A" and passes it to updateDominantSide while the loader shows. The loader
 * is hidden again in onDestroyView. Losing the connection dismisses the dialog.
 */
package com.selsazo.ipa.profile.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DefaultTransparentDialogFragment
import app.ui.binding.DialogDominantSideBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewmodel.ProfileViewModel

internal class DominantSideDialog : DefaultTransparentDialogFragment() {

    private var _binding: DialogDominantSideBinding? = null

    /**
     * Scoped to the host activity, so this dialog reads and updates the same ProfileViewModel
     * instance as the activity.
     */
    private val viewModel by activityViewModel<ProfileViewModel>()

    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        if (isAdded && !isConnected) dismiss()
    }

    fun setupViews() {
        binding.itemHeader.title.text = strings.dominantSideDialogTitle

        binding.leftRb.apply {
            text = strings.dominantSideDialogLeft
            // The comparison is exact and case-sensitive. A stored value such as "Left", or any
            // other value outside the three literals, leaves all three buttons unchecked.
            isChecked = viewModel.profile.dominantSide.equals("left")
        }

        binding.rightRb.apply {
            text = strings.dominantSideDialogRight
            isChecked = viewModel.profile.dominantSide.equals("right")
        }

        binding.naRb.apply {
            text = strings.dominantSideDialogNa
            isChecked = viewModel.profile.dominantSide.equals("N/A")
        }

        binding.itemFooter.cancelButton.apply {
            text = strings.dominantSideDialogCancel
            setOnClickListener { onCancelClick(it) }
        }

        binding.itemFooter.saveButton.apply {
            text = strings.dominantSideDialogSubmit
            setOnClickListener { onSaveClick(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogDominantSideBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onSaveClick(v: View) {
        // Removing the listener stops repeated saves. Nothing here restores it, so save works once
        // per view.
        v.setOnClickListener(null)
        saveDominantSide()
    }

    private fun saveDominantSide() {
        // Left is checked first, then right. Anything else, including no button checked, is sent
        // as "N/A".
        val dominantSide = when {
            binding.leftRb.isChecked -> "left"
            binding.rightRb.isChecked -> "right"
            else -> "N/A"
        }

        showLoader(true)
        viewModel.updateDominantSide(dominantSide)
    }

    fun observeViewModel() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides a loader that save may have left showing, so it does not outlive the dialog.
        showLoader(false)
        _binding = null
    }

}
