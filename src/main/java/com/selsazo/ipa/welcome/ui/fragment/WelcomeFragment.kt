/*
 * Inflates the welcome layout, fills its texts from the translated strings, and wires two buttons
 * that navigate to the login and account-creation destinations. The binding is held only between
 * onCreateView and onDestroyView. Connectivity changes leave the screen as it is.
 */
package com.selsazo.ipa.welcome.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.ui.binding.WelcomeFragmentBinding
import com.selsazo.ipa.R

/**
 * First screen without a session: the logo, the welcome texts and the way to log in or sign up.
 */
class WelcomeFragment : BaseFragment() {
    private var binding: WelcomeFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A local non-null binding is used for setup; the field keeps it so onDestroyView can
        // release it.
        val binding = WelcomeFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        setMainLoading(false)
        binding.splashLogo.setImageResource(R.drawable.logo_metadoc)
        binding.title.text = strings.welcomeTitleMetadoc
        binding.description.text = strings.welcomeDescriptionMetadoc
        binding.loginButton.text = strings.welcomeLogin
        binding.loginButton.setClickListener { findNavController().navigate(R.id.loginFragment) }
        binding.createAccountButton.text = strings.welcomeCreateAccount
        binding.createAccountButton.setClickListener { findNavController().navigate(R.id.createAccountFragment) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference after the view is destroyed keeps the fragment from holding on to
        // the old view tree.
        binding = null
    }

    /**
     * Connectivity changes leave this screen unchanged.
     */
    override fun onConnectionChanged(connected: Boolean) {}
}
