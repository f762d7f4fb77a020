/*
 * Drives an inline BaseCameraManager bound to this activity and its surface for the video screen.
 * Construction sets the saved resolution preset and initializes the camera. The preview starts
 * from the surface-ready callback (only when autoStart) or from lifecycle onStart, and
 * onPreviewStarted then loads AMP from preferences and applies the zoom. Each settings setter
 * saves a preference and then updates the camera. Recording rebuilds the capture session on the IO
 * dispatcher, then starts a one-second timer on the main thread; stopping cancels the timer and
 * stores the file as a VIDEO gallery row.
 */
package manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.camera.BaseCameraManager
import app.camera.settings.FlashMode
import app.camera.settings.ResolutionPreset
import app.camera.settings.WhiteBalanceMode
import app.gallery2.GalleryViewModel
import app.util.PreferenceHelper
import com.v1.hdcamera.zoomcamera.procam.camera_utils.AutoFitSurfaceView
import com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity
import dh.GalleryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Camera2 preview and MediaRecorder recording of the video screen, over [BaseCameraManager].
 * The preview opens once the surface exists when [autoStart]; [initialZoom] is applied then.
 * [onSwitchPreview] receives a screenshot to show (blurred) while the lens switches.
 */
class BaseVideoManagerReskin2(
    private val activity: VideoReskin2Activity,
    private val surfaceView: AutoFitSurfaceView,
    private val autoStart: Boolean,
    private val initialZoom: Float,
    private val onSwitchPreview: (Bitmap) -> Unit
) {
    /**
     * The preview surface is always this surfaceView's holder; camera state changes trigger
     * nothing here.
     */
    var camera: BaseCameraManager = object : BaseCameraManager(activity, activity, ImageFormat.JPEG) {
        override fun getPreviewSurfaceHolder(): SurfaceHolder = surfaceView.holder
        override fun onCameraStateChanged() {}

        // A restart with the surface already there (back from the background) also counts as the preview starting.
        override fun onStart(owner: LifecycleOwner) {
            isReleased = false
            // This restart path does not check autoStart. If the surface is not yet valid, only
            // the onSurfaceReady path can start the preview.
            if (getPreviewSurfaceHolder().surface.isValid) startCamera { onPreviewStarted() }
        }
    }
    /**
     * The same preference file the camera screen's focus card writes to, so the VALUE_* keys are
     * shared between screens.
     */
    private val prefs = activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
    /**
     * Set by onPreviewStarted; onSurfaceReady checks it so a repeated surface callback does not
     * start the preview again.
     */
    var isPreviewStarted = false
    var isStopped = false
    var isFocusing = false
    /**
     * Toggled by pauseRecording; while it is true, the timer loop adds no time.
     */
    var isPaused = false
    /**
     * Elapsed recording time, advanced in 1000 ms steps by the timer loop and reset when a
     * recording starts.
     */
    private var recordedMillis = 0L
    /**
     * The timer coroutine; stopRecording and unbindCamera cancel it.
     */
    private var timerJob: Job? = null

    /**
     * maxRatio is a getter, so it reads the open lens's value on each access.
     */
    val zoomInfo = ZoomInfo()

    inner class ZoomInfo {
        /** The camera's own largest digital zoom (BaseCameraManager keeps it in zoomState.minZoom). */
        val maxRatio get() = camera.zoomState.minZoom
    }

    init {
        val binding = activity.binding
        // The saved resolution goes into sceneState before initializeCamera, and onSurfaceReady is
        // passed as its completion.
        camera.sceneState.preset = PreferenceHelper.getResolution(activity)
        camera.initializeCamera(surfaceView.holder, surfaceView, binding.focusOverlay, binding.filterOverlay) { onSurfaceReady() }
    }

    private fun onSurfaceReady() {
        // Skips when autoStart is off, when the preview already started, or while a start is in
        // progress.
        if (!autoStart || isPreviewStarted || camera.isStarting) return
        camera.startCamera { onPreviewStarted() }
    }

    private fun onPreviewStarted() {
        isPreviewStarted = true
        isStopped = false
        // With no saved values, auto AMP defaults to true and the level to 28.
        camera.manualExposureState.enabled = prefs.getBoolean("AUTO_AMP", true)
        camera.manualExposureState.level = prefs.getInt("VALUE_AMP", 28)
        // The constructor's zoom is applied on every preview start, including restarts from
        // onStart, so a zoom changed later is replaced then.
        camera.zoomState.zoom = initialZoom
        // One updatePreview call pushes the AMP and zoom settings together.
        camera.updatePreview()
    }

    fun applyZoom(level: Int): Float {
        PreferenceHelper.setInt(activity, level, "VALUE_ZOOM")
        // Returns whatever setZoomLevel gives for the level, after the level is saved.
        return camera.setZoomLevel(level)
    }

    fun switchCamera() {
        // Ignored while recording, because the session also feeds the recorder surface.
        if (camera.isRecording) return
        // A capture of the current view goes to onSwitchPreview before switching. Both switch
        // callbacks hide binding.screenshot again, the first one also updating the flash control.
        onSwitchPreview(activity.captureMainView())
        camera.switchCamera(surfaceView.holder, surfaceView, {
            activity.binding.screenshot.visibility = View.GONE
            // Flash is allowed only for the back lens; a missing preference counts as back.
            activity.setFlashEnabled(prefs.getInt("VALUE_CAMERA_FACING", CameraCharacteristics.LENS_FACING_BACK) == CameraCharacteristics.LENS_FACING_BACK)
        }, { activity.binding.screenshot.visibility = View.GONE })
    }

    fun toggleFlash() {
        // Any mode other than OFF turns flash OFF, and only OFF turns it ON.
        val mode = if (camera.flashState.mode == FlashMode.OFF) FlashMode.ON else FlashMode.OFF
        camera.setFlashMode(mode)
        // The UI is given flashState.mode as read after the call, not the requested mode.
        activity.setFlashMode(camera.flashState.mode)
    }

    fun setAmp(progress: Int) {
        PreferenceHelper.setInt(activity, progress, "VALUE_AMP")
        // setExposure sets USE_MANUAL_AMP to false, so the last of the two calls decides which
        // setting applies.
        PreferenceHelper.setBoolean(activity, "USE_MANUAL_AMP", true)
        camera.setManualExposureValue(progress)
    }

    fun setWhiteBalance(mode: WhiteBalanceMode) {
        PreferenceHelper.setInt(activity, mode.ordinal, "VALUE_WB")
        camera.setWhiteBalanceMode(mode)
    }

    fun setBrightness(value: Int) {
        PreferenceHelper.setInt(activity, value, "VALUE_BRIGHTNESS")
        // Applied to the window's brightness through BaseCameraManager, not to the capture
        // request.
        BaseCameraManager.setWindowBrightness(activity, value)
    }

    fun setExposure(progress: Int) {
        PreferenceHelper.setInt(activity, progress, "VALUE_EXPOSURE")
        // As on the camera screen: the compensation goes into the request only with manual AMP off (setAmp turns it on).
        PreferenceHelper.setBoolean(activity, "USE_MANUAL_AMP", false)
        val range = camera.cameraCharacteristics?.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE)
        // Clamped to the device's compensation range when it is known. For example, a range of
        // -12..12 with progress 20 gives 12.0; without characteristics the raw progress is used.
        camera.exposureState.scale = (range?.let { progress.coerceIn(it.lower, it.upper) } ?: progress).toFloat()
        // The scale is stored even when the camera is not ready and takes effect on a later
        // preview update.
        if (camera.isCameraReady()) camera.updatePreview()
    }

    fun setResolution(resolution: ResolutionPreset) {
        // Only the preset and the preference change here; startRecording reads the preset, so the
        // next recording uses it.
        camera.sceneState.preset = resolution
        PreferenceHelper.setInt(activity, resolution.ordinal, "VALUE_RESOLUTION")
    }

    /** Prepares a MediaRecorder at the chosen resolution, adds its surface to the session and starts it. */
    fun startRecording() {
        // Both an active recording and a camera that is not ready show the same toast and return
        // to the idle controls.
        if (camera.isRecording || !camera.isCameraReady()) return failRecording("Camera is not ready")
        val (width, height) = camera.sceneState.getResolution()
        // The file name is the local time to the second, kept in the app's private files
        // directory.
        camera.outputFile = File(activity.filesDir, "VID_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".mp4")
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The third argument is width*height*5; for example, 1920x1080 gives 10,368,000.
                // supportsProfile uses the same product.
                check(camera.prepareRecorder(width, height, width * height * 5)) { "Failed to prepare MediaRecorder" }
                val recorderSurface = checkNotNull(camera.mediaRecorder?.surface) { "MediaRecorder surface is null" }
                // The preview-only session is closed first; the new session carries both the
                // preview and recorder surfaces.
                camera.closeSession()
                camera.captureSession = camera.createCaptureSession(arrayListOf(camera.getPreviewSurfaceHolder().surface, recorderSurface))
                camera.previewRequestBuilder = checkNotNull(camera.createRecordingRequest()) { "Recording request is null" }
                camera.captureSession!!.setRepeatingRequest(camera.previewRequestBuilder!!.build(), null, camera.cameraHandler)
                // The recorder starts only after the repeating request targets its surface.
                camera.mediaRecorder!!.start()
                // Set only after start succeeds, so any failure above leaves isRecording false.
                camera.isRecording = true
                withContext(Dispatchers.Main) { showRecording() }
            } catch (e: Exception) {
                // Any failure releases and clears the recorder, deletes the output file and
                // reports on the main thread.
                Log.e("BaseVideoManager", "Error starting recording: ${e.message}", e)
                camera.mediaRecorder?.release()
                camera.mediaRecorder = null
                camera.outputFile?.delete()
                withContext(Dispatchers.Main) { failRecording("Recording failed: ${e.message}") }
            }
        }
    }

    private fun failRecording(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        // Clears the activity-wide recording flag that the screen reads.
        VideoReskin2Activity.isRecordingActive = false
        activity.showIdleControls()
    }

    private fun showRecording() {
        activity.binding.run {
            topBar.layoutTopMenu.visibility = View.GONE
            topBar.layoutResolution.visibility = View.GONE
            topBar.layoutRecording.visibility = View.VISIBLE
            bottomBar.layoutCapture.visibility = View.GONE
            bottomBar.btnPause.visibility = View.VISIBLE
            bottomBar.btnStop.visibility = View.VISIBLE
        }
        isPaused = false
        recordedMillis = 0L
        timerJob = activity.lifecycleScope.launch {
            while (isActive) {
                // Shows mm:ss from recordedMillis; for example, 75,000 ms shows 01:15. Minutes do
                // not wrap, so one hour shows 60:00.
                activity.binding.topBar.tvTimeRecording.text = String.format(Locale.US, "%02d:%02d", recordedMillis / 60000, recordedMillis / 1000 % 60)
                delay(1000L)
                // Time is added after each one-second delay; a paused tick adds nothing, so the
                // label holds still while paused.
                if (!isPaused) recordedMillis += 1000L
            }
        }
    }

    fun pauseRecording() {
        val recorder = camera.mediaRecorder ?: return
        if (!camera.isRecording) return
        // One call toggles: resume when paused, pause otherwise; the flag flips after the recorder
        // call.
        if (isPaused) recorder.resume() else recorder.pause()
        isPaused = !isPaused
    }

    /** Stops the recorder, returns to the preview and saves the file as a VIDEO row; then [onStopped] on the main thread. */
    fun stopRecording(onStopped: () -> Unit) {
        // The timer is cancelled and the stop button hidden before the isRecording check, so even
        // a call made without recording resets these and runs onStopped.
        timerJob?.cancel()
        activity.binding.bottomBar.btnStop.visibility = View.GONE
        if (!camera.isRecording) return onStopped()
        val viewModel = activity.getViewModel<GalleryViewModel>()
        // The gallery row gets id 0 and the current time, and onStopped is launched on the main
        // thread after the insert.
        camera.stopRecording { file ->
            viewModel.insertCamera(GalleryItem(0, file.absolutePath, "VIDEO", false, System.currentTimeMillis()), null, null)
            activity.lifecycleScope.launch(Dispatchers.Main) { onStopped() }
        }
    }

    fun unbindCamera() {
        // The timer is cancelled first so it no longer writes to the label once the camera is
        // released.
        timerJob?.cancel()
        camera.releaseCamera()
    }

    // Names other screen code calls this manager by.
    fun isCameraReady() = camera.isCameraReady()
    /**
     * These forward to setAmp and setBrightness, so they also write the preferences.
     */
    fun setManualExposureValue(progress: Int) = setAmp(progress)
    fun applyBrightness(activity: android.app.Activity, brightness: Int) = setBrightness(brightness)
    val cameraSelection = CameraSelection()

    /**
     * current pairs the camera id parsed as Int (0 if it is missing or not numeric) with its
     * LENS_FACING, which is null when there are no characteristics.
     */
    inner class CameraSelection {
        /** The open camera's id and lens facing. */
        fun current() = Pair(camera.cameraId?.toIntOrNull() ?: 0, camera.cameraCharacteristics?.get(CameraCharacteristics.LENS_FACING))
    }

    /** Whether the encoder takes [width] x [height] at [fps] (camera [cameraId] is the open one). */
    fun supportsProfile(cameraId: Int, height: Int, fps: Int, width: Int) = camera.isRecordingSupported(width, height, fps, width * height * 5)
}
