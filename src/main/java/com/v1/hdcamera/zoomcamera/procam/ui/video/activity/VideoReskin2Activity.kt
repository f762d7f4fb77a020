/*
 * Runs a video camera screen. It wires the top bar, the bottom bar and a set of overlay panels
 * (AMP, white balance, zoom, brightness, exposure, grid and resolution) to a
 * BaseVideoManagerReskin2 that receives every camera action. setupWindow writes default preference
 * values, shows a blurred screenshot passed in the intent, and creates the manager only inside the
 * camera-permission callback. initViews reads the same preference file to seed the controls, then
 * attaches handlers that forward user changes to the manager. Each panel opener calls
 * resetControls first, and isRecordingActive in the companion holds the recording state shared by
 * the record and stop buttons and onStop.
 */
package com.v1.hdcamera.zoomcamera.procam.ui.video.activity

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

import com.bumptech.glide.Glide
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap

import adapter.GridAdapter
import ads.AdsManager
import analytics.EventLogger
import base.BaseActivity
import control.ControlTab
import app.ui.binding.ActivityVideoReskin2Binding
import ext.hide
import ext.requestCameraPermission
import ext.show
import grid.GridOption
import grid.GridShape
import manager.BaseVideoManagerReskin2
import model.FlashState
import model.VideoResolution
import model.WhiteBalance
import prefs.PrefsDefaults
import app.gallery2.GalleryViewModel

import jp.wasabeef.glide.transformations.BlurTransformation

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Overrides the hooks initViews, bindListeners, loadData and setupWindow, plus onResume and
 * onStop; the view binding comes from the inflate reference handed to BaseActivity.
 */
class VideoReskin2Activity : BaseActivity<ActivityVideoReskin2Binding>(ActivityVideoReskin2Binding::inflate) {

    companion object {
        /**
         * Because it lives in the companion, the flag outlives any single activity instance and is
         * shared by all of them. It is set before startRecording runs and cleared in the
         * stopRecording callback or in onStop's catch branch.
         */
        var isRecordingActive = false

        @JvmStatic
        fun tintBackground(color: Int, view: View) {
            view.background?.mutate()?.let { drawable ->
                drawable.setTint(color)
                view.background = drawable
            }
        }
    }

    val viewModel: GalleryViewModel by viewModel()
    val gridAdapter by lazy { GridAdapter() }
    lateinit var baseVideoManagerReskin2: BaseVideoManagerReskin2
    private var currentZoomLevel = 0f
    private var fadeAnimator: ValueAnimator? = null
    private var zoomAnimator: ValueAnimator? = null
    private var fadeProgress = 0f
    var isSwitchingMode = false
    /**
     * Replaced wholesale with the latest mediaItems list each time the observer in bindListeners
     * fires.
     */
    var images = ArrayList<Any>()

    /**
     * When isEnabled is false, the button is dimmed to half alpha and stops taking taps. In both
     * cases the icon is reset to the off image, so enabling does not bring back an earlier flash
     * icon.
     */
    fun setFlashEnabled(isEnabled: Boolean) {
        binding.topBar.btnFlash.apply {
            alpha = if (isEnabled) 1.0f else 0.5f
            this.isEnabled = isEnabled
        }
        setFlashMode(FlashState.OFF)
    }

    /**
     * The label shows the raw seek bar value, e.g. 35 becomes "35x". The preview scale depends
     * only on the ratio that applyZoom returns, not on the label.
     */
    fun updateZoomLevel(level: Int) {
        binding.bottomBar.tabZoom.text = "${level}x"
        val ratio = baseVideoManagerReskin2.applyZoom(level)
        val maxRatio = baseVideoManagerReskin2.zoomInfo.maxRatio
        binding.cameraPreview.apply {
            // Beyond the camera's own maximum the preview is scaled up instead
            scaleX = if (ratio <= maxRatio) 1.0f else ratio / maxRatio
            // Both axes share one factor, so the preview keeps its aspect. For example, a ratio of
            // 20 against a maxRatio of 8 gives 2.5, and any ratio up to maxRatio gives 1.
            scaleY = scaleX
        }
    }

    override fun initViews() {
        binding.topBar.btnSwitch.tap { baseVideoManagerReskin2.switchCamera() }
        binding.topBar.btnFlash.tap { baseVideoManagerReskin2.toggleFlash() }

        //AMP
        val savedAmp = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
            .getInt("VALUE_AMP", 28)
        // The AMP bar starts at the stored VALUE_AMP. Its fallback of 28 matches the default
        // written in setupWindow, so the result is the same whichever of the two runs first.
        // Seeding the progress is not a user change, so it never reaches the lateinit manager.
        binding.focus.apply {
            seekBar.max = 100
            seekBar.min = 0
            seekBar.progress = savedAmp

            tvAmpValue.text = "$savedAmp%"

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    // The fromUser guard keeps programmatic progress changes away from the
                    // manager. Only drags update the label and call setAmp, and the new value is
                    // not written back to preferences here.
                    if (fromUser) {
                        tvAmpValue.text = "$progress%"
                        baseVideoManagerReskin2.setAmp(progress)
                    }
                }

                override fun onStartTrackingTouch(bar: SeekBar) {}

                override fun onStopTrackingTouch(bar: SeekBar) {}
            })

            // Flips the stored AUTO_AMP flag. A missing flag counts as true, so the first tap
            // stores false. The icon and the seek bar's enabled state are then refreshed from the
            // new value.
            imgAuto.tap {
                val prefs = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                val newState = !prefs.getBoolean("AUTO_AMP", true)
                prefs.edit().putBoolean("AUTO_AMP", newState).apply()
                updateAutoExposureIcon(newState)
            }
        }

        //WB
        binding.bottomBar.tabAmp.tap {
            // Every panel opener resets first. Opening one panel therefore closes any other and
            // restores the normal top and bottom bars.
            resetControls()
            binding.focus.root.show()
            updateFocusColors(ControlTab.AMP)
        }
        binding.bottomBar.tabWb.tap {
            resetControls()
            binding.wbPresets.root.show()
            updateFocusColors(ControlTab.WB)
        }

        binding.wbPresets.apply {
            // Holds the same five view-to-preset pairs as updateSceneColors, so a new preset has
            // to be added to both lists.
            listOf(
                tvDefault to WhiteBalance.DEFAULT,
                tvFoggy to WhiteBalance.FOGGY,
                tvDaylight to WhiteBalance.DAYLIGHT,
                tvSpike to WhiteBalance.SPIKE,
                tvGloam to WhiteBalance.GLOAM
            ).forEach { (textView, wb) ->
                textView.tap {
                    baseVideoManagerReskin2.setWhiteBalance(wb)
                    this@VideoReskin2Activity.updateSceneColors(wb)
                }
            }
        }

        //zoom
        binding.bottomBar.tabZoom.tap {
            resetControls()
            binding.zoomPanel.root.show()
            updateFocusColors(ControlTab.ZOOM)
        }

        val savedZoom = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
            .getInt("VALUE_ZOOM", 1)
        // The zoom bar runs from 1 to 100, and min = 1 means updateZoomLevel never receives 0.
        // VALUE_ZOOM falls back to 1, the same default setupWindow writes.
        binding.zoomPanel.sbZoom.apply {
            max = 100
            min = 1
            progress = savedZoom

            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        updateZoomLevel(progress)
                    }
                }

                override fun onStartTrackingTouch(bar: SeekBar) {}

                override fun onStopTrackingTouch(bar: SeekBar) {}
            })
        }

        //brightness
        binding.bottomBar.btnBrightness.tap {
            resetControls()
            binding.luminere.root.show()
            updateFocusColors(ControlTab.BRIGHTNESS)
        }

        val savedBrightness = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
            .getInt("VALUE_BRIGHTNESS", 100)
        // The brightness bar runs from 0 to 100, seeded from VALUE_BRIGHTNESS with a fallback of
        // 100 that matches setupWindow's default. The percent label is set once here and
        // afterwards only on user drags.
        binding.luminere.apply {
            sbLuminiere.max = 100
            sbLuminiere.min = 0
            sbLuminiere.progress = savedBrightness

            tvPercent.text = "$savedBrightness%"

            sbLuminiere.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, value: Int, fromUser: Boolean) {
                    if (fromUser) {
                        tvPercent.text = "$value%"
                        baseVideoManagerReskin2.setBrightness(value)
                    }
                }

                override fun onStartTrackingTouch(bar: SeekBar) {}

                override fun onStopTrackingTouch(bar: SeekBar) {}
            })
        }

        // The flag is raised before startRecording runs, so it stays true if that call throws. In
        // that case onStop later tries to stop recording and clears the flag in its catch branch
        // if stopping throws.
        binding.bottomBar.btnRecord.tap {
            isRecordingActive = true
            baseVideoManagerReskin2.startRecording()
        }
        binding.bottomBar.btnStop.tap {
            // Clearing the flag and returning to idle controls wait for the manager's completion
            // callback instead of happening on the tap.
            baseVideoManagerReskin2.stopRecording {
                isRecordingActive = false
                showIdleControls()
            }
        }
        binding.bottomBar.btnPause.tap { baseVideoManagerReskin2.pauseRecording() }

        binding.topBar.imgRes.tap {
            resetControls()
            binding.topBar.layoutResolution.show()
        }

        // Each Triple holds a preference key, a resolution and a height. The key must match an
        // entry in updateResolutionSelection's map, or that call returns without changing any
        // view.
        binding.topBar.apply {
            listOf(
                btn720p to Triple("RESOLUTION_VIDEO_720P", VideoResolution.RES_720P, 720),
                btn1080p to Triple("RESOLUTION_VIDEO_1080P", VideoResolution.RES_1080P, 1080),
                btn4k to Triple("RESOLUTION_VIDEO_4K", VideoResolution.RES_4K, 2160)
            ).forEach { (textView, resolution) ->
                textView.tap {
                    baseVideoManagerReskin2.setResolution(resolution.second)
                    updateResolutionSelection(resolution.first)
                }
            }
        }

        binding.topBar.btnExposure.tap {
            resetControls()
            binding.exposure.root.show()
            updateExposureIcon("EXPOSURE")
        }

        binding.exposure.apply {
            // Setting progress in code does not pass the listener's fromUser check, so
            // setExposure(0) is called explicitly to reach the manager.
            btnAutoExposure.tap {
                seekbarExposure.progress = 0
                baseVideoManagerReskin2.setExposure(0)
            }

            val savedExposureProgress = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                .getInt("VALUE_EXPOSURE", 0)

            // The exposure range is symmetric, from -20 to 20. Zero is both the auto value used
            // above and the fallback for VALUE_EXPOSURE.
            seekbarExposure.max = 20
            seekbarExposure.min = -20
            seekbarExposure.progress = savedExposureProgress

            seekbarExposure.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        baseVideoManagerReskin2.setExposure(progress)
                    }
                }

                override fun onStartTrackingTouch(bar: SeekBar) {}

                override fun onStopTrackingTouch(bar: SeekBar) {}
            })
        }

        // onDown must return true, or the detector stops receiving the gesture and
        // onSingleTapConfirmed never fires. The confirmed callback runs only once a double tap is
        // ruled out, and then it closes all panels.
        val detector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean = true
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                resetControls()
                return true
            }
        })
        // Only touches that no child view consumes reach this listener, so a tap on empty root
        // space closes the panels.
        binding.rootLayout.setOnTouchListener { _, event -> detector.onTouchEvent(event) }

        binding.topBar.btnGrid.tap {
            resetControls()
            binding.grid.root.show()
        }
        binding.grid.btnClose.tap { resetControls() }

        binding.grid.rvRatios.apply {
            val savedGridValue = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                .getInt("VALUE_GRID", 0)
            // The stored value is a GridShape ordinal. getOrNull turns an out-of-range value, such
            // as 42 or -1, into NONE instead of throwing. Reordering GridShape would change which
            // shape a saved number selects.
            val savedRatio = GridShape.values().getOrNull(savedGridValue) ?: GridShape.NONE

            // Marks as selected only the option whose shape equals the saved one. Each option is
            // copied with the flag set rather than changed in place.
            val options = listOf(
                GridOption(R.string.none, GridShape.NONE),
                GridOption(R.string._3x3, GridShape.THREE_BY_THREE),
                GridOption(R.string._4x2, GridShape.FOUR_BY_TWO),
                GridOption(R.string.cross, GridShape.CROSSHAIR),
                GridOption(R.string.gr_2, GridShape.GOLDEN_RATIO_2),
                GridOption(R.string.gr_4, GridShape.GOLDEN_RATIO_4),
                GridOption(R.string.diagonal, GridShape.DIAGONAL),
                GridOption(R.string.triangle_1, GridShape.TRIANGLE_1),
                GridOption(R.string.triangle_2, GridShape.TRIANGLE_2),
                GridOption(R.string.triangle_3, GridShape.TRIANGLE_3)
            ).map { it.copy(isSelected = it.shape == savedRatio) }

            adapter = gridAdapter
            gridAdapter.updateData(options)
            // A click stores the clicked shape's ordinal under VALUE_GRID and swaps the top-bar
            // icon between the on and off images.
            gridAdapter.onItemClick = { item ->
                getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                    .edit().putInt("VALUE_GRID", item.shape.ordinal).apply()

                binding.topBar.btnGrid.setImageResource(
                    if (item.shape == GridShape.NONE) R.drawable.ic_grid_off else R.drawable.ic_grid_on
                )
            }
        }

        // Back goes through the dispatcher, so the VideoBackPressCallback registered in
        // setupWindow handles it. The mode button simply finishes the activity.
        binding.bottomBar.btnBack.tap { onBackPressedDispatcher.onBackPressed() }
        binding.bottomBar.btnSwitchMode.tap { finish() }
    }

    override fun bindListeners() {
        // Observing with this activity as owner ties delivery to its lifecycle. The clear followed
        // by addAll replaces the list instead of appending to it.
        viewModel.mediaItems.observe(this) { items ->
            images.clear()
            images.addAll(items)
        }
    }

    override fun loadData() {
        AdsManager.showBanner(lifecycle, "ad_banner_all", binding.banner)
    }

    /**
     * Logs a camera_view event, registers the back callback and seeds preference defaults. It then
     * shows the intent screenshot, sets up the flash button, requests camera permission and sets
     * the grid icon.
     */
    override fun setupWindow() {
        val bundle = Bundle()
        bundle.putString("camera_name", "video")
        EventLogger.logEvent(this, "camera_view", bundle)
        Log.d("EventTracking", "camera_view: $bundle")
        onBackPressedDispatcher.addCallback(this, VideoBackPressCallback(this))

        // --- KHỞI TẠO GIÁ TRỊ MẶC ĐỊNH ---
        // 1. AMP
        PrefsDefaults.setDefaultBoolean(this, "AUTO_AMP", true)              // Auto mặc định là Bật (true)
        PrefsDefaults.setDefaultBoolean(this, "USE_MANUAL_AMP", true)        // Logic Manual mặc định Bật (true)
        PrefsDefaults.setDefaultInt(this, 28, "VALUE_AMP")                   // Giá trị AMP mặc định 28

        PrefsDefaults.setDefaultWhiteBalance(this)

        // 3. ZOOM & FOCUS
        PrefsDefaults.setDefaultInt(this, 1, "VALUE_ZOOM")                   // Zoom mặc định 1x
        PrefsDefaults.setDefaultFocus(this)                                  // Tiêu điểm mặc định là None

        // 4. FLASH
        PrefsDefaults.setDefaultFlash(this)

        // 5. BRIGHTNESS & TỈ LỆ
        PrefsDefaults.setDefaultInt(this, 100, "VALUE_BRIGHTNESS")           // Độ sáng mặc định 100%
        PrefsDefaults.setDefaultRatio(this)                                  // Tỉ lệ mặc định là SQUARE
        PrefsDefaults.setDefaultInt(this, 0, "VALUE_EXPOSURE")

        // This branch runs only when the launching intent carries SCREENSHOT_BG. The screenshot
        // appears before the permission request, and the manager's bitmap callback later loads
        // into the same view.
        intent.getByteArrayExtra("SCREENSHOT_BG")?.let { byteArray ->
            val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

            binding.screenshot.apply {
                visibility = View.VISIBLE
                alpha = 1.0f
                Glide.with(this@VideoReskin2Activity)
                    .load(bitmap)
                    .transform(BlurTransformation(25, 3)) // Blur cao cho nền mờ ảo
                    .into(this)
            }
        }

        // The flash button is enabled only when VALUE_CAMERA_FACING is 1, which is also the value
        // used when nothing is stored.
        setFlashEnabled(
            getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                .getInt("VALUE_CAMERA_FACING", 1) == 1
        )

        // The lateinit manager is assigned only once camera permission is granted. Until then, any
        // handler or listener that reaches baseVideoManagerReskin2 would throw
        // UninitializedPropertyAccessException; onStop checks it first.
        requestCameraPermission {
            // The trailing lambda passes each bitmap from the manager to showBlurredBackground.
            baseVideoManagerReskin2 =
                BaseVideoManagerReskin2(this@VideoReskin2Activity, binding.cameraPreview, true, 1f) { bitmap ->
                    showBlurredBackground(bitmap)
                }
        }

        val sharedPrefsGrid = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
        // Uses the same ordinal lookup and NONE fallback as initViews, so the grid icon matches
        // the stored choice when the screen opens.
        val initialGrid = GridShape.values().getOrNull(sharedPrefsGrid.getInt("VALUE_GRID", 0))
            ?: GridShape.NONE

        binding.topBar.btnGrid.setImageResource(
            when (initialGrid) {
                GridShape.NONE -> R.drawable.ic_grid_off
                else -> R.drawable.ic_grid_on
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Media is reloaded every time the activity returns to the foreground. The result arrives
        // through the mediaItems observer set up in bindListeners.
        viewModel.loadMedia()
    }

    /**
     * Panels are closed first. While recording, stopping the recording is the only camera action
     * taken, and the unbind path below runs only when not recording.
     */
    override fun onStop() {
        super.onStop()
        resetControls()
        if (isRecordingActive) {
            // Idle controls are shown before stopRecording is called, without waiting for its
            // callback. If anything throws, including access to an uninitialized manager, the
            // catch resets the UI and both flags.
            try {
                showIdleControls()
                baseVideoManagerReskin2.stopRecording { isRecordingActive = false }
            } catch (e: Exception) {
                showIdleControls()
                isRecordingActive = false
                isSwitchingMode = false
            }
            return
        }
        // This guard covers a stop that happens before camera permission was granted and the
        // manager was assigned.
        if (!::baseVideoManagerReskin2.isInitialized) return
        baseVideoManagerReskin2.apply {
            unbindCamera()
            isPreviewStarted = false
            isStopped = true
            isFocusing = false
        }
    }

    /**
     * Works as the single reset point for all overlays. It hides every panel and the resolution
     * row, shows the normal bars, clears tab highlights, sets the flash icon to its off image and
     * re-reads the grid icon from preferences. It never touches the camera manager, so it runs
     * even before the manager exists.
     */
    fun resetControls() {
        binding.run {
            focus.root.hide()
            wbPresets.root.hide()
            zoomPanel.root.hide()
            luminere.root.hide()
            grid.root.hide()
            exposure.root.hide()
            topBar.layoutResolution.hide()
            topBar.layoutTopMenu.show()
            topBar.layoutTopActions.show()
            bottomBar.tabGroup.show()
        }
        updateFocusColors(ControlTab.NONE)
        setFlashMode(FlashState.OFF)
        val savedGrid = GridShape.values().getOrNull(
            getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                .getInt("VALUE_GRID", 0)
        ) ?: GridShape.NONE
        binding.topBar.btnGrid.setImageResource(
            if (savedGrid == GridShape.NONE) R.drawable.ic_grid_off else R.drawable.ic_grid_on
        )
    }

    /**
     * Builds on resetControls and also swaps the recording layout for the capture layout. Pause
     * uses INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    fun showIdleControls() {
        resetControls()
        binding.run {
            topBar.layoutRecording.visibility = View.GONE
            topBar.layoutTopMenu.visibility = View.VISIBLE
            topBar.layoutResolution.visibility = View.GONE
            bottomBar.layoutCapture.visibility = View.VISIBLE
            bottomBar.btnPause.visibility = View.INVISIBLE
        }
    }

    /**
     * Passing NONE leaves all three text tabs white and the brightness icon off. At most one
     * control is highlighted after any call.
     */
    fun updateFocusColors(currentMode: ControlTab) {
        binding.bottomBar.apply {
            // Sử dụng biến trung gian ngắn gọn
            val selectedColor = getColor(R.color.color_second)
            val normalColor = getColor(R.color.white)

            tabWb.setTextColor(if (currentMode == ControlTab.WB) selectedColor else normalColor)
            tabZoom.setTextColor(if (currentMode == ControlTab.ZOOM) selectedColor else normalColor)
            tabAmp.setTextColor(if (currentMode == ControlTab.AMP) selectedColor else normalColor)

            btnBrightness.setImageResource(
                if (currentMode == ControlTab.BRIGHTNESS) R.drawable.ic_brightness_on
                else R.drawable.ic_brightness_off
            )
        }
    }

    /**
     * Only the exact string "EXPOSURE" turns the icon on, and any other value shows the off icon.
     * Like resetControls, it also refreshes the grid icon from preferences.
     */
    fun updateExposureIcon(currentMode: String) {
        binding.topBar.btnExposure.setImageResource(
            if (currentMode == "EXPOSURE") R.drawable.ic_exposure_on else R.drawable.ic_exposure_off
        )

        val savedGrid = GridShape.values().getOrNull(
            getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                .getInt("VALUE_GRID", 0)
        ) ?: GridShape.NONE
        binding.topBar.btnGrid.setImageResource(
            if (savedGrid == GridShape.NONE) R.drawable.ic_grid_off else R.drawable.ic_grid_on
        )
    }

    fun updateResolutionSelection(currentResolution: String) {
        binding.topBar.apply {
            // icon | view | (background, text color)
            val videoMap = mapOf(
                "RESOLUTION_VIDEO_720P" to Triple(
                    R.drawable.ic_video_quality_720p, btn720p,
                    R.drawable.bg_corner_10_stroke_color_second to R.color.color_second
                ),
                "RESOLUTION_VIDEO_1080P" to Triple(
                    R.drawable.ic_video_quality_1080p, btn1080p,
                    R.drawable.bg_corner_10_stroke_color_second to R.color.color_second
                ),
                "RESOLUTION_VIDEO_4K" to Triple(
                    R.drawable.ic_video_quality_4k, btn4k,
                    R.drawable.bg_corner_10_stroke_color_second to R.color.color_second
                )
            )

            // An unknown key returns before any view changes, so the icon and the highlights stay
            // as they were.
            val selected = videoMap[currentResolution] ?: return
            val (icon, selView, selColors) = selected

            imgRes.setImageResource(icon)

            // All three buttons are cleared before the chosen one is styled, so exactly one is
            // highlighted after each valid call. Every map entry uses the same background and
            // color; only the icon and the target view differ.
            listOf(btn720p, btn1080p, btn4k).forEach {
                it.setBackgroundResource(0)
                it.setTextColor(getColor(R.color.white))
            }
            selView.setBackgroundResource(selColors.first)
            selView.setTextColor(getColor(selColors.second))
        }
    }

    /**
     * Turning auto on disables the AMP seek bar and dims it to half alpha. Turning auto off
     * enables the bar at full alpha.
     */
    fun updateAutoExposureIcon(isCheck: Boolean) {
        binding.focus.apply {
            imgAuto.setImageResource(if (isCheck) R.drawable.ic_auto_on else R.drawable.ic_auto_off)
            seekBar.apply {
                isEnabled = !isCheck
                alpha = if (isCheck) 0.5f else 1.0f
            }
        }
    }

    /**
     * Colors each label by comparing its preset with wb. Exactly one label is highlighted when wb
     * is one of the five listed presets, and none otherwise.
     */
    fun updateSceneColors(wb: WhiteBalance) {
        binding.wbPresets.run {
            listOf(
                tvDefault to WhiteBalance.DEFAULT,
                tvFoggy to WhiteBalance.FOGGY,
                tvDaylight to WhiteBalance.DAYLIGHT,
                tvSpike to WhiteBalance.SPIKE,
                tvGloam to WhiteBalance.GLOAM
            ).forEach { (textView, preset) ->
                textView.setTextColor(
                    if (wb == preset) {
                        getColor(R.color.color_second)
                    } else {
                        getColor(R.color.white)
                    }
                )
            }
        }
    }

    /**
     * Restores full visibility and alpha before loading, so the image shows even if the view was
     * hidden or faded. Glide.with(activity) ties the load to this activity's lifecycle.
     */
    fun showBlurredBackground(bitmap: Bitmap) {
        binding.screenshot.apply {
            visibility = View.VISIBLE
            alpha = 1.0f

            // Uses blur radius 25 on an image sampled down by 3, the same settings as the intent
            // screenshot in setupWindow.
            Glide.with(this@VideoReskin2Activity)
                .load(bitmap)
                .transform(BlurTransformation(25, 3))
                .into(this)
        }
    }

    /**
     * The view must already be laid out, because createBitmap throws IllegalArgumentException when
     * the width or height is 0. The current view tree is drawn into a new ARGB_8888 bitmap at 4
     * bytes per pixel, e.g. about 8.3 MB for 1080×1920.
     */
    fun captureMainView(): Bitmap {
        val view = binding.main
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * The when is used as a value, so it has to cover every FlashState, which here means OFF and
     * ON.
     */
    fun setFlashMode(flash: FlashState) {
        binding.topBar.btnFlash.setImageResource(
            when (flash) {
                FlashState.OFF -> R.drawable.ic_flash_off
                FlashState.ON -> R.drawable.ic_flash_on
            }
        )
    }
}
