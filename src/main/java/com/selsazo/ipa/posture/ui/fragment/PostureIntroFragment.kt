/*
 * Shows the posture intro screen with its illustration and texts, then sends the user on to a
 * camera screen. onCreateView inflates the binding before calling setupToolbar and setupContent,
 * which both read it, and onDestroyView clears it again.
 */
package com.selsazo.ipa.posture.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.base.BaseFragment
import app.ui.binding.PostureIntroFragmentBinding
import com.selsazo.ipa.R
import helpers.getFragmentDrawable
import org.koin.androidx.viewmodel.ext.android.viewModel
import posture.viewmodel.PreferencesViewModel

class PostureIntroFragment : BaseFragment() {

    fun setupToolbar() = with(binding.toolbar) {
        setTitle(strings.postureIntroToolbar)
        setLeftButton { findNavController().navigateUp() }
    }

    fun setupContent() = with(binding) {
        setMainLoading(false)

        illustration.setImageDrawable(getFragmentDrawable(R.drawable.illustration_cairo))

        title.text = strings.postureIntroTitle

        description.text = strings.postureIntroDescription

        submitButton.text = strings.postureIntroSubmit

        // When isDisabled() returns true the camera instructions screen is shown first; otherwise
        // the camera screen opens directly.
        submitButton.setClickListener {
            submitButton.findNavController().navigate(
                if (viewModel.isDisabled())
                    R.id.cameraInstructionsFragment
                else
                    R.id.cameraFragment,
                null,
                // Back navigation returns to the pain assessment screen
                NavOptions.Builder()
                    .setPopUpTo(R.id.painAssessmentFragment, false)
                    .build()
            )
        }
    }

    /**
     * Connectivity changes have no effect on this screen.
     */
    override fun onConnectionChanged(isConnected: Boolean) {}

    private var _binding: PostureIntroFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so both setup methods may only
     * run while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: PreferencesViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PostureIntroFragmentBinding.inflate(inflater, container, false)

        setupToolbar()

        setupContent()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference because the fragment can outlive its view.
        _binding = null
    }
}
