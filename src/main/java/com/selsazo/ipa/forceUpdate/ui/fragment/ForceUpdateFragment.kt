/*
 * Shows a blocking update screen whose only action opens the store listing for this app's own
 * package. onCreateView inflates the binding, fills the title, description and button from
 * strings, and wires the button click to openPlayStore. Connectivity changes then switch the
 * button's active state. The binding lives in a nullable field that is read only through
 * getBinding, so views can be touched only after onCreateView has set it.
 */
package com.selsazo.ipa.forceUpdate.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.ui.binding.FragmentForceUpdateBinding

class ForceUpdateFragment : BaseFragment() {
    private var binding: FragmentForceUpdateBinding? = null

    /**
     * Hook called from onViewCreated once the view exists; its body here does nothing.
     */
    open fun onUpdateReady() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onUpdateReady()
    }

    override fun onConnectionChanged(connected: Boolean) {
        // The button state is touched only when isAdded holds, since getBinding() throws while the
        // binding is unset.
        if (isAdded) {
            getBinding().submitButton.setIsActive(connected)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentForceUpdateBinding.inflate(inflater, container, false)

        setupViews()
        return getBinding().root
    }

    /**
     * Runs inside onCreateView after the binding is assigned and before the root is returned, so
     * every view it sets is ready before the fragment is shown; it also turns off the main loading
     * indicator.
     */
    fun setupViews() {
        setMainLoading(false)
        getBinding().apply {
            title.text = strings.forceUpdateTitle
            description.text = strings.forceUpdateDescription

            submitButton.apply {
                text = strings.forceUpdateSubmit
                setClickListener { openPlayStore() }
            }
        }
    }

    private fun getBinding(): FragmentForceUpdateBinding {
        return binding!!
    }

    /**
     * The market: scheme is tried first; both URIs are built from requireContext().packageName, so
     * the listing is always this app's own package.
     */
    private fun openPlayStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${requireContext().packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // Fall back to the web store when no market app is installed
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}")
                )
            )
        }
    }


}
