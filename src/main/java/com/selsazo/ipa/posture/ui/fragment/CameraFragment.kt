/*
 * Guides the user into a pose and takes a photo. Preview frames go to an ML Kit stream-mode pose
 * detector, and eye, wrist, elbow and ankle landmarks are tested against four on-screen markers,
 * whose indicators turn the correct or incorrect colour. A countdown then captures the picture. In
 * manual mode a tap or the spoken keyword starts it; in auto mode two seconds of full alignment
 * does. The photo is uploaded through CameraViewModel, the returned image id creates a health
 * analysis, and that analysis id opens the results screen.
 */
package com.selsazo.ipa.posture.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.graphics.PorterDuff
import android.media.AudioManager
import android.os.Bundle
import android.os.CountDownTimer
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.ui.binding.FragmentCameraBinding
import posture.ResolutionPicker
import com.selsazo.ipa.R
import app.health.model.CreateHealthAnalysisModel
import app.health.model.ImageModel
import com.selsazo.ipa.util.network.model.BaseResponseModel
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.pose.Pose
import com.google.mlkit.vision.pose.PoseDetection
import com.google.mlkit.vision.pose.PoseDetector
import com.google.mlkit.vision.pose.PoseLandmark
import com.google.mlkit.vision.pose.defaults.PoseDetectorOptions
import helpers.getFragmentColor
import helpers.hide
import helpers.show
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.back
import io.fotoapparat.selector.front
import io.fotoapparat.selector.highestFps
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.BaseResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import posture.viewmodel.CameraViewModel
import timber.log.Timber

class CameraFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Code that may run after the view is gone
     * checks this field instead of using binding.
     */
    private var _binding: FragmentCameraBinding? = null
    private val binding: FragmentCameraBinding
        get() = _binding!!
    private val viewModel: CameraViewModel by viewModel()
    /**
     * Built in initCamera, started in startCamera and stopped in onPause.
     */
    private lateinit var fotoapparat: Fotoapparat
    /**
     * A new one is created on each startSpeechRecognition, and stopListening and onDestroyView
     * destroy it. While this is null, resumeListening cannot listen.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    private var audioManager: AudioManager? = null
    private var recognizerIntent: Intent? = null
    private lateinit var imageFile: File
    private var counterTimer: CountDownTimer? = null
    /**
     * True from the start of a countdown until startCamera, or a misaligned frame in auto mode,
     * clears it. It keeps startCounter from running twice and stops no-match errors from
     * restarting the recognizer.
     */
    private var isCounting = false

    /**
     * Holds the lens the next switch goes to, not the one in use. The camera opens on front(), so
     * the first tap switches to back() and sets this to false, and the second tap returns to
     * front().
     */
    private var useBackCamera = true

    private lateinit var poseDetector: PoseDetector
    private lateinit var poseDetectorOptions: PoseDetectorOptions

    /**
     * Holds the last frame sent to the detector. evaluatePose and isMarkerAligned read its size
     * and rotation, and it is replaced only after the previous detection has finished, so it
     * always belongs to the pose being checked.
     */
    private lateinit var checkImg: InputImage

    /**
     * Non-null from startHoldTimer until a misaligned frame cancels it. It is not cleared when it
     * fires, so an unbroken alignment starts at most one hold.
     */
    private var holdTimer: CountDownTimer? = null

    /**
     * While true, incoming frames are dropped, so at most one detection runs at a time.
     */
    private var isProcessingFrame = false

    /**
     * Used both at setup and by switchCamera, so every lens gets the same picture resolution, the
     * highest preview fps range and the processFrame callback.
     */
    private val cameraConfig = CameraConfiguration(
        pictureResolution = ResolutionPicker.resolutionPicker,
        previewFpsRange = highestFps(),
        frameProcessor = { frame: Frame -> processFrame(frame) }
    )

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created. An empty result map counts as all granted, because all returns true
     * when there are no entries.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.entries.all { it.value }) {
                startSpeechRecognition()
            } else {
                // On denial the dialog can loop: the positive button runs ensurePermissions again,
                // while the negative button only shows a message and leaves the camera unstarted.
                AlertDialog.Builder(requireContext()).setTitle(strings.cameraNeedPermission)
                    .setMessage(strings.cameraNeedPicturePermission)
                    .setPositiveButton(strings.cameraRequestPermission) { _, _ ->
                        ensurePermissions()
                    }.setNegativeButton(strings.cameraPermissionDenied) { _, _ ->
                        showMainPayload(strings.cameraPermissionDenied)
                    }.show()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCameraBinding.inflate(inflater, container, false)

        // Both calls use the inflated binding, and initCamera attaches Fotoapparat to
        // binding.cameraView, so they must come after inflate.
        setupViewsListeners()
        initCamera()
        initPoseDetector()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()

        // This flag is cleared in onDestroyView, not in onPause.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Runs on every resume, so each return to this screen creates a new recognizer and
        // restarts the camera, provided both permissions are granted.
        ensurePermissions()
    }

    override fun onPause() {
        super.onPause()

        stopListening()

        fotoapparat.stop()
    }

    override fun onDestroyView() {
        // After this, binding throws. Callbacks that can outlive the view check _binding first;
        // the countdown and hold timers, whose ends use the view, are cancelled.
        _binding = null
        counterTimer?.cancel()
        holdTimer?.cancel()
        holdTimer = null

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        speechRecognizer?.destroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleScope.launch {
            viewModel.cancelRequests()
        }

        super.onDestroy()
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // The isAdded check protects findNavController. Losing the connection leaves this screen;
        // regaining it does nothing.
        if (isAdded && !isConnected) {
            findNavController().popBackStack()
        }
    }

    fun observeViewModel() {
        viewModel.imageResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result) {
                    is BaseResponse.Error -> {
                        // A failed request goes back to listening. startSpeechRecognition also
                        // restarts the camera and clears isCounting, so a new countdown can start.
                        startSpeechRecognition()
                        showMessage(result)
                        showOverlayLoader(false)
                    }

                    is BaseResponse.Success -> {
                        // The response is cast first to BaseResponseModel and then to ImageModel.
                        // Its id starts the second request, and the overlay loader stays visible
                        // until that request returns.
                        val data = (result.data as BaseResponseModel<*>).data as ImageModel
                        viewModel.createHealthAnalysis(data.id)
                    }
                }
            }
        }

        viewModel.healthAnalysisResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                when (result) {
                    is BaseResponse.Error -> {
                        startSpeechRecognition()
                        showMessage(result)
                        showOverlayLoader(false)
                    }

                    is BaseResponse.Success -> {
                        val data =
                            (result.data as BaseResponseModel<*>).data as CreateHealthAnalysisModel
                        showOverlayLoader(false)
                        // popUpTo dashboardFragment, not inclusive, removes the screens above the
                        // dashboard, so going back from the results screen lands on the dashboard.
                        val navOptions =
                            NavOptions.Builder().setPopUpTo(R.id.dashboardFragment, false).build()

                        findNavController().navigate(
                            R.id.postureResultsFragment, bundleOf(
                                "bundleId" to data.id,
                                "bundleAnalysisNavigateTo" to "deleteAnalysisNavigateToCamera"
                            ), navOptions
                        )
                    }
                }
            }
        }
    }

    fun setupViewsListeners() {
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        binding.takePictureIv.setOnClickListener {
            // A tap starts the countdown only in manual mode; in auto mode the pose hold starts
            // it.
            if (!binding.timerBar.isAutoState()) {
                startCounter()
            }
        }
        binding.infoIv.setOnClickListener { findNavController().popBackStack() }
        binding.flipCameraIv.setOnClickListener { switchCamera() }
        setupViews()
        binding.autoTv.text = strings.cameraAuto
        // The two labels pass the state strings that timerBar.setState accepts. setCameraState
        // then restyles the views and starts or stops listening.
        binding.autoTv.setOnClickListener { setCameraState("cameraStateAuto") }
        binding.manualTv.text = strings.cameraManual
        binding.manualTv.setOnClickListener { setCameraState("cameraStateManual") }
    }

    private fun setCameraState(state: String) {
        binding.timerBar.setState(state)
        setupViews()

        // After a state change, the speech recognizer listens only when timerBar is not in auto mode.
        if (binding.timerBar.isAutoState()) {
            stopListening()
        } else {
            resumeListening()
        }
    }

    private fun switchCamera() {
        val home =
            if (useBackCamera) back() else front()

        fotoapparat.switchTo(
            home,
            cameraConfig
        )
        useBackCamera = !useBackCamera
    }

    private fun setupViews() {
        // The timerBar state is what setCameraState set. Auto mode emphasises its label and dims
        // the shutter button to 0.4.
        val isAuto = binding.timerBar.isAutoState()

        binding.autoTv.setTextAppearance(if (isAuto) R.style.H7 else R.style.Paragraph)
        binding.manualTv.setTextAppearance(if (isAuto) R.style.Paragraph else R.style.H7)
        binding.takePictureIv.alpha = if (isAuto) 0.4f else 1.0f
    }

    private fun ensurePermissions() {
        // Without an activity, requireContext below would throw, so the method ends early.
        if (activity == null) {
            return
        }
        // Both permissions must be granted. If either is missing, both are requested again.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startSpeechRecognition()
        } else {
            permissionLauncher.launch(PERMISSIONS)
        }
    }

    private fun initCamera() {
        val context = requireContext()

        fotoapparat = Fotoapparat(
            context = context,
            view = binding.cameraView,
            lensPosition = front(),
            scaleType = ScaleType.CenterCrop,
            cameraConfiguration = cameraConfig
        )

        val storageDir = File("${this.context?.filesDir?.absolutePath}")

        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }

        // Every capture writes this same file in the app's files directory, so each photo replaces
        // the previous one.
        imageFile = File(storageDir, "${File.separator}doc_phyzio_image.jpg")
    }

    private fun initPoseDetector() {
        // Stream mode is the detector setting for consecutive video frames, which processFrame
        // supplies one at a time.
        poseDetectorOptions =
            PoseDetectorOptions.Builder().setDetectorMode(PoseDetectorOptions.STREAM_MODE).build()
        poseDetector = PoseDetection.getClient(poseDetectorOptions)
    }

    private fun startSpeechRecognition() {
        // The previous recognizer is not destroyed here. On the paths shown, stopListening has
        // already destroyed it, either in onPause or in startCounter before a capture.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireActivity())
        val speechListener = object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle) = Unit
            override fun onBeginningOfSpeech() = Unit
            override fun onRmsChanged(rmsdB: Float) = Unit
            override fun onBufferReceived(buffer: ByteArray) = Unit
            override fun onEndOfSpeech() = Unit
            override fun onError(error: Int) {
                // Only a no-match error outside a countdown restarts listening. Any other error
                // leaves the recognizer idle until the next startSpeechRecognition.
                if (error == SpeechRecognizer.ERROR_NO_MATCH && !isCounting) {
                    resumeListening()
                }
            }

            override fun onResults(results: Bundle) {
                // The spoken keyword starts the countdown
                var result = false
                // Every candidate transcript is checked, and one that contains the keyword in any
                // letter case is enough. A null list counts as no match.
                results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.forEach { speak ->
                    if (speak.contains("cairo", ignoreCase = true)) {
                        result = true
                    }
                }

                if (result) {
                    startCounter()
                } else {
                    showMainEvent(strings.cameraKeywordNotRecognized)
                    resumeListening()
                }
            }

            override fun onPartialResults(partial: Bundle) = Unit
            override fun onEvent(eventType: Int, params: Bundle) = Unit
        }
        speechRecognizer?.setRecognitionListener(speechListener)

        // The intent is kept in this field and reused by every resumeListening call.
        recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
        }

        startCamera()
    }

    private fun startCamera() {
        // Clearing isCounting here lets startCounter run again after a capture or a failed upload.
        isCounting = false
        fotoapparat.start()

        resumeListening()
    }

    private fun resumeListening() {
        // On a null binding the comparison gives null, which is not false, so after the view is
        // gone the recognizer is not restarted.
        if (_binding?.timerBar?.isAutoState() == false) {

            if (_binding != null) {
                binding.speechIv.show()
            }

            // Audio stays muted while the recognizer listens; stopListening unmutes it.
            setVolumeMuted(true)
            speechRecognizer?.startListening(recognizerIntent)
        } else {
            if (_binding != null) {
                binding.speechIv.hide()
            }
        }
    }

    private fun startHoldTimer() {
        // Requires two seconds of unbroken alignment. Ticks are ignored, and a misaligned frame in
        // auto mode cancels the timer in evaluatePose.
        holdTimer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                startCounter()
            }
        }.start()
    }

    private fun stopListening() {
        speechRecognizer?.stopListening()
        // The recognizer is destroyed and dropped here, so resumeListening does nothing until
        // startSpeechRecognition creates a new one.
        speechRecognizer?.destroy()
        speechRecognizer = null

        if (_binding != null) {
            binding.speechIv.hide()
        }

        // Sound is restored 500 ms after listening stops rather than at once, on a scope that
        // outlives this screen.
        MainScope().launch {
            delay(500)
            setVolumeMuted(false)
        }
    }

    @Suppress("DEPRECATION")
    private fun setVolumeMuted(mute: Boolean) {
        // Acts only when the ringer is in normal mode, so silent and vibrate modes are never
        // changed. The same five streams are muted or unmuted, with flag 0, so no volume UI is
        // shown.
        audioManager?.let {
            if (it.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                if (mute) {
                    it.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0)
                    it.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_MUTE, 0)
                    it.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0)
                    it.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0)
                    it.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_MUTE, 0)
                } else {
                    it.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_UNMUTE, 0)
                    it.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_UNMUTE, 0)
                    it.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0)
                    it.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_UNMUTE, 0)
                    it.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_UNMUTE, 0)
                }
            }
        }
    }

    private fun startCounter() {
        // A tap, the keyword or the hold timer can each call this; the isCounting check lets only
        // the first start a countdown. Listening stops first, so speech cannot trigger it again.
        if (!isCounting) {
            stopListening()

            binding.counterTv.show()

            isCounting = true

            // Example: a timer value of 3 gives a 3000 ms countdown with 1000 ms ticks. The first
            // tick fires right at start and shows 3, and each tick then decrements, so the label
            // counts down from 3.
            var seconds = binding.timerBar.getTimerValue()
            counterTimer = object : CountDownTimer(
                seconds * 1000.toLong(), 1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    if (_binding != null) {
                        binding.counterTv.text = seconds.toString()
                    }

                    seconds--
                }

                override fun onFinish() {
                    // The upload starts only after the file has been written.
                    fotoapparat.takePicture().saveToFile(imageFile).whenAvailable {
                        showOverlayLoader(true, strings.cameraAnalyzing)
                        viewModel.uploadImage(imageFile)
                    }

                    binding.counterTv.hide()

                    // After a capture isCounting stays true, because evaluatePose resets it only
                    // through counterTimer, which is now null. Only startCamera clears it.
                    counterTimer = null
                }
            }.start()
        }
    }

    private fun isMarkerAligned(pose: PoseLandmark?, marker: View): Boolean {
        if (pose?.position != null) {
            // Landmark coordinates are mirrored horizontally for a 270 degree frame
            val poseX = if (checkImg.rotationDegrees == 270) checkImg.width - pose.position.x else pose.position.x
            // y is always inverted, so it is measured from the bottom of the image.
            val poseY = checkImg.height - pose.position.y

            // Example: a 640x480 frame at 270 degrees with a landmark at (100, 120) gives (540,
            // 360). In a 1080x1920 view at left 0 this becomes (911.25, 1440). Only x gets the
            // view's left offset, and the marker test includes its edges.
            val poseXInCameraView =
                poseX * binding.cameraView.width / checkImg.width + binding.cameraView.left
            val poseYInCameraView = poseY * binding.cameraView.height / checkImg.height

            return (marker.top <= poseYInCameraView && marker.bottom >= poseYInCameraView) && (marker.left <= poseXInCameraView && marker.right >= poseXInCameraView)
        }
        // A missing landmark, or one without a position, counts as not aligned.
        return false
    }

    private fun setIndicatorColor(indicator: AppCompatImageView, isAligned: Boolean) {
        val color = if (isAligned) getFragmentColor(R.color.camera_indicator_correct_pose_color)
        else getFragmentColor(R.color.camera_indicator_incorrect_pose_color)

        // SRC_IN tints only the opaque pixels of the indicator, so its shape stays the same.
        indicator.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    private fun evaluatePose(pose: Pose) {
        if (_binding == null) {
            return
        }

        // Check alignment for each indicator
        val flipped = checkImg.rotationDegrees == 270

        // Both eyes must lie inside the top marker; the right eye is checked only if the left eye
        // passes.
        val isTopMarkerAligned =
            isMarkerAligned(pose.getPoseLandmark(PoseLandmark.LEFT_EYE), binding.markerTop)
        val isTopRightMarkerAligned = isTopMarkerAligned && isMarkerAligned(
            pose.getPoseLandmark(PoseLandmark.RIGHT_EYE),
            binding.markerTop
        )

        setIndicatorColor(binding.indicatorTop, isTopRightMarkerAligned)

        // On a 270 degree frame, left and right landmarks swap, matching the mirrored x in
        // isMarkerAligned. Each side needs both the wrist and the elbow inside its marker.
        val isRightMarkerAligned = isMarkerAligned(
            pose.getPoseLandmark(if (flipped) PoseLandmark.RIGHT_WRIST else PoseLandmark.LEFT_WRIST),
            binding.markerLeft
        ) && isMarkerAligned(
            pose.getPoseLandmark(if (flipped) PoseLandmark.RIGHT_ELBOW else PoseLandmark.LEFT_ELBOW),
            binding.markerLeft
        )

        setIndicatorColor(binding.indicatorLeft, isRightMarkerAligned)

        val isLeftMarkerAligned = isMarkerAligned(
            pose.getPoseLandmark(if (flipped) PoseLandmark.LEFT_WRIST else PoseLandmark.RIGHT_WRIST),
            binding.markerRight
        ) && isMarkerAligned(
            pose.getPoseLandmark(if (flipped) PoseLandmark.LEFT_ELBOW else PoseLandmark.RIGHT_ELBOW),
            binding.markerRight
        )

        setIndicatorColor(binding.indicatorRight, isLeftMarkerAligned)

        // Both ankles must lie inside the bottom marker.
        val isBottomMarkerAligned =
            isMarkerAligned(pose.getPoseLandmark(PoseLandmark.LEFT_ANKLE), binding.markerBottom) && isMarkerAligned(
                pose.getPoseLandmark(PoseLandmark.RIGHT_ANKLE),
                binding.markerBottom
            )

        setIndicatorColor(binding.indicatorBottom, isBottomMarkerAligned)

        // Pose alignment only drives the timers while timerBar is in auto mode. In the other
        // state the indicators still recolour, but nothing starts or stops.
        if (binding.timerBar.isAutoState()) {
            // All four markers must pass on the same frame. Once the hold timer exists, further
            // aligned frames leave it running.
            if (isTopRightMarkerAligned && isRightMarkerAligned &&
                isLeftMarkerAligned && isBottomMarkerAligned
            ) {
                if (holdTimer == null) {
                    startHoldTimer()
                }
            } else {
                // A misaligned frame cancels a running countdown: the counter hides, listening
                // resumes outside auto mode, and isCounting clears so that a later alignment can
                // start a new hold.
                counterTimer?.let {
                    it.cancel()

                    counterTimer = null

                    binding.counterTv.hide()

                    resumeListening()

                    isCounting = false
                }
                holdTimer?.let {
                    it.cancel()
                    holdTimer = null
                }
            }
        }

        // Clearing the flag last means checkImg is not replaced while this pose is being
        // evaluated.
        isProcessingFrame = false
    }

    private fun processFrame(frame: Frame) {
        if (!isProcessingFrame) {
            isProcessingFrame = true

            // The preview bytes are read as NV21 with the frame's own width, height and rotation,
            // which isMarkerAligned later scales by.
            checkImg = InputImage.fromByteArray(
                frame.image, frame.size.width, frame.size.height, frame.rotation, ImageFormat.NV21
            )

            // On success evaluatePose clears the flag. On failure the listener clears it and logs
            // the error, so the next frame is tried.
            poseDetector.process(checkImg).addOnSuccessListener { pose -> evaluatePose(pose) }
                .addOnFailureListener { e ->
                    isProcessingFrame = false

                    Timber.e("Pose detection -> Error: %s", e.message)
                }
        }
    }

    companion object {
        /**
         * ensurePermissions checks exactly these two permissions and requests them together.
         */
        private val PERMISSIONS = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO
        )
    }
}
