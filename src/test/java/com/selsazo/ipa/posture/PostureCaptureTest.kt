/*
 * Drives the posture camera flow on Robolectric: the instructions pager, a refused permission, the
 * spoken keyword, auto mode reacting to pose landmarks, and leaving mid-countdown or
 * mid-recognition. Each test reaches its screen through open() from PostureTestBase. It feeds the
 * camera a generated photo through Fotoapparat.source and poses through PoseDetection.landmarks,
 * then drives the shadowed speech recognizer and main looper by hand. Results are checked on
 * screen and against the server's posture/scores list, where a taken photo becomes a row and an
 * abandoned one does not.
 */
package com.selsazo.ipa.posture

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.store.AppContainer
import com.google.mlkit.vision.pose.PoseDetection
import com.google.mlkit.vision.pose.PoseLandmark
import com.selsazo.ipa.R
import com.selsazo.ipa.dashboard.call
import io.fotoapparat.Fotoapparat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class PostureCaptureTest : PostureTestBase() {
    private val strings get() = AppContainer.localizedStrings()

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Fills the label's placeholders with the current step and the total of four: step(2) puts 2
     * in place of %s1 and 4 in place of %s2.
     */
    private fun step(n: Int) = strings.cameraInstructionsStepLabel.replace("%s1", "$n").replace("%s2", "4")

    @Test
    fun introShowsTheInstructionsStepByStepUntilTheyAreNotToBeShownAgain() {
        open(R.id.postureIntroFragment)
        assertEquals(strings.postureIntroTitle, text(R.id.title_tv))
        click(R.id.submit_btn)
        screen(R.id.cameraInstructionsFragment)
        assertEquals(step(1), text(R.id.step_label_tv))
        click(R.id.next_btn)
        assertEquals(step(2), text(R.id.step_label_tv))
        click(R.id.back_btn)
        assertEquals(step(1), text(R.id.step_label_tv))
        assertEquals(false, view<CheckBox>(R.id.checkbox).isChecked)
        click(R.id.checkbox)
        // Ticking the box sets prefs.isEnabled(), which later lets the intro's submit skip the
        // instructions.
        assertTrue(prefs.isEnabled())
        // Three more steps lead from step 1 to the last, step 4.
        repeat(3) { click(R.id.next_btn) }
        // the last step's two substeps take turns
        assertEquals(strings.cameraInstructionsDescStep6, text(R.id.step_description_1_tv))
        waitFor("the next substep") { text(R.id.step_description_1_tv) == strings.cameraInstructionsDescStep62 }
        click(R.id.next_btn)
        screen(R.id.cameraFragment)
        // Returning to the intro, which stays on the stack, shows that a second submit now goes
        // straight to the camera.
        navHost.navController.popBackStack(R.id.postureIntroFragment, false)
        screen(R.id.postureIntroFragment)
        click(R.id.submit_btn)
        screen(R.id.cameraFragment)
    }

    @Test
    fun refusedPermissionsOfferToAskAgain() {
        open(R.id.cameraFragment)
        val request = shadowOf(activity).lastRequestedPermission
        // Answers the screen's own request with both results denied, the two matching the camera
        // and microphone permissions the other tests grant.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PERMISSION_DENIED })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(strings.cameraNeedPermission, dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Declining to ask again ends with the denial toast instead of a new request.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == strings.cameraPermissionDenied }
    }

    @Test
    fun spokenKeywordTakesThePhotoWhichIsUploadedAndAnalysed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO)
        // Grey 204 on the person's right and 102 on the left; PostureResultsTest pairs these greys
        // with 80% and 40%, whose mean is the 60 expected below.
        Fotoapparat.source = photo(right = 204, left = 102)
        // Marks the instructions as done so the intro leads straight to the camera.
        prefs.setEnabled(true)
        open(R.id.postureIntroFragment)
        click(R.id.submit_btn)
        screen(R.id.cameraFragment)
        // Words without the keyword only raise a toast, and the same recognizer still takes the
        // next utterance.
        say("hello")
        assertEquals(strings.cameraKeywordNotRecognized, ShadowToast.getTextOfLatestToast())
        say("Cairo, take my picture")
        // The keyword starts the same countdown as the shutter button, and the photo follows it.
        assertEquals(View.VISIBLE, view<View>(R.id.counter_tv).visibility)
        screen(R.id.postureResultsFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.overlay_loader).visibility)
        val rows = call("GET", "posture/scores?page=1", token = token)["data"].asJsonArray
        assertEquals("60", rows.single().asJsonObject["healthScore"].asString)
    }

    @Test
    fun autoModeFollowsTheFourMarkersAndLosingThemStopsTheCountdown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO)
        Fotoapparat.source = photo(right = 204, left = 102)
        open(R.id.cameraFragment)
        click(R.id.auto_tv)
        // Two flips end on the starting lens, the front one that at() maps landmarks for.
        click(R.id.flip_camera_iv)
        click(R.id.flip_camera_iv)
        val green = PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.camera_indicator_correct_pose_color), PorterDuff.Mode.SRC_IN)
        val indicators = listOf(R.id.indicator_top, R.id.indicator_left, R.id.indicator_right, R.id.indicator_bottom)
        // Until landmarks arrive every indicator is tinted, and none of them green.
        waitFor("red indicators") { view<ImageView>(R.id.indicator_top).colorFilter != null }
        assertTrue(indicators.none { view<ImageView>(it).colorFilter == green })
        // Each landmark pair sits on one marker's centre; the right wrist goes to the left marker
        // because at() mirrors the frame.
        PoseDetection.landmarks = mapOf(
            PoseLandmark.LEFT_EYE to at(R.id.marker_top), PoseLandmark.RIGHT_EYE to at(R.id.marker_top),
            PoseLandmark.RIGHT_WRIST to at(R.id.marker_left), PoseLandmark.RIGHT_ELBOW to at(R.id.marker_left),
            PoseLandmark.LEFT_WRIST to at(R.id.marker_right), PoseLandmark.LEFT_ELBOW to at(R.id.marker_right),
            PoseLandmark.LEFT_ANKLE to at(R.id.marker_bottom), PoseLandmark.RIGHT_ANKLE to at(R.id.marker_bottom)
        )
        waitFor("green indicators") { indicators.all { view<ImageView>(it).colorFilter == green } }
        waitFor("the countdown after the 2 s hold") { view<View>(R.id.counter_tv).visibility == View.VISIBLE }
        // No landmarks means the person has left the frame, which must cancel the running
        // countdown.
        PoseDetection.landmarks = emptyMap()
        waitFor("the countdown to stop") { view<View>(R.id.counter_tv).visibility == View.GONE }
    }

    @Test
    fun leavingDuringTheCountdownTakesNoPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO)
        Fotoapparat.source = photo(right = 204, left = 102)
        open(R.id.cameraFragment)
        click(R.id.take_picture_iv)
        assertEquals(View.VISIBLE, view<View>(R.id.counter_tv).visibility)
        click(R.id.info_iv)
        screen(R.id.dashboardFragment)
        // Six seconds outlast the countdown, so a capture still pending would have uploaded an
        // analysis by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(0, call("GET", "posture/scores?page=1", token = token)["data"].asJsonArray.size())
    }

    @Test
    fun leavingTheCameraEndsItsRecognizerIgnoresItsLateAnswerAndRestoresTheSound() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO)
        val camera = open(R.id.cameraFragment)
        val audio = activity.getSystemService(AudioManager::class.java)
        // The open camera mutes the music stream.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC))
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        click(R.id.info_iv)
        assertFalse(camera.isAdded)
        assertTrue(recognizer.isDestroyed)
        // An error after destroy stands for a late answer; the screen must stay on the dashboard
        // and the sound come back.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC))
        screen(R.id.dashboardFragment)
    }

    private fun say(words: String) {
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words)) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)
        // Idling runs what the result posts, such as the toast or the countdown, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The landmark position (front lens, 270°, 40x70 frame) that the screen maps onto the marker's centre. */
    private fun at(marker: Int): PointF {
        val m = view<View>(marker)
        val camera = view<View>(R.id.camera_view)
        // Example: a camera view 400 wide at left 0 and 700 high, with the marker centred at (100,
        // 175), gives x = 100 × 40 / 400 = 10 and y = 175 × 70 / 700 = 17.5.
        val x = ((m.left + m.right) / 2f - camera.left) * 40 / camera.width
        val y = (m.top + m.bottom) / 2f * 70 / camera.height
        // Both axes are flipped, so the example returns (30, 52.5).
        return PointF(40 - x, 70 - y)
    }
}
