/*
 * Drives a Camera2 camera that feeds one preview surface, plus either an ImageReader for still
 * photos or a MediaRecorder surface for video. initializeCamera has to run first: it starts the
 * camera and image-reader handler threads, picks a camera by the facing stored in shared
 * preferences, and sets the zoom limits. startCamera then opens the device, the reader and a
 * capture session, and starts the repeating preview. Each user setting lives in a state holder,
 * and applyCaptureSettings folds all of them into every preview, still and recording request.
 * Asynchronous Camera2 callbacks resume suspended coroutines, and most failures fall back to
 * releaseCamera.
 */
package app.camera

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.media.Image
import android.media.ImageReader
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import callback.PositionListener
import com.v1.hdcamera.zoomcamera.procam.camera_utils.AutoFitSurfaceView
import com.v1.hdcamera.zoomcamera.procam.camera_utils.FilterOverlayView
import com.v1.hdcamera.zoomcamera.procam.camera_utils.FocusOverlayView
import grid.GridMode
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import app.camera.effects.OrientationLiveData
import app.camera.RecordingCallback as VideoReskinCallback
import app.camera.settings.AspectRatio
import app.camera.settings.CameraOptions
import app.camera.settings.CameraState
import app.camera.settings.CollageLayoutConfig
import app.camera.settings.CountdownController
import app.camera.settings.CounterState
import app.camera.settings.FlashMode
import app.camera.settings.FlashState
import settings.LockState
import app.camera.settings.RatioManager
import app.camera.settings.ResolutionManager
import app.camera.settings.ScaleState
import app.camera.settings.SupportedSizes
import app.camera.settings.WatermarkStyle
import settings.WhiteBalanceMode
import app.camera.settings.ZoomRange
import app.util.PreferenceHelper
import java.io.Closeable
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Abstract base class managing camera operations with Camera2.
 */
abstract class BaseCameraManager(

    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val imageFormat: Int
) : DefaultLifecycleObserver {
    /**
     * Adding the observer brings it up to the owner's current state, so onStart can run right here
     * if the owner has already started.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * These holders keep each setting across request rebuilds and camera switches. The setters
     * write a holder and then rebuild the preview, and applyCaptureSettings reads them back. Only
     * zoomState is reset when the camera changes.
     */
    val shutterState = CountdownController()
    val flashState = FlashState()
    val gridState = WatermarkStyle()
    val focusState = CameraState()
    val exposureState = ScaleState()
    val lensState = SupportedSizes()
    val settingsState = RatioManager(context)
    val manualExposureState = CameraOptions()
    val whiteBalanceState = CounterState()
    val zoomState = ZoomRange()
    val sceneState = ResolutionManager(context)
    val effectState = CollageLayoutConfig()
    val lockState = LockState()

    abstract fun getPreviewSurfaceHolder(): SurfaceHolder

    abstract fun onCameraStateChanged()

    /**
     * In this class only retryCameraOpen sets this to true. Switching and releasing set it back to
     * false.
     */
    var isCameraOpen = false

    /**
     * prepareRecorder dereferences this with !!, so it must be set before recording starts.
     * runStopRecording hands it to the caller and then clears it.
     */
    var outputFile: File? = null
    /**
     * Stops overlapping startCamera calls. runCameraStart clears it in its finally block and on
     * its early return.
     */
    var isStarting = false
    /**
     * Set by takePhoto and cleared when an image is delivered or the capture fails. While it is
     * set, a second takePhoto fails with "Already capturing".
     */
    @JvmField var isCapturing = false
    var orientation = Surface.ROTATION_0
    var mainHandler: Handler? = null

    var sensorListener: OrientationListener? = null
    var sensorManager: SensorManager? = null
    var cameraId: String? = null
    var cameraCharacteristics: CameraCharacteristics? = null
    var cameraDevice: CameraDevice? = null
    var captureSession: CameraCaptureSession? = null
    /**
     * Camera callbacks run on cameraThread and image-available callbacks run on imageReaderThread.
     * initializeCamera creates both threads and onDestroy stops them.
     */
    var cameraThread: HandlerThread? = null
    var cameraHandler: Handler? = null
    var imageReaderThread: HandlerThread? = null
    var imageReaderHandler: Handler? = null
    @JvmField var imageReader: ImageReader? = null
    var orientationLiveData: OrientationLiveData? = null
    var previewRequestBuilder: CaptureRequest.Builder? = null
    var mediaRecorder: MediaRecorder? = null
    /**
     * Lazy, so the readiness checks can ask isInitialized(). It only turns true after the first
     * getCameraManager() call, which initializeCamera makes.
     */
    private val cameraManager: Lazy<CameraManager> =
        lazy { context.getSystemService(Context.CAMERA_SERVICE) as CameraManager }
    var videoSize = Size(1920, 1080)
    var isRecording: Boolean = false
    /** Gets the elapsed recording seconds from updateRecordingTimer. */
    var recordingTimerCallback: ((Int) -> Unit)? = null
    @JvmField var focusOverlay: FocusOverlayView? = null
    var filterOverlay: FilterOverlayView? = null
    var colorMatrix: ColorMatrix? = null

    var isReleased: Boolean = false

    /**
     * Capacity 3 matches the ImageReader's maxImages. The listener installed by takePhoto fills it
     * and processAndDequeueImage drains it.
     */
    @JvmField val pendingImages = ArrayBlockingQueue<Image>(3)
    val cameraMutex = Mutex()

    /**
     * Does nothing unless the owner is RESUMED. The resize is launched on the lifecycle scope, so
     * it runs on the main dispatcher and is dropped if the owner is destroyed first.
     */
    fun setAspectRatio(aspectRatio: AspectRatio, previewFrame: SurfaceHolder, surfaceView: AutoFitSurfaceView) {
        val currentState = lifecycleOwner.lifecycle.currentState
        if (!currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            Log.w("BaseCameraManager", "Lifecycle not in RESUMED state, aborting setAspectRatio")
            return
        }

        lifecycleOwner.lifecycleScope.launch {
            runCameraSetup(aspectRatio, surfaceView, previewFrame)
        }

        return
    }

    private fun runCameraSetup(
        aspectRatio: AspectRatio,
        surfaceView: AutoFitSurfaceView,
        previewFrame: SurfaceHolder
    ) {
        // The height follows the ratio's value. For example, a 1080-pixel-wide view with a value
        // of 1.5 gets a fixed size of 1080×1620.
        previewFrame.setFixedSize(
            surfaceView.width,
            (surfaceView.width * aspectRatio.value).toInt()
        )
    }

    /**
     * Ignored until the camera is ready. The new mode only reaches the camera through the rebuilt
     * preview request.
     */
    fun setFlashMode(mode: FlashMode) {
        if (!isCameraReady()) return

        flashState.mode = mode
        updatePreview()
    }

    /**
     * Rebuilds the preview request from scratch with the current settings and replaces the
     * repeating request. A missing device, session or surface releases the whole camera instead of
     * just skipping the update.
     */
    fun updatePreview() {
        val camera = cameraDevice
        val session = captureSession

        if (camera == null || session == null || !getPreviewSurfaceHolder().surface.isValid
        ) {
            Log.w("BaseCameraManager", "Camera components not ready for preview update")
            releaseCamera()
            return
        }
        // isCameraReady also requires imageReader and previewRequestBuilder. So this path only
        // works after startPreview has built the first request.
        val builder = if (!isCameraReady()) {
            Log.w("BaseCameraManager", "Camera not ready for preview request")
            null
        } else {
            cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                addTarget(getPreviewSurfaceHolder().surface)
                applyCaptureSettings(this)
            }
        }

        if (builder == null) {
            Log.w("BaseCameraManager", "Failed to create preview request")
            return
        }

        previewRequestBuilder = builder

        // setRepeatingRequest replaces whatever repeating request was running, including a
        // recording one.
        try {
            captureSession!!.setRepeatingRequest(previewRequestBuilder!!.build(), CaptureCallback(this, 2), cameraHandler)
        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Failed to update preview request: ${e.message}", e)
            releaseCamera()
        }
    }

    /**
     * Applies the settings in a fixed order: flash, clearing of region and focus keys, focus mode
     * by ordinal, exposure, white balance, zoom crop, and finally the AE unlock and the default AF
     * mode. Later steps can overwrite keys set by earlier ones; for example, focus branch 1 sets
     * CONTROL_AE_MODE again, and the exposure block then sets it once more.
     */
    fun applyCaptureSettings(builder: CaptureRequest.Builder) {
        // Flash settings
        when (flashState.mode) {
            FlashMode.ON -> {
                // TORCH keeps the LED lit for every frame of the preview, not only at capture
                // time, because this request becomes the repeating preview.
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                builder.set(
                    CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH
                )
                Log.d("FlashManager", "Mode: ON | AE_MODE=ON, FLASH_MODE=TORCH")
            }

            FlashMode.OFF -> {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                builder.set(
                    CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF
                )
                Log.d("FlashManager", "Mode: OFF | AE_MODE=ON, FLASH_MODE=OFF")
            }
        }

        // Throws if initializeCamera has not set the characteristics. Every request builder passes
        // through here.
        val characteristics = cameraCharacteristics!!

        //  Reset các trường AF nếu không dùng
        builder.set(CaptureRequest.CONTROL_AF_REGIONS, null)
        builder.set(CaptureRequest.CONTROL_AE_REGIONS, null)
        builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, null)
        builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, null)
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, null)

        // The branch is chosen by the ordinal of focusState.state. Ordinal 0, or any value outside
        // 1..4, sets no AF mode here and gets CONTINUOUS_PICTURE at the end of this method.
        when (focusState.state.ordinal) {
            // Auto focus with face detection
            1 -> {
                val afAvailableModes =
                    characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
                        ?: intArrayOf()
                // Both sides of this check set AF_MODE_AUTO. Only the AE mode and face detection
                // depend on whether AUTO is listed.
                if (CaptureRequest.CONTROL_AF_MODE_AUTO in afAvailableModes) {
                    builder.set(
                        CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO
                    )
                    builder.set(
                        CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON
                    )

                    // Tùy chọn: bật face detection nếu hỗ trợ
                    val faceModes =
                        characteristics.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES)
                    // FULL is preferred when both face-detect modes are listed. If neither is
                    // listed, the key stays cleared.
                    if (faceModes != null && (CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE in faceModes ||
                                CaptureRequest.STATISTICS_FACE_DETECT_MODE_FULL in faceModes)
                    ) {
                        builder.set(
                            CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                            if (CaptureRequest.STATISTICS_FACE_DETECT_MODE_FULL in faceModes) CaptureRequest.STATISTICS_FACE_DETECT_MODE_FULL else CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE
                        )
                    }
                } else {
                    // fallback
                    builder.set(
                        CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO
                    )
                }

                builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, null)
            }

            // Macro focus
            2 -> {
                val afAvailableModes =
                    characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
                        ?: intArrayOf()
                when {
                    CaptureRequest.CONTROL_AF_MODE_MACRO in afAvailableModes -> {
                        builder.set(
                            CaptureRequest.CONTROL_AF_MODE,
                            CaptureRequest.CONTROL_AF_MODE_MACRO
                        )
                        builder.set(
                            CaptureRequest.CONTROL_AF_TRIGGER,
                            CaptureRequest.CONTROL_AF_TRIGGER_START
                        )
                    }

                    else -> {
                        // Fallback: dùng MANUAL nếu tự tính điểm gần nhất
                        val minFocusDistance =
                            characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE)
                                ?: 0f
                        // The lens focus distance is in diopters, so the minimum focus distance is
                        // the largest value and focuses closest. A value of 0 means the lens has
                        // fixed focus, so MACRO is requested instead.
                        if (minFocusDistance > 0f) {
                            builder.set(
                                CaptureRequest.CONTROL_AF_MODE,
                                CaptureRequest.CONTROL_AF_MODE_OFF
                            )
                            builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, minFocusDistance)
                        } else {
                            builder.set(
                                CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_MACRO
                            )
                        }
                    }
                }
            }

            // Focus at infinity
            3 -> {
                builder.set(
                    CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF
                )
                // A focus distance of 0 diopters puts focus at infinity. AF is switched off so the
                // lens holds that distance.
                builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, 0f)
            }

            // Auto focus on the center region
            4 -> {
                val afAvailableModes =
                    characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
                        ?: intArrayOf()
                if (CaptureRequest.CONTROL_AF_MODE_AUTO in afAvailableModes) {
                    builder.set(
                        CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_AUTO
                    )

                    // Cho phép lấy nét 1 vùng customizable
                    val sensorArraySize =
                        characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
                    if (sensorArraySize != null) {
                        // The region is measured from the array's own origin. For a 4000×3000
                        // array the centre is (2000, 1500), so the 200-pixel square starts at
                        // (1900, 1400).
                        val centerX = sensorArraySize.width() / 2
                        val centerY = sensorArraySize.height() / 2
                        val regionSize = 200
                        val left = centerX - regionSize / 2
                        val top = centerY - regionSize / 2
                        val rectangle = MeteringRectangle(
                            left, top, regionSize, regionSize, MeteringRectangle.METERING_WEIGHT_MAX
                        )

                        builder.set(CaptureRequest.CONTROL_AF_REGIONS, arrayOf(rectangle))
                    }
                } else {
                    builder.set(
                        CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO
                    )
                }

                builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, null)
            }
        }

        Log.d("FocusManager", "Applied focus mode: ${focusState.state}")

        // === EXP ===
        val prefs =
            context.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
        // When the preference is false, the stored manual exposure state is ignored and only
        // exposure compensation applies.
        val useManualAmp: Boolean = prefs.getBoolean("USE_MANUAL_AMP", false)
        if (useManualAmp) {
            // enabled == true keeps auto exposure. Manual time and ISO apply only when enabled is
            // false, which is what setManualExposureValue sets.
            if (manualExposureState.enabled) {
                builder.set(
                    CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON
                )
            } else {
                val progress = manualExposureState.level
                val minExposure = 5_000_000L
                val maxExposure = 100_000_000L
                // Level maps linearly onto both ranges. For example, level 50 gives 5,000,000 +
                // 95,000,000 × 50 / 100 = 52,500,000 ns and ISO 100 + 3100 × 0.5 = 1650. The Long
                // math keeps the product from overflowing.
                val exposureTime = (minExposure + (maxExposure - minExposure) * progress / 100)
                val minISO = 100
                val maxISO = 3200
                val iso = (minISO + (maxISO - minISO) * (progress / 100f)).toInt()
                builder.set(
                    CaptureRequest.CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_OFF
                )
                builder.set(
                    CaptureRequest.SENSOR_SENSITIVITY,
                    iso
                )
                builder.set(
                    CaptureRequest.SENSOR_EXPOSURE_TIME,
                    exposureTime
                )
            }
        } else {
            // The scale is truncated to an Int and sent as a count of the device's compensation
            // steps. It is not clamped to the device's compensation range here.
            val exposureCompensationValue = exposureState.scale.toInt()
            builder.set(
                CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON
            )
            builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, exposureCompensationValue)
        }

        builder.set(CaptureRequest.CONTROL_AWB_MODE, whiteBalanceState.value)
        // The crop is built from zoomState's own characteristics, which are set alongside
        // cameraCharacteristics when a camera is chosen.
        zoomState.characteristics?.let { characteristics ->
            val activeRect: Rect? =
                characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
            if (activeRect != null) {
                var zoom = zoomState.zoom
                // Zoom is capped at minZoom, which holds the device's maximum digital zoom. With a
                // cap of 8, a stored zoom of 50 crops as if it were 8.
                if (zoom > zoomState.minZoom) zoom = zoomState.minZoom

                val centerX = activeRect.centerX()
                val centerY = activeRect.centerY()
                // The half-width of the crop is half the array width divided by zoom. On a
                // 4000×3000 array at zoom 2, cropW is 1000 and cropH is 750, which gives a crop of
                // (1000, 750)–(3000, 2250) around the centre.
                val cropW = (activeRect.width() * 0.5f / zoom).toInt()
                val cropH = (activeRect.height() * 0.5f / zoom).toInt()

                val zoomRegion = Rect(
                    centerX - cropW,
                    centerY - cropH,
                    centerX + cropW,
                    centerY + cropH
                )

                builder.set(CaptureRequest.SCALER_CROP_REGION, zoomRegion)

            }
        }

        // These lines run after the focus branch above. CONTINUOUS_PICTURE is set as the AF mode
        // only when no focus branch chose one. The regions and focus distance set by that branch
        // stay in the request.
        builder.set(CaptureRequest.CONTROL_AE_LOCK, false)
        if (focusState.state.ordinal !in 1..4) builder.set(
            CaptureRequest.CONTROL_AF_MODE,
            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
        )

        return
    }

    fun setManualExposureEnabled(enabled: Boolean) {
        if (!isCameraReady()) return

        manualExposureState.enabled = enabled
        updatePreview()
    }

    /**
     * Setting a value always switches to manual time and ISO. Progress is clamped to 0..100,
     * matching the divisor in applyCaptureSettings.
     */
    fun setManualExposureValue(progress: Int) {
        if (!isCameraReady()) return
        manualExposureState.enabled = false
        manualExposureState.level = progress.coerceIn(0, 100)
        updatePreview()
    }

    /**
     * Returns 1 without changing anything when the camera is not ready.
     */
    fun setZoomLevel(levelProgress: Int): Float {
        if (!isCameraReady()) return 1f

        val level = levelProgress.coerceIn(1, 100)
        val maxZoom = zoomState.maxZoom

        // Maps level 1..100 linearly onto 1..maxZoom. With maxZoom 100, level 50 gives 99 / 99 ×
        // 49 + 1 = 50. The returned value is not capped, but applyCaptureSettings caps the crop at
        // minZoom.
        val zoomValue = ((maxZoom - 1f) / 99f * (level - 1) + 1f)
            .coerceIn(1f, maxZoom)

        zoomState.zoom = zoomValue
        val minZoom = zoomState.minZoom
        // step is the zoom relative to minZoom when the zoom is above it. For example, zoom 50
        // with minZoom 8 gives 6.25; at or below minZoom, step is 1.
        zoomState.step = if (zoomValue > minZoom) zoomValue / minZoom else 1f

        updatePreview()
        return zoomValue
    }

    fun setWhiteBalanceMode(mode: WhiteBalanceMode) {
        if (!isCameraReady()) return

        // Maps each app mode onto one Camera2 AWB constant, which applyCaptureSettings writes
        // unchanged.
        val androidWb = when (mode) {
            WhiteBalanceMode.DEFAULT -> CaptureRequest.CONTROL_AWB_MODE_AUTO
            WhiteBalanceMode.GLOAM -> CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT
            WhiteBalanceMode.SPIKE -> CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT
            WhiteBalanceMode.DAYLIGHT -> CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT
            WhiteBalanceMode.FOGGY -> CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT
        }

        whiteBalanceState.value = androidWb
        updatePreview()
    }


    /**
     * applyCaptureSettings doesn't read colorMatrix: the preview shows the filter in the overlay,
     * and the saved shots get it from CapturePhotoWriter and CollagePhotoProcessor.
     */
    fun setColorFilter(matrix: ColorMatrix?) {
        // Only the overlay receives the matrix. The stored field is what photo processing reads
        // later.
        colorMatrix = matrix
        if (matrix != null) {
            filterOverlay?.setFilter(matrix)
        } else {
            filterOverlay?.setFilter(null)
        }
    }

    /**
     * Returns at once if a start is already running. The work runs on the main dispatcher of the
     * lifecycle scope.
     */
    fun startCamera(onCameraReady: () -> Unit) {
        if (isStarting) {
            Log.w("BaseCameraManager", "Camera is already starting...")
            return
        }
        isStarting = true

        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            runCameraStart(onCameraReady)
        }

    }

    /**
     * Requires the characteristics that initializeCamera set. Old components are closed in the
     * order session, device, reader. Then the device is opened with a retry count of 0. The reader
     * is created before the session because the session needs the reader's surface. Any exception
     * releases the camera, and onCameraReady then never runs.
     */
    private suspend fun runCameraStart(
        onCameraReady: () -> Unit
    ) {
        if (cameraCharacteristics == null) {
            Log.w("BaseCameraManager", "Camera characteristics not initialized")
            isStarting = false
            return
        }
        try {
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
            imageReader?.close()
            imageReader = null
            cameraDevice = openCamera(0)
            setupImageReader()
            captureSession = createCaptureSession(
                arrayListOf(getPreviewSurfaceHolder().surface, imageReader!!.surface)
            )
            startPreview(onCameraReady)
        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error starting camera: ${e.message}", e)
            releaseCamera()
        } finally {
            isStarting = false
        }
    }

    fun switchCamera(
        previewFrame: SurfaceHolder,
        surfaceView: AutoFitSurfaceView,
        onComplete: () -> Unit,
        onError: () -> Unit
    ) {
        val currentState = lifecycleOwner.lifecycle.currentState
        if (!currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            Log.w("BaseCameraManager", "Lifecycle not in RESUMED state, aborting switchCamera")
            return
        }

        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            runSwitchCamera(surfaceView, previewFrame, onComplete, onError)
        }
    }

    /**
     * Closes the current camera, toggles the facing stored in preferences, opens the first camera
     * with the new facing, and rebuilds the reader, session and preview. The new facing is saved
     * before the open, so it stays toggled even when onError runs.
     */
    private suspend fun runSwitchCamera(
        surfaceView: AutoFitSurfaceView,
        previewFrame: SurfaceHolder,
        onComplete: () -> Unit,
        onError: () -> Unit
    ) {
        try {
            isCameraOpen = false
            cameraDevice?.close()
            cameraDevice = null
            captureSession?.close()
            captureSession = null
            imageReader?.close()
            imageReader = null

            val prefs = context.getSharedPreferences(
                "Rolling_Icon_SharePreference",
                Context.MODE_PRIVATE
            )
            val currentFacing = prefs.getInt("VALUE_CAMERA_FACING", CameraCharacteristics.LENS_FACING_BACK)
            val newFacing = if (currentFacing == CameraCharacteristics.LENS_FACING_BACK) {
                CameraCharacteristics.LENS_FACING_FRONT
            } else {
                CameraCharacteristics.LENS_FACING_BACK
            }
            prefs.edit().putInt("VALUE_CAMERA_FACING", newFacing).apply()

            // If no camera reports the requested facing, the first id is used, so a device with a
            // single camera reopens that camera. first() throws when the device lists no cameras.
            cameraId = getCameraManager().cameraIdList.find {
                val chars = getCameraManager().getCameraCharacteristics(it)
                chars.get(CameraCharacteristics.LENS_FACING) == newFacing
            } ?: getCameraManager().cameraIdList.first()
            cameraCharacteristics = getCameraManager().getCameraCharacteristics(cameraId!!)

            val characteristics = cameraCharacteristics!!
            zoomState.characteristics = characteristics
            val maxDigitalZoom =
                characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 1f
            zoomState.minZoom = maxDigitalZoom
            // maxZoom is the larger of 100 and the device's maximum digital zoom. A device limit
            // of 10 gives maxZoom 100 and minZoom 10.
            zoomState.maxZoom = if (100f < maxDigitalZoom) maxDigitalZoom else 100f
            zoomState.zoom = 1f
            zoomState.step = 1f
            lensState.updateSizes(characteristics)

            cameraDevice = openCamera(0)

            setupImageReader()
            captureSession = createCaptureSession(
                arrayListOf(getPreviewSurfaceHolder().surface, imageReader!!.surface)
            )
            // Resizes the surface again for the stored ratio. The resize is launched separately,
            // so it can finish after the preview has started.
            setAspectRatio(settingsState.aspectRatio, previewFrame, surfaceView)

            startPreview(onComplete)
        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error switching camera: ${e.message}", e)
            releaseCamera()
            onError()
        }
    }

    /**
     * The size comes from the saved photo resolution and the format from the constructor. The
     * reader holds at most 3 images, the same as pendingImages, so images must be closed before
     * more can arrive.
     */
    fun setupImageReader() {
        val resolution = PreferenceHelper.getPhotoResolution(context)
        Log.e("BaseCameraManager", "setupImageReaderByResolution: $resolution")
        imageReader = ImageReader.newInstance(
            resolution.width,
            resolution.height,
            imageFormat,
            3
        )
    }

    fun startRecording(callback: VideoReskinCallback) {
        // Cancels every child of the lifecycle scope, including any touch-focus job and anything
        // else launched there, before recording starts.
        lifecycleOwner.lifecycleScope.coroutineContext.cancelChildren()
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            runStartRecording(callback)
        }
    }

    /**
     * Prepares the recorder first, because prepareRecorder needs the still-ready session. Then the
     * session is replaced by one with the preview and recorder surfaces and no ImageReader, and
     * the record request is started before the recorder itself. Every failure releases the
     * recorder and closes the session, leaving no session until one is created again.
     */
    private suspend fun runStartRecording(callback: VideoReskinCallback) {
        if (!isCameraReady()) {
            Log.w("BaseCameraManager", "Camera not ready, cannot start recording")
            return
        }

        try {
            // Chuẩn bị MediaRecorder
            if (!prepareRecorder(
                    ResolutionManager.DEFAULT_WIDTH,
                    ResolutionManager.DEFAULT_HEIGHT,
                    ResolutionManager.DEFAULT_BIRRATE
                )
            ) {
                throw IllegalStateException("Failed to prepare MediaRecorder")
            }

            // Đóng session hiện tại
            captureSession?.close()
            captureSession = null

            // Tạo danh sách target
            val targets = ArrayList<Surface>().apply {
                add(getPreviewSurfaceHolder().surface)
                val recorderSurface = mediaRecorder?.surface
                    ?: throw IllegalStateException("MediaRecorder surface is null")
                add(recorderSurface)
            }

            // Tạo session mới
            captureSession = createCaptureSession(targets)

            // Kiểm tra builder không null
            previewRequestBuilder = createRecordingRequest()
                ?: throw IllegalStateException("PreviewRequestBuilder is null")
            // imageReader stays non-null, so isCameraReady still passes during recording even
            // though the reader's surface is not in this session.
            captureSession!!.setRepeatingRequest(previewRequestBuilder!!.build(), null, cameraHandler)

            // Bắt đầu recording
            mediaRecorder?.apply {
                try {
                    start()
                    isRecording = true
                    Log.d("BaseCameraManager", "Recording started successfully")
                } catch (e: Exception) {
                    Log.e("BaseCameraManager", "MediaRecorder failed to start: ${e.message}", e)
                    callback.onError("Failed to start recording")
                    release()
                    mediaRecorder = null
                    closeSession()
                    return
                }
            }
        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error starting recording: ${e.message}", e)
            callback.onError("Recording failed: ${e.message}")
            mediaRecorder?.release()
            mediaRecorder = null
            closeSession()
        }
    }

    /**
     * Performs the same checks as isCameraReady, except that it does not require imageReader or
     * previewRequestBuilder.
     */
    fun isReadyForRequest(): Boolean {
        return if (cameraDevice == null
            || captureSession == null
            || !getPreviewSurfaceHolder().surface.isValid
            || isReleased
            || !cameraManager.isInitialized()
        ) {
            Log.w(
                "BaseCameraManager",
                "Camera not ready for request: camera=${cameraDevice != null}, session=${captureSession != null}, surfaceValid=${getPreviewSurfaceHolder().surface.isValid}, isCameraReleased=$isReleased"
            )
            false
        } else {
            true
        }
    }

    fun closeSession() {
        try {
            captureSession?.close()
            captureSession = null
        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error cleaning up session: ${e.message}", e)
        }
    }

    /**
     * Uses 60 fps when an AVC encoder accepts the size, 60 fps and the given bit rate together,
     * and 30 fps otherwise. The bitRateAudio argument goes to setVideoEncodingBitRate.
     */
    fun prepareRecorder(
        width: Int,
        height: Int,
        bitRateAudio: Int
    ): Boolean {
        if (!isCameraReady()) return false
        val defaultFps = 60
        val backupFps = 30
        val fps = if (isRecordingSupported(width, height, defaultFps, bitRateAudio)) {
            defaultFps
        } else {
            backupFps
        }

        try {
            // The field is assigned before configuration, so if a setter or prepare() throws, the
            // catch can release the half-built recorder. The setters follow MediaRecorder's
            // required order: sources, output format, file, encoders, then prepare.
            mediaRecorder = MediaRecorder().also { mediaRecorder = it }.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setVideoSource(MediaRecorder.VideoSource.SURFACE)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setOutputFile(outputFile!!.absolutePath)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                setVideoSize(width, height)
                setVideoFrameRate(fps)
                setVideoEncodingBitRate(bitRateAudio)
                // The orientation hint is the live orientation at prepare time. It defaults to 0
                // when nothing has been observed yet.
                setOrientationHint(orientationLiveData?.value ?: 0)
                prepare()
            }
            return true
        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error preparing MediaRecorder: ${e.message}", e)
            mediaRecorder?.release()
            mediaRecorder = null
            return false
        }
    }

    /**
     * Decodes only plane 0, which holds the whole compressed stream for JPEG images. For other
     * formats BitmapFactory returns null. Reading the bytes advances the plane buffer's position.
     */
    fun imageToBitmap(image: Image): Bitmap? {
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Suspends until the session reports onConfigured or onConfigureFailed on cameraHandler. If
     * there is no open device, it fails at once.
     */
    suspend fun createCaptureSession(list: ArrayList<Surface>): CameraCaptureSession =
        suspendCancellableCoroutine<CameraCaptureSession> { cont: CancellableContinuation<CameraCaptureSession> ->
            val device = cameraDevice
            if (device == null) {
                cont.resumeWithException(IllegalStateException("Camera device is null"))
                return@suspendCancellableCoroutine
            }
            device.createCaptureSession(list.toList(), object :
                CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    cont.resume(session)
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    Log.w("TAG", "onConfigureFailed")
                    if (cont.isActive) cont.resumeWithException(IllegalStateException("Session configuration failed"))
                }
            }, cameraHandler)
        }


    /**
     * Returns true for the first AVC encoder that accepts the size, the frame rate and the bit
     * rate. An exception from any encoder ends the whole search with false instead of trying the
     * next one.
     */
    fun isRecordingSupported(
        width: Int,
        height: Int,
        frameRate: Int,
        bitRateAudio: Int
    ): Boolean {
        if (!isCameraReady()) return false

        val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
        for (codecInfo in codecList.codecInfos) {
            if (!codecInfo.isEncoder || !codecInfo.name.contains("avc", ignoreCase = true)) continue
            val isSupported = try {
                val caps = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC)
                val videoCaps = caps.videoCapabilities
                val isSizeSupported = videoCaps.isSizeSupported(width, height)
                val frameRates = videoCaps.getSupportedFrameRatesFor(width, height)
                // getSupportedFrameRatesFor returns a Range<Double>, so the frame rate is
                // converted to Double for the range check.
                val isFrameRateSupported = frameRate.toDouble() in frameRates
                val bitrateRange = videoCaps.bitrateRange
                val isBitrateSupported = bitRateAudio in bitrateRange

                isSizeSupported && isFrameRateSupported && isBitrateSupported
            } catch (e: Exception) {
                Log.e("TAG1234", "Error checking codec ${codecInfo.name}: ${e.message}")
                return false
            }
            if (isSupported) return true
        }
        return false
    }

    /**
     * TEMPLATE_RECORD targets both the preview surface and the recorder's surface, and carries the
     * same user settings as the preview.
     */
    fun createRecordingRequest(): CaptureRequest.Builder? {
        if (!isCameraReady() || mediaRecorder == null) {
            Log.w("BaseCameraManager", "Camera or recorder not ready for recording request")
            return null
        }
        val camera = cameraDevice!!
        val builder = camera.createCaptureRequest(
            CameraDevice.TEMPLATE_RECORD
        ).apply {
            addTarget(getPreviewSurfaceHolder().surface)

            mediaRecorder?.surface?.let(::addTarget)
            applyCaptureSettings(this)

        }
        return builder
    }

    /** Reports the elapsed seconds to [recordingTimerCallback] once a second while recording. */
    suspend fun updateRecordingTimer() {
        var seconds = 0
        // Reports 0 at once and then once a second. Because this is a do-while loop, at least one
        // report is made even when recording has not started.
        do {
            recordingTimerCallback?.invoke(seconds++)
            kotlinx.coroutines.delay(1000)
        } while (isRecording)
    }

    /**
     * The focus overlay holds this same gridState (set in initializeCamera), so redrawing it is
     * enough to show the new grid.
     */
    fun setGridType(type: GridMode) {
        gridState.style = type
        focusOverlay?.invalidate()
    }

    fun stopRecording(onStopRecording: (File) -> Unit) {
        if (!isRecording || mediaRecorder == null) {
            Log.w("BaseCameraManager", "Not recording or mediaRecorder null")
            return
        }

        // Cancels the other lifecycle-scope children first. A timer coroutine launched in that
        // scope stops here.
        lifecycleOwner.lifecycleScope.coroutineContext.cancelChildren()
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            runStopRecording(onStopRecording)
        }
    }

    /**
     * After the recorder is stopped and released, the session is rebuilt with the preview and
     * reader surfaces so that photos work again. onStopRecording runs on the IO dispatcher. If any
     * step throws, no session is rebuilt and outputFile is kept.
     */
    private suspend fun runStopRecording(onStopRecording: (File) -> Unit) {
        try {
            mediaRecorder?.apply {
                stop()
                reset()
                release()
            }
            mediaRecorder = null
            isRecording = false
            closeSession()

            captureSession = createCaptureSession(
                arrayListOf(getPreviewSurfaceHolder().surface, imageReader!!.surface)
            )
            resetPreviewRequest()

            outputFile?.let { onStopRecording(it) }
            outputFile = null
        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error stopping recording: ${e.message}", e)
            mediaRecorder?.release()
            mediaRecorder = null
            isRecording = false
            closeSession()
        }
    }

    /**
     * Detaches the photo listener and empties the image queue, then starts a fresh preview request
     * that has only the preview surface as its target.
     */
    fun resetPreviewRequest() {
        if (!isCameraReady()) {
            Log.w("BaseCameraManager", "Camera not ready, cannot reset state")
            return
        }
        imageReader?.setOnImageAvailableListener(null, null)
        pendingImages.clear()

        // Reached only after isCameraReady has passed. Its early return stops the request from
        // being built without a device.
        val camera = cameraDevice ?: run {
            Log.e("BaseCameraManager", "Camera is null before creating request")
            return
        }

        previewRequestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
            addTarget(getPreviewSurfaceHolder().surface)
            applyCaptureSettings(this)
        }

        try {
            captureSession!!.setRepeatingRequest(
                previewRequestBuilder!!.build(),
                null,
                cameraHandler
            )
        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Failed to restore preview: ${e.message}", e)
            releaseCamera()
        }
    }

    /**
     * Builds the first preview request, which is what makes isCameraReady true. onCameraReady runs
     * only after the repeating request has been accepted.
     */
    fun startPreview(onCameraReady: () -> Unit) {
        if (cameraDevice == null || captureSession == null || !getPreviewSurfaceHolder().surface.isValid
        ) {
            Log.w("BaseCameraManager", "Camera components not ready for preview")
            releaseCamera()
            return
        }

        try {
            previewRequestBuilder = cameraDevice!!.createCaptureRequest(
                CameraDevice.TEMPLATE_PREVIEW
            ).apply {
                addTarget(getPreviewSurfaceHolder().surface)
                applyCaptureSettings(this)
            }

            captureSession!!.setRepeatingRequest(
                previewRequestBuilder!!.build(),
                null,
                cameraHandler
            )
            onCameraReady.invoke()
        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error starting preview: ${e.message}", e)
            releaseCamera()
        }
    }

    /**
     * Closes the session, device, reader and recorder and clears the flags. The threads, sensors
     * and isReleased are left to onDestroy and onStart.
     */
    fun releaseCamera() {
        try {
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
            imageReader?.close()
            imageReader = null
            previewRequestBuilder = null
            mediaRecorder?.release()
            mediaRecorder = null
            isRecording = false
            isCameraOpen = false
        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error cleaning up resources: ${e.message}", e)
        }
    }

    /**
     * Uses the rotation-vector sensor at UI rate. If the device has no such sensor, nothing is
     * registered. onDestroy unregisters the listener.
     */
    fun registerSensorListener(listener: PositionListener) {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager?.let {
            it.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let { sensor ->
                sensorListener = OrientationListener(listener)
                it.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
            }
        }
    }

    /**
     * Restarts only when the surface is already valid. Otherwise the surfaceChanged callback from
     * initializeCamera reports readiness later.
     */
    override fun onStart(owner: LifecycleOwner) {
        isReleased = false
        if (getPreviewSurfaceHolder().surface.isValid) {
            startCamera { }
        }
    }

    /**
     * Suspends until a still image arrives or the capture fails. The STILL_CAPTURE request targets
     * only the reader. The shared AtomicBoolean decides which path resumes: the error paths here
     * and processAndDequeueImage each take it with compareAndSet before resuming.
     */
    suspend fun takePhoto(): CombinedCaptureResult = suspendCoroutine { cont ->
        if (!isCameraReady()) {
            Log.w("BaseCameraManager", "Camera not ready, cannot take photo")
            cont.resumeWithException(IllegalStateException("Camera not ready"))
        } else if (isCapturing) {
            cont.resumeWithException(IllegalStateException("Already capturing"))
        } else {
            isCapturing = true

            val isTimeout = AtomicBoolean(false)
            val runnable = ImageDequeueTimeoutRunnable(isTimeout, this, cont)
            try {
                pendingImages.clear()
                imageReader?.setOnImageAvailableListener(
                    ImageAvailableListener(this),
                    imageReaderHandler
                )
                val session = captureSession
                // session.device is the CameraDevice that created this session. A null session
                // gives a null builder and the "Failed to create capture request" error.
                val previewBuilder = session?.device?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
                if (previewBuilder != null) {
                    previewBuilder.addTarget(imageReader!!.surface)
                    applyCaptureSettings(previewBuilder)
                    // previewRequestBuilder is refreshed as a preview request with the current
                    // settings. It targets the preview surface, and unlockAeAf and the
                    // touch-focus methods reuse it.
                    previewRequestBuilder = session!!.device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                        addTarget(getPreviewSurfaceHolder().surface)
                        applyCaptureSettings(this)
                    }
                    captureSession?.capture(
                        previewBuilder.build(),
                        PhotoCaptureCallback(this, runnable, cont, isTimeout),
                        cameraHandler
                    )
                } else {
                    cont.resumeWithException(IllegalStateException("Failed to create capture request"))
                }
            } catch (e: CameraAccessException) {
                Log.e("BaseCameraManager", "Camera access error during capture: ${e.message}", e)
                releaseCamera()
                // If another path has already claimed the flag, the error is only logged and the
                // continuation is left to that path.
                if (isTimeout.compareAndSet(false, true)) {
                    isCapturing = false
                    cont.resumeWithException(e)
                }
            } catch (e: Exception) {
                Log.e("BaseCameraManager", "Unexpected error during capture: ${e.message}", e)
                releaseCamera()
                if (isTimeout.compareAndSet(false, true)) {
                    isCapturing = false
                    cont.resumeWithException(e)
                }
            }
        }
    }

    /**
     * The first call creates the CameraManager, which the isInitialized checks in the readiness
     * methods depend on.
     */
    fun getCameraManager(): CameraManager {
        return cameraManager.value
    }

    /**
     * Edits the last stored preview builder in place rather than building a new one. So the cancel
     * trigger, continuous AF and AE unlock also stay in that builder for its later uses, such as
     * the touch-focus captures.
     */
    fun unlockAeAf() {
        if (!isCameraReady()) {
            Log.w("BaseCameraManager", "Camera not ready, cannot unlock AE/AF")
            return
        }

        try {
            previewRequestBuilder?.apply {
                // Hủy lệnh khóa lấy nét hiện tại
                set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)

                // Quay lại chế độ lấy nét liên tục mặc định của camera
                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)

                // Mở khóa phơi sáng để camera tự động điều chỉnh
                set(CaptureRequest.CONTROL_AE_LOCK, false)
            }
            // Yêu cầu preview liên tục với cập nhật
            captureSession?.setRepeatingRequest(
                previewRequestBuilder!!.build(),
                null,
                cameraHandler
            )
        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error unlocking AE/AF: ${e.message}", e)
            releaseCamera()
        }
    }

    /**
     * Copies the event because the framework may recycle the original after dispatch. The copy is
     * recycled when the background job ends, even on failure.
     */
    fun handleTouchFocus(event: MotionEvent, surfaceView: AutoFitSurfaceView) {
        if (!isCameraReady()) {
            Log.w("BaseCameraManager", "Camera not ready, cannot handle focus")
            return
        }
        val eventCopy = MotionEvent.obtain(event)
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            try {
                runTouchFocus(eventCopy, surfaceView)
            } finally {
                eventCopy.recycle()
            }
        }
    }

    /**
     * Runs on a background dispatcher. It shows the focus animation on the UI thread, converts the
     * tap to preview fractions and a sensor region, unlocks AE/AF, and sends a one-shot cancel.
     * Then it sends a one-shot AUTO focus with the region and a START trigger. The region and
     * trigger stay in previewRequestBuilder afterwards.
     */
    private fun runTouchFocus(
        event: MotionEvent,
        surfaceView: AutoFitSurfaceView
    ) {
        try {
            val x = event.x
            val y = event.y

            surfaceView.post(FocusAnimationRunnable(x, y, this))

            val mapper = SurfaceTouchMapper(surfaceView.holder)

            val previewCoords = mapper.map(x, y)

            val previewX = previewCoords.first
            val previewY = previewCoords.second

            val afRegion = createMeteringRectangle(previewX, previewY, cameraCharacteristics!!)

            // unlockAeAf can release the camera on error. The following !! dereferences would then
            // throw, and the catch releases the camera again.
            unlockAeAf()

            previewRequestBuilder!!.set(
                CaptureRequest.CONTROL_AF_TRIGGER,
                CameraMetadata.CONTROL_AF_TRIGGER_CANCEL
            )
            captureSession!!.capture(previewRequestBuilder!!.build(), null, cameraHandler)
            previewRequestBuilder?.apply {
                set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO)
                set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_AUTO // Dùng AUTO, không khóa
                )
                set(CaptureRequest.CONTROL_AF_REGIONS, arrayOf(afRegion))
                set(CaptureRequest.CONTROL_AE_REGIONS, arrayOf(afRegion))
                set(CaptureRequest.CONTROL_AE_LOCK, false)
                set(
                    CaptureRequest.CONTROL_AF_TRIGGER,
                    CameraMetadata.CONTROL_AF_TRIGGER_START
                )
            }
            captureSession?.capture(
                previewRequestBuilder!!.build(),
                CaptureCallback(this, 0),
                cameraHandler
            )

        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error handling lock focus: ${e.message}", e)
            releaseCamera()
        }
    }

    /**
     * Does the same work as runTouchFocus, but synchronously on the caller's thread and without
     * copying the event.
     */
    fun handleLockFocus(event: MotionEvent, surfaceView: AutoFitSurfaceView) {
        if (!isCameraReady()) {
            Log.w("BaseCameraManager", "Camera not ready, cannot handle lock focus")
            return
        }

        try {
            val x = event.x
            val y = event.y

            surfaceView.post(FocusAnimationRunnable(x, y, this))

            val mapper = SurfaceTouchMapper(surfaceView.holder)
            val previewCoords = mapper.map(x, y)
            val previewX = previewCoords.first
            val previewY = previewCoords.second

            val afRegion = createMeteringRectangle(previewX, previewY, cameraCharacteristics!!)

            unlockAeAf()

            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AF_TRIGGER,
                CameraMetadata.CONTROL_AF_TRIGGER_CANCEL
            )
            captureSession?.capture(previewRequestBuilder!!.build(), null, cameraHandler)

            previewRequestBuilder?.apply {
                set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
                set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CameraMetadata.CONTROL_AF_MODE_AUTO
                )
                set(CaptureRequest.CONTROL_AF_REGIONS, arrayOf(afRegion))
                set(CaptureRequest.CONTROL_AE_REGIONS, arrayOf(afRegion))
                set(CaptureRequest.CONTROL_AE_LOCK, false)
                set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)
            }
            captureSession?.capture(
                previewRequestBuilder!!.build(),
                CaptureCallback(this, 0),
                cameraHandler
            )

        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error handling lock focus: ${e.message}", e)
            releaseCamera()
        }
    }

    /**
     * quitSafely lets the already queued callbacks finish, and join waits for each thread to end.
     * The camera device itself is not closed here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        try {
            sensorManager?.unregisterListener(sensorListener)
            sensorManager = null
            sensorListener = null
            cameraThread?.quitSafely()
            cameraThread?.join()
            cameraThread = null
            cameraHandler = null
            imageReaderThread?.quitSafely()
            imageReaderThread?.join()
            imageReaderThread = null
            imageReaderHandler = null
            shutterSound?.release()
            shutterSound = null
            shutterState.timer?.cancel()
            shutterState.timer = null
        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error clearing camera resources", e)
        }
    }

    /**
     * Converts a touch point into fractions of the surface frame. For example, (540, 720) on a
     * 1080×1440 frame gives (0.5, 0.5). A zero-sized frame gives infinite or NaN fractions.
     */
    class SurfaceTouchMapper(val holder: SurfaceHolder) {
        fun map(x: Float, y: Float): Pair<Float, Float> {
            val width = holder.surfaceFrame.width()
            val height = holder.surfaceFrame.height()
            return Pair(x / width, y / height)
        }
    }

    companion object {
        /**
         * Clamps to 0..100 and scales to the window's 0..1 brightness. For example, 75 becomes
         * 0.75.
         */
        fun setWindowBrightness(activity: Activity, brightness: Int) {
            val window = activity.window
            val attributes = window.attributes
            val step = brightness.coerceIn(0, 100)
            attributes.screenBrightness = step / 100f
            window.attributes = attributes
        }

        fun createMeteringRectangle(
            x: Float,
            y: Float,
            characteristics: CameraCharacteristics,
        ): MeteringRectangle {
            // x and y are fractions of the portrait preview. The sensor is turned by its orientation
            // (90 at the back; 270 at the front, whose preview is also mirrored), so the preview's
            // height runs along the sensor's width. For example, (0.25, 0.25) at the back of a
            // 4000×3000 array is centred at (1000, 2250).
            val array = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)!!
            val sensorX = if (characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) == 270) 1f - y else y
            val rectSize = 300
            // Active-array pixels, with the rectangle kept inside the array.
            fun toSensorCoord(v: Float, size: Int) = ((v * size).toInt() - rectSize / 2).coerceIn(0, size - rectSize)

            val left = toSensorCoord(sensorX, array.width())
            // Near edges the rectangle is pushed back inside the array. A tap at x = 0 gives 1 − 0
            // = 1, so on a 3000-high array the top is 3000 − 150 = 2850, clamped to 2700. An array
            // side smaller than 300 makes coerceIn throw.
            val top = toSensorCoord(1f - x, array.height())

            return MeteringRectangle(
                left, top, rectSize, rectSize,
                MeteringRectangle.METERING_WEIGHT_MAX
            )
        }

        /**
         * Pairs the still image with its capture metadata. Closing it closes the image and hands
         * the buffer back to the reader, which holds only 3 images.
         */
        data class CombinedCaptureResult(
            val image: Image,
            val metadata: CaptureResult,
            @JvmField val orientation: Int,
            @JvmField val format: Int
        ) : Closeable {
            override fun close() = image.close()
        }

        const val INITIAL_VALUE = 0
    }


    /**
     * Initializes the camera with the given SurfaceHolder and AutoFitSurfaceView, setting up the necessary components.
     * @param previewFrame The SurfaceHolder for the camera preview.
     * @param surfaceView The AutoFitSurfaceView for the camera preview view.
     * @param focusOverlay The FocusOverlayView for the camera.
     * @param filterOverlay The FilterOverlayView for the camera.
     * @param onCameraReady A callback to be invoked when the camera is ready.
     */
    fun initializeCamera(
        previewFrame: SurfaceHolder,
        surfaceView: AutoFitSurfaceView,
        focusOverlay: FocusOverlayView,
        filterOverlay: FilterOverlayView,
        onCameraReady: () -> Unit
    ) {

        // Prepares the camera without opening it: overlays, the two handler threads, camera
        // choice, zoom limits, lens sizes, a surface callback and orientation tracking.
        // startCamera opens the camera later. Any failure releases the camera components.
        try {
            Log.w("BaseCameraManager", "initializeCamera")
            this.focusOverlay = focusOverlay
            focusOverlay.setGridManager(gridState)
            this.filterOverlay = filterOverlay

            // The threads must exist before any open, session or capture call, because those calls
            // pass these handlers.
            cameraThread = HandlerThread("CameraThread").also { it.start() }
            cameraHandler = Handler(cameraThread!!.looper)

            imageReaderThread = HandlerThread("ImageReaderThread").also { it.start() }
            imageReaderHandler = Handler(imageReaderThread!!.looper)

            val prefs = context.getSharedPreferences(
                "Rolling_Icon_SharePreference",
                Context.MODE_PRIVATE
            )
            val facing =
                prefs.getInt(
                    "VALUE_CAMERA_FACING",
                    CameraCharacteristics.LENS_FACING_BACK
                )
            // Picks the first camera whose facing matches the saved one, falling back to the first
            // id, the same way runSwitchCamera does.
            cameraId = getCameraManager().cameraIdList.find {
                val chars = getCameraManager().getCameraCharacteristics(it)
                chars.get(CameraCharacteristics.LENS_FACING) == facing
            } ?: getCameraManager().cameraIdList.first()

            cameraCharacteristics = getCameraManager().getCameraCharacteristics(cameraId!!)

            val characteristics = cameraCharacteristics!!
            zoomState.characteristics = characteristics
            val maxDigitalZoom =
                characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) ?: 1f
            // Same limits as in runSwitchCamera: minZoom holds the device's maximum digital zoom,
            // and maxZoom is at least 100.
            zoomState.minZoom = maxDigitalZoom
            zoomState.maxZoom = if (100f < maxDigitalZoom) maxDigitalZoom else 100f
            zoomState.zoom = 1f
            zoomState.step = 1f
            lensState.updateSizes(cameraCharacteristics!!)
            // onCameraReady runs on every surfaceChanged, so a resize reports readiness again. The
            // creation and destruction of the surface are not handled.
            getPreviewSurfaceHolder().addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                }

                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int
                ) {
                    Log.d(
                        "BaseCameraManager",
                        "Surface changed: format=$format, width=$width, height=$height"
                    )
                    onCameraReady.invoke()
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                }
            })

            val orientationLiveData = OrientationLiveData(context, cameraCharacteristics!!)
            // Observing keeps the orientation value current for the recorder
            orientationLiveData.observe(lifecycleOwner, Observer { })
            this.orientationLiveData = orientationLiveData

        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error initializing camera: ${e.message}", e)
            releaseCamera()
        }
    }

    /** The preview size chosen for the current ratio (see applyAspectRatio). */
    var previewSize: Size? = null

    /** Reopens the camera after a ratio change; the preview then reports onCameraReady. */
    fun openCamera(previewFrame: SurfaceHolder, ratio: AspectRatio) = startCamera { onCameraReady() }

    /** Called once the preview runs; subclasses decorate their screen. */
    open fun onCameraReady() {}

    /**
     * Created on the first play and released in onDestroy. The next play after that creates a new
     * one.
     */
    private var shutterSound: android.media.MediaActionSound? = null

    fun playShutterSound() = (shutterSound ?: android.media.MediaActionSound().also { shutterSound = it }).play(android.media.MediaActionSound.SHUTTER_CLICK)

    /**
     * Takes queued images until one matches the capture's timestamp, then cancels the timeout and
     * resumes the photo with its relative orientation. Images of other frames are closed.
     */
    suspend fun processAndDequeueImage(
        timestamp: Long?,
        timeoutTask: ImageDequeueTimeoutRunnable,
        claimed: AtomicBoolean,
        cont: kotlin.coroutines.Continuation<Companion.CombinedCaptureResult>,
        result: CaptureResult
    ) {
        // Each poll blocks on the IO dispatcher for at most 100 ms, so the loop keeps rechecking
        // the flag that the timeout task may have claimed. A null timestamp accepts the first
        // image.
        while (!claimed.get()) {
            val image = kotlinx.coroutines.withContext(Dispatchers.IO) {
                pendingImages.poll(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            } ?: continue
            if (timestamp != null && image.timestamp != timestamp) {
                image.close()
                continue
            }
            if (!claimed.compareAndSet(false, true)) { image.close(); return }
            imageReaderHandler?.removeCallbacks(timeoutTask)
            imageReader?.setOnImageAvailableListener(null, null)
            // Closes the other queued images so the 3-image reader can reuse their buffers. The
            // matched image goes to the caller, who must close it.
            pendingImages.forEach { it.close() }
            pendingImages.clear()
            isCapturing = false
            cont.resume(Companion.CombinedCaptureResult(image, result, orientationLiveData?.value ?: 0, image.format))
            return
        }
    }

    /**
     * All conditions must hold. Because previewRequestBuilder is required, a camera whose session
     * is open but whose preview request has not been built by startPreview still counts as not
     * ready.
     */
    fun isCameraReady(): Boolean = (captureSession != null &&
            cameraDevice != null &&
            imageReader != null &&
            previewRequestBuilder != null &&
            getPreviewSurfaceHolder().surface.isValid &&
            !isReleased &&
            cameraManager.isInitialized())
            .also {
                if (!it) {
                    Log.w(
                        "BaseCameraManager",
                        "Camera not ready. session=$captureSession, camera=$cameraDevice, imageReader=$imageReader, previewBuilder=$previewRequestBuilder, surfaceValid=${getPreviewSurfaceHolder().surface.isValid}, released=$isReleased"
                    )
                }
            }

    /**
     * Suspends until the open callback resumes the continuation on cameraHandler. The retry count
     * is passed on so that a failure can be retried through notifyOpenFailure.
     */
    suspend fun openCamera(retryCount: Int): CameraDevice =
        suspendCancellableCoroutine { cont ->
            try {
                getCameraManager().openCamera(
                    cameraId!!,
                    OpenCameraCallback(cont, this, retryCount),
                    cameraHandler
                )
            } catch (exc: CameraAccessException) {
                if (cont.isActive) cont.resumeWithException(exc)
            }
        }

    fun notifyOpenFailure(
        cont: CancellableContinuation<CameraDevice>,
        retryCount: Int,
        failureType: String
    ) {
        // Counts 0, 1 and 2 retry, so there are up to four opens in total. For example, when
        // openCamera(3) fails, this resumes its continuation with "Camera <type> after 3
        // attempts". Each retryCameraOpen catch then passes that error back down to the first
        // caller.
        if (retryCount < 3) {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                retryCameraOpen(retryCount, cont)
            }
        } else {
            if (cont.isActive) {
                cont.resumeWithException(
                    RuntimeException(
                        "Camera $failureType after $retryCount attempts"
                    )
                )
            }
        }
    }

    private suspend fun retryCameraOpen(
        retryCount: Int,
        cont: CancellableContinuation<CameraDevice>
    ) {
        // The retry's device is stored here and also returned to the waiting caller, which assigns
        // it again in runCameraStart or runSwitchCamera.
        if (retryCount < 3) {
            try {
                val newCamera = openCamera(retryCount + 1)
                if (cont.isActive) {
                    this@BaseCameraManager.cameraDevice = newCamera
                    isCameraOpen = true
                    cont.resume(newCamera)
                }
            } catch (e: Exception) {
                if (cont.isActive) {
                    cont.resumeWithException(e)
                }
            }
        }
    }
}
