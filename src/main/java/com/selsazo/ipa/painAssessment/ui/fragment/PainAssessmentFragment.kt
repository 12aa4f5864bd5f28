/*
 * Shows a pain body map in a WebView and keeps it in step with pain values held in an
 * activity-scoped view model. The page is loaded from local assets; once it finishes, the
 * body-parts SVG asset is passed into it, and each intensity is written into it through JavaScript
 * calls. Taps on the map come back through JsBridge, are moved to the UI thread, record the chosen
 * part in the view model and open a values dialog. Load and submit results arrive as LiveData: a
 * loaded assessment re-syncs the page, and a successful submit stores the returned id and moves on
 * to the posture screen. The binding exists only from onCreateView to onDestroyView, and anything
 * that calls getBinding outside that window throws.
 */
package com.selsazo.ipa.painAssessment.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.selsazo.ipa.R
import com.selsazo.ipa.painAssessment.model.response.PainAssessmentModel
import com.selsazo.ipa.painAssessment.model.response.PainIdModel
import com.selsazo.ipa.util.network.model.BaseResponseModel
import app.ui.binding.PainAssessmentFragmentBinding
import helpers.getFragmentColor
import helpers.setUnderlinedText
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import network.BaseResponse as ApiResult
import app.body.ChangeType
import viewmodel.PainAssessmentViewModel
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class PainAssessmentFragment : BaseFragment() {
    private var binding: PainAssessmentFragmentBinding? = null
    /**
     * The !! throws a NullPointerException when binding is null, which is the case before
     * onCreateView and after onDestroyView.
     */
    private fun getBinding() = binding!!

    /**
     * Scoped to the host activity, so the state outlives this fragment's view and is shared with
     * other destinations in the same activity.
     */
    private val viewModel: PainAssessmentViewModel by activityViewModel()

    // Receives body part clicks from the JavaScript of the pain page
    inner class JsBridge {
        // Without this annotation the page's JavaScript cannot call the method; WebView makes
        // these calls off the main thread, and taps are dropped while offline.
        @JavascriptInterface
        fun onBodyPartClicked(bodyPart: String) {
            if (isConnected()) {
                onBodyPartSelected(bodyPart)
            }
        }
    }

    /**
     * The selected part is stored before navigating, so it is already set in the view model when
     * the dialog destination opens.
     */
    private fun selectBodyPart(fragment: PainAssessmentFragment, bodyPart: String)
    {
        fragment.viewModel.setSelectedBodyPart(bodyPart)
        fragment.findNavController().navigate(R.id.painValuesDialog)
    }

    /**
     * Navigation must run on the main thread, so the call is posted there; if the fragment has no
     * activity, the tap is ignored and Unit is returned.
     */
    fun onBodyPartSelected(bodyPart: String) = activity?.runOnUiThread { this.selectBodyPart(this, bodyPart) } ?: Unit

    /**
     * Rebuilds the asset text line by line with '\n' separators; on an IOException the page is
     * handed an empty string instead.
     */
    private fun readSvgContent() = try {
        val br = BufferedReader(InputStreamReader(requireActivity().assets.open("pain/body_parts_with_names.svg")))
        val sb = StringBuffer()

        var line: String?

        while(true) {
            line = br.readLine()
            if (line == null) {
                break
            }

            sb.append(line)
            sb.append('\n')
        }

        br.close()
        sb.toString()
    }
    catch (e: IOException) {
        e.printStackTrace()
        ""
    }

    /**
     * Builds a call such as setSelection('rightKnee',3); a missing intensity is sent as 0, so a
     * part with no value is drawn as 0.
     */
    private fun setSelection2(bodyPart: String, value: Int?) = getBinding().painWebView.loadUrl("javascript:setSelection('$bodyPart',${value ?: 0})")

    private fun syncBodyPartValues() {
        // If no assessment has loaded yet, pain is null and all twenty parts below are set to 0.
        val pain = viewModel.getPainAssessment().value?.bodyParts

        setSelection2("rightHead", pain?.rightHead?.intensity)
        setSelection2("rightNeck", pain?.rightNeck?.intensity)
        setSelection2("rightShoulder", pain?.rightShoulder?.intensity)
        setSelection2("rightElbow", pain?.rightElbow?.intensity)
        setSelection2("rightWrist", pain?.rightWrist?.intensity)
        setSelection2("rightLowerBack", pain?.rightLowerBack?.intensity)
        setSelection2("rightHip", pain?.rightHip?.intensity)
        setSelection2("rightKnee", pain?.rightKnee?.intensity)
        setSelection2("rightAnkle", pain?.rightAnkle?.intensity)
        setSelection2("rightFoot", pain?.rightFoot?.intensity)

        setSelection2("leftHead", pain?.leftHead?.intensity)
        setSelection2("leftNeck", pain?.leftNeck?.intensity)
        setSelection2("leftShoulder", pain?.leftShoulder?.intensity)
        setSelection2("leftElbow", pain?.leftElbow?.intensity)
        setSelection2("leftWrist", pain?.leftWrist?.intensity)
        setSelection2("leftLowerBack", pain?.leftLowerBack?.intensity)
        setSelection2("leftHip", pain?.leftHip?.intensity)
        setSelection2("leftKnee", pain?.leftKnee?.intensity)
        setSelection2("leftAnkle", pain?.leftAnkle?.intensity)
        setSelection2("leftFoot", pain?.leftFoot?.intensity)

        // The change type is shown once as a message and then reset to NONE, so a later re-sync
        // with the same data does not show it again.
        when (viewModel.getChangeType()) {
            ChangeType.RESET  -> showMainEvent(strings.painReset)
            ChangeType.CHANGES -> showMainEvent(strings.painChanges)
            else -> Unit
        }

        viewModel.setChangeType(ChangeType.NONE)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView = getBinding().painWebView
        webView.setInitialScale(1)
        webView.setBackgroundColor(getFragmentColor(R.color.color_transparent))
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        // The page's JavaScript must use this object name, and onDestroyView removes the interface
        // under the same name.
        webView.addJavascriptInterface(JsBridge(), "ANDROID_CALLBACK")
        webView.webViewClient = object : WebViewClient() {
            // setSvgImage exists only after the page has loaded, so the SVG is injected here; its
            // text is placed inside single quotes in a javascript: URL.
            override fun onPageFinished(view: WebView?, url: String?) {
                webView.loadUrl("javascript:setSvgImage('${readSvgContent()}')")
            }
        }
        webView.loadUrl("file:///android_asset/pain/pain.html")
    }

    override fun onDestroyView() {
        getBinding().painWebView.removeJavascriptInterface("ANDROID_CALLBACK")

        binding = null
        super.onDestroyView()
    }

    override fun onConnectionChanged(connected: Boolean) {
        // On reconnect the assessment is reloaded with the spinner shown, and the submit button
        // follows connectivity in both directions.
        if (isAdded) {
            if (connected) {
                setMainLoading(true)
                viewModel.loadPainAssessment()
            }

            getBinding().submitButton.setIsActive(connected)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    fun observeViewModel() {
        // Any new assessment value, including one set by the load observer below, redraws every
        // body part.
        viewModel.getPainAssessment().observe(viewLifecycleOwner) { syncBodyPartValues() }
        viewModel.getLoadResult().observe(viewLifecycleOwner) {
            // Null results are skipped; for both Error and Success the spinner is hidden
            // afterwards.
            it?.let { result ->
                when (result) {
                    is ApiResult.Error -> {
                        showMessage(result)
                        viewModel.clearResults()
                    }

                    is ApiResult.Success -> viewModel.setPainAssessment((result.value as BaseResponseModel<*>).data as PainAssessmentModel)
                }
                setMainLoading(false)
            }
        }

        viewModel.getSubmitResult().observe(viewLifecycleOwner) {
            it?.let { result ->
                when (result) {
                    is ApiResult.Error -> showMessage(result)
                    is ApiResult.Success -> {
                        // The id is stored and the results cleared before navigating, so a submit
                        // result already handled is not handled again.
                        viewModel.setPainId(((result.value as BaseResponseModel<*>).data as PainIdModel).id)
                        viewModel.clearResults()
                        findNavController().navigate(R.id.postureIntroFragment)
                    }
                }
                setMainLoading(false)
            }
        }
    }

    fun setupToolbar() {
        val actionBar = getBinding().toolbar

        actionBar.setTitle(strings.painToolbar)
        actionBar.setLeftButton { actionBar.findNavController().navigateUp() }
    }

    fun setupViews() {
        // This runs from onCreateView, before the observers are attached in onViewCreated;
        // LiveData delivers its latest value once observed, so an early result is still received.
        setMainLoading(true)
        viewModel.loadPainAssessment()

        setupWebView()

        getBinding().description.text = strings.painDescription

        getBinding().rightSide.text = strings.painRight
        getBinding().leftSide.text = strings.painLeft

        with(getBinding().submitButton) {
            text = strings.painSubmit
            setClickListener {
                setMainLoading(true)
                viewModel.submitPainAssessment()
            }
        }

        val resetButton = getBinding().resetValues
        resetButton.setUnderlinedText(strings.painResetLink)
        // The reset dialog opens only while connected; otherwise the tap does nothing.
        resetButton.setOnClickListener {
            if (isConnected()) {
                resetButton.findNavController().navigate(R.id.resetValuesDialog)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PainAssessmentFragmentBinding.inflate(inflater, container, false)
        setupViews()
        setupToolbar()
        return getBinding().root
    }

    override fun onDestroy() {
        // Clearing here rather than in onDestroyView keeps the view-model data when only the view
        // is rebuilt, such as on return from the back stack.
        viewModel.clearData()
        super.onDestroy()
    }

    companion object
}
