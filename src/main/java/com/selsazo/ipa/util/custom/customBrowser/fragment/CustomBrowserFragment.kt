/*
 * Inflates the binding in onCreateView and then reads the arguments. Only a bundle holding the
 * "bundleCustomBrowser" key leads to toolbar and web view setup. A null bundle pops the back
 * stack, and a bundle without the key leaves an empty screen in place. The binding lives from
 * onCreateView until onDestroyView, and both setup methods reach it through getBinding.
 */
package com.selsazo.ipa.util.custom.customBrowser.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import app.base.BaseFragment
import app.ui.binding.CustomBrowserBinding
import helpers.getFragmentColor
import com.selsazo.ipa.R
import androidx.navigation.fragment.NavHostFragment
import browser.BrowserArgs

/**
 * Shows a web page passed in through the "bundleCustomBrowser" argument, with a toolbar whose left
 * button pops the back stack.
 */
class CustomBrowserFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: CustomBrowserBinding? = null
    private var browserArgs: BrowserArgs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CustomBrowserBinding.inflate(inflater, container, false)
        // Must follow the inflate above, because the setup steps dereference the binding through
        // getBinding.
        readArguments()
        return binding?.root!!
    }

    private fun readArguments() {
        if (arguments != null) {
            arguments?.let { b ->
                b.takeIf { it.containsKey("bundleCustomBrowser") }?.let {
                    browserArgs = it.getParcelable("bundleCustomBrowser")
                    setupToolbar()
                    setupWebView()
                }
            }
        } else NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onConnectionChanged(isConnected: Boolean) {

    }

    private fun getBinding(): CustomBrowserBinding = binding!!

    fun setupToolbar(){
        getBinding().toolbar.apply {
            setTitle(browserArgs?.title.toString())
            setLeftButton { NavHostFragment.findNavController(this@CustomBrowserFragment).popBackStack() }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        getBinding().webView.apply {
            setBackgroundColor(getFragmentColor(R.color.color_transparent))

            // Wide viewport together with overview mode lets the page use its own viewport width
            // and zoom out to fit the screen.
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }

            // A plain client keeps link navigation inside this WebView instead of handing it to
            // another app.
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()

            overScrollMode = View.OVER_SCROLL_NEVER

            browserArgs?.let {
                loadUrl(it.url.toString())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed views, since the fragment instance can outlive its
        // view on the back stack.
        binding = null
    }
}
