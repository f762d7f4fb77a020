/*
 * Runs the main camera screen. initViews wires the top-bar, panel and bottom-bar controls to
 * handler objects and restores slider and indicator states from the "Rolling_Icon_SharePreference"
 * store. bindListeners observes the gallery view model and seeds the collage list, and setupWindow
 * applies the saved ratio, an optional blurred background and fixed preference defaults. The
 * handlers call back into the public update* methods, which repaint icons and text colours and,
 * for ratio and zoom, reshape or scale the preview. hideAllPanels closes the panels together and
 * also runs from onStop, before the camera manager is released.
 */
package com.v1.hdcamera.zoomcamera.procam.ui.camera

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.l1
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import com.google.android.material.card.MaterialCardView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.c_2
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.camera.settings.AspectRatio
import settings.CameraMode
import settings.CollageType
import app.camera.settings.FlashMode
import settings.FocusMode
import settings.WhiteBalanceMode

import app.ui.binding.CameraLayoutBinding

import app.adjust.SliderChangeListener

import app.camera2.CameraActionHandler
import reskin.CameraActivityCallback
import app.camera2.CameraActivityCoroutine
import reskin.CameraGestureListener
import reskin.CameraManagerReskin2
import app.camera2.ControlMode
import app.camera2.FilterViewModel
import reskin.PreviewTouchListener
import app.camera2.SeekBarListener

import camera.CaptureCollageCoroutine
import app.camera.CapturePhotoCoroutine

import app.ads.AdManager

import app.gallery2.GalleryViewModel

import app.util.PreferenceHelper
import grid.GridItem
import grid.GridMode
import gridlist.GridAdapter

import adapters.EffectAdapter
import adapters.ModeAdapter
import adapters.PresetAdapter

import collage.CollageItem

import base.BaseActivity

import viewext.ViewUtils
import compat.ContextColors
import transitions.TransitionHelper
import touch.ActivityTouchListener
import results.ResultCallback
import contracts.LauncherContract
import tasks.ViewRunnable
import handlers.FocusCardClickHandler

import analytics.EventTracker

class CameraActivityReskin2 : BaseActivity<CameraLayoutBinding>(CameraLayoutBinding::inflate) {

    /**
     * updateZoom and capturePhoto read this without a check, so it must be assigned before either
     * runs. Reading an unassigned lateinit property throws UninitializedPropertyAccessException,
     * which is why onStop tests isInitialized first.
     */
    lateinit var cameraManagerReskin2: CameraManagerReskin2
    var pinchScale: Float = 0f
    var zoomAnimator: ValueAnimator? = null
    var zoomBase: Float = 0f

    var fadeAnimator: ValueAnimator? = null

    /**
     * Although it is named cameraViewModel, this is a GalleryViewModel. Its state drives
     * CameraActivityCallback in bindListeners, and onResume refreshes it. The Koin viewModel
     * delegate resolves it lazily on first access.
     */
    val cameraViewModel: GalleryViewModel by viewModel()

    /**
     * This FilterViewModel receives the seven collage layouts in bindListeners.
     */
    val collageViewModel: FilterViewModel by viewModel()

    var collageItems: MutableList<dh.GalleryItem> = mutableListOf()

    // State of the level lines and the exposure slider, kept by their handlers.
    var manualExposureOptimized = false
    var currentYaw = 0f
    var yawAnimator: ValueAnimator? = null
    var currentPitch = 0f
    var pitchAnimator: ValueAnimator? = null

    var timerMode: CameraMode = CameraMode.OFF

    /**
     * Registering as a property initializer runs during construction, before the activity reaches
     * STARTED, as the Activity Result API requires. Results go to ResultCallback(3).
     */
    val galleryLauncher = registerForActivityResult(LauncherContract(), ResultCallback(3))

    /**
     * Each adapter is built on its first .value access, which happens in initViews.
     * getPresetAdapter is the accessor for the preset one.
     */
    val effectAdapter = lazy { EffectAdapter() }

    val presetAdapterLazy = lazy { PresetAdapter() }

    val gridAdapter = lazy { GridAdapter() }

    val modeAdapter = lazy { ModeAdapter() }

    /**
     * The when is used as an expression, so it must cover every FlashMode. A new mode needs its
     * own icon branch before this compiles.
     */
    fun updateFlashIcon(mode: FlashMode) {
        binding.topBar.ivFlash.setImageResource(
            when (mode) {
                FlashMode.OFF -> R.drawable.ic_flash_off
                FlashMode.ON -> R.drawable.ic_flash_on
            }
        )
    }

    /**
     * Highlights one ratio label, writes its text to the top bar, then reshapes the preview. The
     * string handed to adjustPreviewLayout is width:height for a portrait preview, so choosing 4:3
     * passes "3:4". The 16:9 and Full choices anchor the preview to the parent rather than between
     * the bars. Full also passes null, which removes the ratio so the preview fills the parent.
     */
    fun updateRatio(ratio: AspectRatio) {
        // Reset all ratio items to white
        val ratioPanel = binding.ratioPanel
        (ratioPanel.secondItem as TextView).setTextColor(-1)
        (ratioPanel.firstItem as TextView).setTextColor(-1)
        (ratioPanel.thirdItem as TextView).setTextColor(-1)
        (ratioPanel.fourthItem as TextView).setTextColor(-1)

        // The -1 used above is 0xFFFFFFFF as an ARGB int. Only the label matching ratio is
        // switched to this colour.
        val selectedColor = ContextColors.getColor(this, R.color.color_second)

        when (ratio) {

            AspectRatio.RATIO_1_1 -> {
                (binding.ratioPanel.firstItem as TextView).setTextColor(selectedColor)
                binding.topBar.tvRatio.text = "1:1"
                adjustPreviewLayout("1:1", false)
            }

            AspectRatio.RATIO_4_3 -> {
                (binding.ratioPanel.thirdItem as TextView).setTextColor(selectedColor)
                binding.topBar.tvRatio.text = "4:3"
                adjustPreviewLayout("3:4", false)
            }

            AspectRatio.RATIO_16_9 -> {
                (binding.ratioPanel.secondItem as TextView).setTextColor(selectedColor)
                binding.topBar.tvRatio.text = "16:9"
                adjustPreviewLayout("9:16", true)
            }

            AspectRatio.FULL -> {
                (binding.ratioPanel.fourthItem as TextView).setTextColor(selectedColor)
                binding.topBar.tvRatio.text = "Full"
                adjustPreviewLayout(null, true)
            }
        }
    }

    /**
     * Uses the same reset-then-select pattern as updateRatio: the four panel icons return to their
     * unselected drawables, then the chosen one and the top-bar icon are switched. Panel positions
     * are not in time order: fourthItem is off, secondItem 3 s, thirdItem 5 s and firstItem 10 s.
     */
    fun updateTimer(mode: CameraMode) {
        val timerPanel = binding.timerPanel
        (timerPanel.fourthItem as AppCompatImageView).setImageResource(R.drawable.ic_timer_off_unselect)
        (timerPanel.secondItem as AppCompatImageView).setImageResource(R.drawable.ic_timer_3s_unselect)
        (timerPanel.thirdItem as AppCompatImageView).setImageResource(R.drawable.ic_timer_5s_unselect)
        (timerPanel.firstItem as AppCompatImageView).setImageResource(R.drawable.ic_timer_10s_unselect)
        when (mode) {
            CameraMode.OFF -> {
                (binding.timerPanel.fourthItem as AppCompatImageView).setImageResource(R.drawable.ic_timer_off_select)
                binding.topBar.ivTimer.setImageResource(R.drawable.ic_timer)
            }

            CameraMode.SEC_3 -> {
                (binding.timerPanel.secondItem as AppCompatImageView).setImageResource(R.drawable.ic_timer_3s_select)
                binding.topBar.ivTimer.setImageResource(R.drawable.ic_timer_3s_unselect)
            }

            CameraMode.SEC_5 -> {
                (binding.timerPanel.thirdItem as AppCompatImageView).setImageResource(R.drawable.ic_timer_5s_select)
                binding.topBar.ivTimer.setImageResource(R.drawable.ic_timer_5s_unselect)
            }

            CameraMode.SEC_10 -> {
                (binding.timerPanel.firstItem as AppCompatImageView).setImageResource(R.drawable.ic_timer_10s_select)
                binding.topBar.ivTimer.setImageResource(R.drawable.ic_timer_10s_unselect)
            }
        }
    }

    /**
     * Every value other than NONE counts as on. For example, GRID_2_2 and GRID_3_3 both show the
     * selected drawable with color_second.
     */
    fun updateCollage(type: CollageType) {
        binding.morePanel.ivCollage.setImageResource(
            if (type == CollageType.NONE) R.drawable.ic_camera_collage_unselect
            else R.drawable.ic_camera_collage_select
        )
        binding.morePanel.tvCollage.setTextColor(
            ContextColors.getColor(
                this,
                if (type == CollageType.NONE) R.color.white else R.color.color_second
            )
        )
    }

    /**
     * initViews passes VALUE_EXPOSURE != 0 here, so any nonzero offset, negative ones included,
     * shows as on.
     */
    fun updateExposure(on: Boolean) {
        binding.morePanel.ivExposure.setImageResource(
            if (on) R.drawable.ic_exposure_on
            else R.drawable.ic_exposure_off
        )
        binding.morePanel.tvExposure.setTextColor(
            ContextColors.getColor(
                this,
                if (on) R.color.color_second else R.color.white
            )
        )
    }

    fun updateFocus(mode: FocusMode) {
        binding.morePanel.ivFocus.setImageResource(
            if (mode == FocusMode.NONE) R.drawable.ic_focus_unselect
            else R.drawable.ic_focus_select
        )
        binding.morePanel.tvFocus.setTextColor(
            ContextColors.getColor(
                this,
                if (mode == FocusMode.NONE) R.color.white else R.color.color_second
            )
        )
    }

    /**
     * Only NONE shows the off icon. Any other grid, for example CROSSHAIR, gets ic_grid_on and the
     * highlight colour.
     */
    fun updateGrid(mode: GridMode) {
        binding.morePanel.ivGrid.setImageResource(
            when (mode) {
                GridMode.NONE -> R.drawable.ic_grid_off
                else -> R.drawable.ic_grid_on
            }
        )
        binding.morePanel.tvGrid.setTextColor(
            ContextColors.getColor(
                this,
                if (mode == GridMode.NONE) R.color.white else R.color.color_second
            )
        )
    }

    /**
     * Moves the slider and label to level, applies it through the camera manager, then scales the
     * preview by how far the value returned by setZoomLevel exceeds zoomState.minZoomRatio. For
     * example, a return of 3 with minimum 1 scales by 3, while a return of 0.8 with minimum 1
     * keeps scale 1. Setting progress fires the slider's SeekBarListener with fromUser false
     * whenever the value changes.
     */
    fun updateZoom(level: Int) {
        binding.zoomPanel.sbZoom.progress = level
        binding.bottomControls.tvZoom.text = "${level}x"
        val realLevel = cameraManagerReskin2.setZoomLevel(level)
        val minZoom = cameraManagerReskin2.zoomState.minZoomRatio
        // Scale the preview up once the zoom goes beyond the camera's minimum ratio
        val preview = binding.cameraPreview
        preview.scaleX = if (realLevel <= minZoom) 1f else (realLevel / minZoom)
        // Y copies X so the scaled preview keeps its proportions.
        preview.scaleY = preview.scaleX
    }

    override fun initViews() {

        // Top Bar
        tap(binding.topBar.ivClose, CameraActivityCallback(this, 0))
        // The root layout gets its own ActivityTouchListener, separate from the tap handlers on
        // single controls.
        binding.main.setOnTouchListener(ActivityTouchListener(this, 2))
        tap(binding.topBar.tvRatio, CameraActivityCallback(this, 2))

        // Ratio panel items map as firstItem 1:1, secondItem 16:9, thirdItem 4:3 and fourthItem
        // Full. This must match the mapping updateRatio uses, or taps would highlight the wrong
        // label.
        listOf(
            (binding.ratioPanel.secondItem as TextView) to AspectRatio.RATIO_16_9,
            (binding.ratioPanel.firstItem as TextView) to AspectRatio.RATIO_1_1,
            (binding.ratioPanel.thirdItem as TextView) to AspectRatio.RATIO_4_3,
            (binding.ratioPanel.fourthItem as TextView) to AspectRatio.FULL,
        ).forEach { (view, ratio) -> tap(view, l1(15, this, ratio)) }

        // The CameraActionHandler instances differ only by their integer argument, so each number
        // must stay paired with its control.
        tap(binding.topBar.ivFlash, CameraActionHandler(this, 2))

        tap(binding.topBar.ivTimer, CameraActionHandler(this, 17))

        // Must stay in step with the item-to-mode mapping in updateTimer.
        listOf(
            (binding.timerPanel.fourthItem as AppCompatImageView) to CameraMode.OFF,
            (binding.timerPanel.secondItem as AppCompatImageView) to CameraMode.SEC_3,
            (binding.timerPanel.thirdItem as AppCompatImageView) to CameraMode.SEC_5,
            (binding.timerPanel.firstItem as AppCompatImageView) to CameraMode.SEC_10,
        ).forEach { (view, mode) -> tap(view, l1(13, this, mode)) }

        tap(binding.topBar.ivEffect, CameraActionHandler(this, 11))

        (binding.effectPanel.rvEffects as RecyclerView).adapter = effectAdapter.value
        (binding.effectPanel.rvPresets as RecyclerView).adapter = getPresetAdapter()
        effectAdapter.value.onItemClick = CameraActionHandler(this, 12)
        getPresetAdapter().onItemClick = CameraActionHandler(this, 13)

        // Resolution is painted as selected unconditionally; no stored value is read for it.
        binding.morePanel.ivResolution.setImageResource(R.drawable.ic_hd_resolution_select)
        binding.morePanel.tvResolution.setTextColor(
            ContextColors.getColor(
                this, R.color.color_second
            )
        )

        // Restores the more-panel indicators. Through getOrNull, a stored index outside an enum's
        // entries falls back to NONE; a stored 99 for VALUE_FOCUS, for example, shows focus as
        // off.
        updateGrid(PreferenceHelper.getGridMode(this, GridMode.NONE))
        updateFocus(
            FocusMode.entries.getOrNull(
                getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getInt("VALUE_FOCUS", 0)
            ) ?: FocusMode.NONE
        )
        updateExposure(
            getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getInt("VALUE_EXPOSURE", 0) != 0
        )
        // When nothing is stored, collage reads index 7. If CollageType has fewer than eight
        // entries, that read falls back to NONE as well.
        updateCollage(
            CollageType.entries.getOrNull(
                getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getInt("VALUE_COLLAGE", 7)
            ) ?: CollageType.NONE
        )

        tap(binding.topBar.ivMore, CameraActionHandler(this, 4))

        tap(binding.morePanel.btnCollage, CameraActionHandler(this, 9))

        tap(binding.morePanel.btnExposure, CameraActionHandler(this, 6))

        tap(binding.morePanel.btnFocus, CameraActionHandler(this, 7))

        tap(binding.morePanel.btnGrid, CameraActionHandler(this, 8))

        tap(binding.morePanel.btnResolution, CameraActionHandler(this, 5))

        binding.gridPanel.rvItems.adapter = gridAdapter.value
        // Rebuilds the grid list on each call, marking only the item whose mode equals the stored
        // VALUE_GRID. At most one item is selected, because the ten modes listed are distinct, and
        // none is if the stored mode is absent from the list.
        val savedGridMode = GridMode.entries.getOrNull(
            getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getInt("VALUE_GRID", 0)
        ) ?: GridMode.NONE
        val gridModes = listOf(
            GridItem(R.string.none, GridMode.NONE, false),
            GridItem(R.string._3x3, GridMode.THREE_BY_THREE, false),
            GridItem(R.string._4x2, GridMode.FOUR_BY_TWO, false),
            GridItem(R.string.cross, GridMode.CROSSHAIR, false),
            GridItem(R.string.gr_2, GridMode.GOLDEN_RATIO_2, false),
            GridItem(R.string.gr_4, GridMode.GOLDEN_RATIO_4, false),
            GridItem(R.string.diagonal, GridMode.DIAGONAL, false),
            GridItem(
                R.string.triangle_1, GridMode.TRIANGLE_1, false
            ),
            GridItem(
                R.string.triangle_2, GridMode.TRIANGLE_2, false
            ),
            GridItem(
                R.string.triangle_3, GridMode.TRIANGLE_3, false
            )
        ).map { it.copy(isSelected = it.mode == savedGridMode) }
        gridAdapter.value.submitItems(gridModes)
        gridAdapter.value.onItemClick = CameraActionHandler(this, 25)

        tap(binding.gridPanel.btnClose, CameraActionHandler(this, 26))

        // Shared by the focus card handlers to track the selected card
        val selectedFocusCard = Ref.ObjectRef<Any?>()
        // The four focus cards each carry a mode and share selectedFocusCard, a Ref.ObjectRef box
        // that each handler can read and overwrite. fourthItem is an image and gets a separate
        // handler. resetCardColors paints these same four cards.
        listOf(
            (binding.focusPanel.thirdItem as MaterialCardView) to FocusMode.FACE_DETECTION,
            (binding.focusPanel.secondItem as MaterialCardView) to FocusMode.MACRO,
            (binding.focusPanel.firstItem as MaterialCardView) to FocusMode.INFINITY,
            (binding.focusPanel.fifthItem as MaterialCardView) to FocusMode.CENTER,
        ).forEach { (view, mode) -> tap(view, FocusCardClickHandler(selectedFocusCard, mode, this, 4)) }
        tap(binding.focusPanel.fourthItem as AppCompatImageView, CameraActionHandler(this, 29))

        // The exposure slider spans -20 to 20, giving 41 positions, and starts at the stored value
        // (default 0, the centre).
        val savedExposureValue = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getInt("VALUE_EXPOSURE", 0)
        val exposureBar = binding.exposurePanel.sbExposure
        exposureBar.max = 20
        exposureBar.min = -20
        exposureBar.progress = savedExposureValue
        exposureBar.setOnSeekBarChangeListener(SeekBarListener(this, 0))
        tap(binding.exposurePanel.ivClose as ImageView, CameraActionHandler(this, 27))

        binding.modePanel.rvItems.adapter = modeAdapter.value
        modeAdapter.value.onItemClick = CameraActionHandler(this, 22)
        tap(binding.modePanel.btnClose, CameraActionHandler(this, 23))

        tap(binding.bottomControls.ivTimerClose, CameraActionHandler(this, 19))
        tap(binding.bottomControls.btnCollage, CameraActionHandler(this, 20))
        tap(binding.bottomControls.btnFilter, CameraActionHandler(this, 18))
        tap(binding.bottomControls.tvAmp, CameraActionHandler(this, 14))

        // Amplitude
        val savedAmpValue = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getInt("VALUE_AMP", 28)
        // The amp slider runs from 0 to 100 and its label shows the stored value with a percent
        // sign, for example "28%" by default. The brightness panel uses the same
        // SliderChangeListener class, with 2 instead of 1.
        val ampPanel = binding.ampPanel
        val ampBar = ampPanel.sbAmp
        ampBar.max = 100
        ampBar.min = 0
        ampBar.progress = savedAmpValue
        ampPanel.tvAmpValue.text = "${savedAmpValue}%"
        ampBar.setOnSeekBarChangeListener(SliderChangeListener(1, this, ampPanel))
        // When AUTO_AMP is true, the slider is disabled and dimmed to 0.5 alpha.
        updateAutoAmp(getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getBoolean("AUTO_AMP", false))
        tap(binding.ampPanel.ivAuto, CameraActionHandler(this, 15))
        tap(binding.bottomControls.tvWhiteBalance, CameraActionHandler(this, 16))

        // Restores the highlighted white-balance label, falling back to DEFAULT for an
        // out-of-range index.
        updateWhiteBalance(
            WhiteBalanceMode.entries.getOrNull(
                getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getInt("VALUE_WB", 0)
            ) ?: WhiteBalanceMode.DEFAULT
        )
        // mapOf is keyed by five distinct views, so all five pairs survive. The view-to-mode
        // mapping must match the one in updateWhiteBalance.
        mapOf(
            (binding.whiteBalancePanel.secondItem as TextView) to WhiteBalanceMode.DEFAULT,
            (binding.whiteBalancePanel.thirdItem as TextView) to WhiteBalanceMode.FOGGY,
            (binding.whiteBalancePanel.firstItem as TextView) to WhiteBalanceMode.DAYLIGHT,
            (binding.whiteBalancePanel.fifthItem as TextView) to WhiteBalanceMode.SPIKE,
            (binding.whiteBalancePanel.fourthItem as TextView) to WhiteBalanceMode.GLOAM,
        ).forEach { (view, mode) -> tap(view, l1(12, this, mode)) }
        tap(binding.bottomControls.tvZoom, CameraActionHandler(this, 3))

        // With min set to 1, the zoom slider cannot report 0, so the label from updateZoom reads
        // at least "1x" while the slider drives it.
        val savedZoomValue = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getInt("VALUE_ZOOM", 1)
        val zoomBar = binding.zoomPanel.sbZoom
        zoomBar.max = 100
        zoomBar.min = 1
        zoomBar.progress = savedZoomValue
        zoomBar.setOnSeekBarChangeListener(SeekBarListener(this, 1))
        tap(binding.bottomControls.ivBrightness, CameraActionHandler(this, 0))

        // Brightness runs from 0 to 100 and defaults to 100 when nothing is stored.
        val savedBrightnessValue = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getInt("VALUE_BRIGHTNESS", 100)
        val brightnessPanel = binding.brightnessPanel
        val brightnessBar = brightnessPanel.sbBrightness
        brightnessBar.max = 100
        brightnessBar.min = 0
        brightnessBar.progress = savedBrightnessValue
        brightnessPanel.tvBrightnessValue.text = "${savedBrightnessValue}%"
        brightnessBar.setOnSeekBarChangeListener(SliderChangeListener(2, this, brightnessPanel))

        // Touches on the collage overlay go to PreviewTouchListener, which is handed this
        // GestureDetector built around CameraGestureListener.
        val detector = GestureDetector(this, CameraGestureListener(this, 0))
        binding.collageOverlay.setOnTouchListener(PreviewTouchListener(this, detector))

        tap(binding.bottomControls.btnSwitch, CameraActionHandler(this, 1))

        tap(binding.bottomControls.btnGallery, CameraActionHandler(this, 21))
    }

    override fun bindListeners() {
        // State updates are observed with this activity as lifecycle owner and forwarded to this
        // callback.
        val onStateChanged = CameraActivityCallback(this, 1)
        cameraViewModel.state.observe(this) { onStateChanged(it) }
        d_2.D(this).launch(block = CameraActivityCoroutine(this, null, 3))
        // Publishes the collage layouts with ids 1 to 7 in display order, all unselected,
        // replacing any list already held.
        collageViewModel.items.value = listOf(
            CollageItem(1, R.drawable.ic_collage_squad, false, CollageType.SQUARE),
            CollageItem(2, R.drawable.ic_collage_tow_hozital, false, CollageType.TWO_HORIZONTAL),
            CollageItem(3, R.drawable.ic_collage_vertical, false, CollageType.TWO_VERTICAL),
            CollageItem(4, R.drawable.ic_collage_2_2_squad, false, CollageType.GRID_2_2),
            CollageItem(5, R.drawable.ic_collage_three_vertical, false, CollageType.THREE_VERTICAL),
            CollageItem(6, R.drawable.ic_three_hozital, false, CollageType.THREE_HORIZONTAL),
            CollageItem(7, R.drawable.ic_collage_3_3_squad, false, CollageType.GRID_3_3),
        )
    }

    override fun loadData() {
        // The banner is loaded into frBanner and tied to this activity's lifecycle.
        AdManager.loadBanner(lifecycle, "ad_banner_all", binding.frBanner)
    }


    override fun setupWindow() {
        val bundle = Bundle().apply {
            putString("camera_name", "photo")
        }

        EventTracker.logEvent(this, "camera_view", bundle)
        Log.d("EventTracking", "rate_submit: $bundle")

        // Applies the stored ratio; index 3 is read when nothing is stored, and FULL is used when
        // the index is outside AspectRatio's entries.
        updateRatio(
            AspectRatio.entries.getOrNull(
                getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getInt("VALUE_RATIO", 3)
            ) ?: AspectRatio.FULL
        )

        // When the launching intent carries SCREENSHOT_BG bytes, they are decoded and shown
        // full-screen through BlurTransformation(25, 3), a radius of 25 after downsampling by 3.
        // The top bar and bottom controls are shown here only when no bytes were sent.
        val bytes = intent.getByteArrayExtra("SCREENSHOT_BG")
        if (bytes != null) {
            val fullBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            binding.ivBackground.apply {
                visibility = View.VISIBLE
                alpha = 1f
                Glide.with(this@CameraActivityReskin2).load(fullBitmap)
                    .transform(BlurTransformation(25, 3)).into(this)
            }
        } else {
            ViewUtils.show(binding.topBar.root)
            ViewUtils.show(binding.bottomControls.root)
        }

        // Writes fixed starting values: auto amp on, amp 28, zoom 1, brightness 100 and exposure
        // 0, plus resets of white balance, focus, timer and collage. These settings therefore
        // start over each time setupWindow runs.
        PreferenceHelper.putBoolean(this, "AUTO_AMP", true)
        PreferenceHelper.putBoolean(this, "USE_MANUAL_AMP", true)
        PreferenceHelper.putInt(this, 28, "VALUE_AMP")
        PreferenceHelper.resetWhiteBalance(this)
        PreferenceHelper.putInt(this, 1, "VALUE_ZOOM")
        PreferenceHelper.resetFocus(this)
        PreferenceHelper.resetTimer(this)
        PreferenceHelper.putInt(this, 100, "VALUE_BRIGHTNESS")
        PreferenceHelper.resetCollage(this)
        PreferenceHelper.putInt(this, 0, "VALUE_EXPOSURE")

        // Back presses are routed to CameraActionHandler(this, 10).
        ViewUtils.handleBackPress(this, CameraActionHandler(this, 10))
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the gallery state each time the activity returns to the foreground.
        cameraViewModel.refresh()
    }

    override fun onStop() {
        super.onStop()
        // Closes the panels first. The collage overlay is cleared only when a collage layout is
        // stored.
        hideAllPanels()

        val savedCollage = CollageType.entries.getOrNull(
            getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getInt("VALUE_COLLAGE", 7)
        ) ?: CollageType.NONE
        if (savedCollage != CollageType.NONE) {
            binding.collageOverlay.clear()
        }
        // Releases the camera, then marks the manager inactive, stopped and without a ready
        // preview. The isInitialized guard lets onStop run even if the manager was never assigned.
        if (::cameraManagerReskin2.isInitialized) {
            val cameraManager = cameraManagerReskin2
            cameraManager.releaseCamera()
            cameraManager.isActive = false
            cameraManager.isStopped = true
            cameraManager.isPreviewReady = false
        }

    }

    /**
     * With isCollage true, captures one collage cell; otherwise takes a single photo. Both paths
     * run their capture coroutine on Dispatchers.IO.
     */
    fun capturePhoto(view: View?, isCollage: Boolean) {
        if (isCollage) {
            val cameraManager = cameraManagerReskin2
            val onCaptured = l1(14, this, view)
            // Collage capture proceeds only when the camera is ready and no capture is in flight.
            // The ratio button is disabled and dimmed to 0.5 so the layout cannot change
            // mid-collage; enableControls turns it back on.
            if (cameraManager.isCameraReady() && !cameraManager.isCapturing) {
                binding.topBar.tvRatio.isEnabled = false
                binding.topBar.tvRatio.alpha = 0.5f
                if (view != null) {
                    view.post(ViewRunnable(3, view))
                }
                d_2.D(cameraManager.lifecycleOwner).launch(
                    Dispatchers.IO,
                    block = CaptureCollageCoroutine(cameraManager, onCaptured, null)
                )
                return
            }
            // On the not-ready path the callback still runs, with null, so a caller waiting on
            // onCaptured gets a result instead of no call.
            Log.w("BaseCameraManager", "Camera not ready, cannot capture photo for collage")
            onCaptured.invoke(null)
            return
        }
        // The single-photo path launches CapturePhotoCoroutine straight away; the readiness test
        // above applies only to collage mode.
        val cameraManager = cameraManagerReskin2
        val onCaptured = c_2(1, this, view)
        d_2.D(cameraManager.lifecycleOwner).launch(
            Dispatchers.IO,
            block = CapturePhotoCoroutine(cameraManager, onCaptured, null)
        )
    }

    /**
     * Re-enables the listed top-bar and bottom controls, including tvRatio, which collage capture
     * disables.
     */
    fun enableControls() {
        with(binding) {
            // Top Bar
            topBar.tvRatio.isEnabled = true
            topBar.ivFlash.isEnabled = true
            topBar.ivTimer.isEnabled = true
            topBar.ivEffect.isEnabled = true
            topBar.ivMore.isEnabled = true

            // Bottom Controls
            bottomControls.tvAmp.isEnabled = true
            bottomControls.tvWhiteBalance.isEnabled = true
            bottomControls.tvZoom.isEnabled = true
            bottomControls.ivBrightness.isEnabled = true
            bottomControls.btnCapture.isEnabled = true
            bottomControls.btnFilter.isEnabled = true
            bottomControls.btnSwitch.isEnabled = true
            bottomControls.btnGallery.isEnabled = true
            bottomControls.btnCollage.isEnabled = true
        }
    }

    fun getPresetAdapter(): PresetAdapter = presetAdapterLazy.value

    /**
     * Hides the four overlay panels. hideAllPanels calls this as its last step.
     */
    fun hideOverlays() {
        with(binding) {
            ViewUtils.hide(gridPanel.root)
            ViewUtils.hide(focusPanel.root)
            ViewUtils.hide(exposurePanel.root)
            ViewUtils.hide(modePanel.root)
        }
    }

    /**
     * Hides the eight setting panels, resets the more icon, shows both bars, clears the tab
     * highlight through ControlMode.NONE, then hides the overlays. Afterwards the bars are the
     * only ones of these views left showing.
     */
    fun hideAllPanels() {
        with(binding) {
            ViewUtils.hide(ratioPanel.root)
            ViewUtils.hide(timerPanel.root)
            ViewUtils.hide(effectPanel.root)
            ViewUtils.hide(ampPanel.root)
            ViewUtils.hide(whiteBalancePanel.root)
            ViewUtils.hide(zoomPanel.root)
            ViewUtils.hide(brightnessPanel.root)
            ViewUtils.hide(morePanel.root)

            topBar.ivMore.setImageResource(R.drawable.ic_more_camera_unselect)
            ViewUtils.show(topBar.root)
            ViewUtils.show(bottomControls.root)
        }

        updateSettingTabs(ControlMode.NONE)

        hideOverlays()
    }

    /**
     * Paints the four focus cards back to black_30; the image in fourthItem is left untouched.
     */
    fun resetCardColors() {
        listOf(
            binding.focusPanel.thirdItem as MaterialCardView,
            binding.focusPanel.secondItem as MaterialCardView,
            binding.focusPanel.firstItem as MaterialCardView,
            binding.focusPanel.fifthItem as MaterialCardView
        ).forEach {
            it.setCardBackgroundColor(ContextColors.getColor(this, R.color.black_30))
        }
    }

    /**
     * Highlights the tab that matches mode. ControlMode.NONE, as passed by hideAllPanels, leaves
     * all four tabs plain.
     */
    fun updateSettingTabs(mode: ControlMode) {
        binding.bottomControls.tvAmp.setTextColor(getColor(if (mode == ControlMode.AMP) R.color.color_second else R.color.white))
        binding.bottomControls.tvWhiteBalance.setTextColor(getColor(if (mode == ControlMode.WB) R.color.color_second else R.color.white))
        binding.bottomControls.tvZoom.setTextColor(getColor(if (mode == ControlMode.ZOOM) R.color.color_second else R.color.white))
        binding.bottomControls.ivBrightness.setImageResource(if (mode == ControlMode.BRIGHTNESS) R.drawable.ic_brightness_on else R.drawable.ic_brightness_off)
    }

    /**
     * Chooses between two anchorings. With isFullRatio, the container's top and bottom attach to
     * the parent; otherwise they sit below the top bar and above the bottom controls. The pair not
     * in use is set to UNSET so old anchors do not linger. ratio becomes dimensionRatio, where
     * null means no fixed ratio, and a verticalBias of 0.5 centres the container.
     */
    fun adjustPreviewLayout(ratio: String?, isFullRatio: Boolean) {
        TransitionHelper.beginDelayedTransition(binding.main, null)
        val params = binding.previewContainer.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = ratio
        params.topToBottom = if (isFullRatio) ConstraintLayout.LayoutParams.UNSET else binding.topBar.root.id
        params.bottomToTop = if (isFullRatio) ConstraintLayout.LayoutParams.UNSET else binding.bottomControls.root.id
        params.topToTop = if (isFullRatio) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
        params.bottomToBottom = if (isFullRatio) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
        params.verticalBias = 0.5f
        // Reassigning layoutParams makes the view request a new layout. Editing the fields alone
        // would not be picked up until some other layout pass.
        binding.previewContainer.layoutParams = params
    }

    /**
     * In auto mode the amp slider is disabled and dimmed to 0.5 alpha; in manual mode it is
     * enabled at full alpha.
     */
    fun updateAutoAmp(isAuto: Boolean) {
        with(binding.ampPanel) {
            ivAuto.setImageResource(if (isAuto) R.drawable.ic_auto_on else R.drawable.ic_auto_off)
            sbAmp.apply {
                isEnabled = !isAuto
                alpha = if (isAuto) 0.5f else 1f
            }
        }
    }

    /**
     * Compares each of the five labels with the label for mode and colours only that one
     * color_second. For example, FOGGY lights thirdItem.
     */
    fun updateWhiteBalance(mode: WhiteBalanceMode) {
        with(binding.whiteBalancePanel) {
            listOf(
                secondItem as TextView,
                thirdItem as TextView,
                firstItem as TextView,
                fifthItem as TextView,
                fourthItem as TextView
            ).forEach {
                val activeLabel = when (mode) {
                    WhiteBalanceMode.DEFAULT -> secondItem as TextView
                    WhiteBalanceMode.FOGGY -> thirdItem as TextView
                    WhiteBalanceMode.DAYLIGHT -> firstItem as TextView
                    WhiteBalanceMode.SPIKE -> fifthItem as TextView
                    WhiteBalanceMode.GLOAM -> fourthItem as TextView
                }
                it.setTextColor(getColor(if (it == activeLabel) R.color.color_second else R.color.white))
            }
        }
    }

    /**
     * Draws the root view into a new ARGB_8888 bitmap of the same size, at 4 bytes per pixel; 1080
     * x 2400 takes 10,368,000 bytes. The root must already be laid out, because
     * Bitmap.createBitmap throws IllegalArgumentException when width or height is 0.
     */
    fun captureScreenshot(): Bitmap {
        val rootView = binding.main
        val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        rootView.draw(canvas)
        return bitmap
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun tintBackground(color: Int, view: View) {
            val drawable = view.background?.mutate()
            if (drawable != null) {
                drawable.setTint(color)
                view.background = drawable
            }
        }
    }
}
