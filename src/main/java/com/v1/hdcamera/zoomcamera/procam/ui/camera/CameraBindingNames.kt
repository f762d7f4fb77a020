package com.v1.hdcamera.zoomcamera.procam.ui.camera

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.camera.settings.ZoomRange
import app.ui.binding.CameraLayoutBinding
import app.ui.binding.ExposureControlBinding
import app.ui.binding.GridSheetBinding
import app.ui.binding.HeaderFilterBinding
import app.ui.binding.RatingItemBinding
import app.ui.binding.ZoomControlBinding
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap

// The screen's names for the views of CameraLayoutBinding (layout activity_camera_reskin2).

class CameraTopBar(val root: ConstraintLayout) {
    val ivClose: AppCompatImageView = root.requireViewById(R.id.ivClose)
    val tvRatio: TextView = root.requireViewById(R.id.tvRatio)
    val ivFlash: AppCompatImageView = root.requireViewById(R.id.ivFlash)
    val ivTimer: AppCompatImageView = root.requireViewById(R.id.ivTimer)
    val ivEffect: AppCompatImageView = root.requireViewById(R.id.ivEffect)
    val ivMore: AppCompatImageView = root.requireViewById(R.id.ivMore)
}

class CameraEffectPanel(val root: ConstraintLayout) {
    val rvEffects: RecyclerView = root.requireViewById(R.id.rvEffects)
    val rvPresets: RecyclerView = root.requireViewById(R.id.rvPresets)
}

val CameraLayoutBinding.main get() = rootLayout
val CameraLayoutBinding.ivBackground get() = iconView
val CameraLayoutBinding.cameraPreview get() = surfaceView
val CameraLayoutBinding.previewContainer get() = cardView
val CameraLayoutBinding.collageOverlay get() = focusOverlay
val CameraLayoutBinding.frBanner get() = topFrame
val CameraLayoutBinding.topBar get() = CameraTopBar(gridView.root)
val CameraLayoutBinding.bottomControls get() = zoomBar
val CameraLayoutBinding.ratioPanel get() = isoSlider
val CameraLayoutBinding.timerPanel get() = shutterSlider
val CameraLayoutBinding.effectPanel get() = CameraEffectPanel(controlLayout)
val CameraLayoutBinding.morePanel get() = exposureBar
val CameraLayoutBinding.gridPanel get() = shutterControl
val CameraLayoutBinding.focusPanel get() = hdrToggle
val CameraLayoutBinding.exposurePanel get() = optionPanel
val CameraLayoutBinding.ampPanel get() = layout.BannerLayoutViews(buttonC.root)
val CameraLayoutBinding.whiteBalancePanel get() = flashToggle
val CameraLayoutBinding.zoomPanel get() = levelIndicator
val CameraLayoutBinding.brightnessPanel get() = leftPanel

val RatingItemBinding.firstItem: View get() = viewOne
val RatingItemBinding.secondItem: View get() = viewTwo
val RatingItemBinding.thirdItem: View get() = viewThree
val RatingItemBinding.fourthItem: View get() = viewFour

// HeaderFilterBinding keeps the five entries in its header-named fields (see its constructors).
val HeaderFilterBinding.firstItem: View get() = tvDone
val HeaderFilterBinding.secondItem: View get() = tvTitle
val HeaderFilterBinding.thirdItem: View get() = imgBack
val HeaderFilterBinding.fourthItem: View get() = ivDelete
val HeaderFilterBinding.fifthItem: View get() = rootDone

val GridSheetBinding.rvItems: RecyclerView get() = gridList
val GridSheetBinding.btnClose: View get() = closeButton

val ExposureControlBinding.rvItems get() = barView as RecyclerView
val ExposureControlBinding.btnClose: View get() = progressView
val ExposureControlBinding.ivClose: View get() = progressView
val ExposureControlBinding.sbExposure get() = barView as SeekBar
val ExposureControlBinding.sbBrightness get() = barView as SeekBar
val ExposureControlBinding.tvBrightnessValue get() = progressView as TextView

val ZoomControlBinding.sbZoom: SeekBar get() = seekBar
val ZoomControlBinding.root get() = rootView

/** The camera's own largest digital zoom (BaseCameraManager keeps it in minZoom). */
val ZoomRange.minZoomRatio get() = minZoom

/** tap for the screen's merged handlers, which take one value and return one. */
fun tap(view: View, action: (Any?) -> Any?) = view.tap { _: View -> action(view) }
