/*
 * Extension aliases that expose existing members under other names: the colour picker's callback,
 * three members of the photo-edit activity, an adapter's selection setter, and the adjust panel's
 * seek bars, their layouts and its scroll view. Each getter or setter forwards straight to its
 * member, so reading or assigning an alias acts on the underlying field.
 */
package app.adjust

import app.dialog.ColorPickerDialog

// The colour picker's result under the name ColorEditHandler sets.
var ColorPickerDialog.onColorPicked: (Int) -> Unit
    get() = onColorChange
    set(value) { onColorChange = value }

// The photo-edit screen's background pickers under the names ColorEditHandler resets.
val com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity.mainMenuAdapter get() = filterAdapter
/**
 * The mapping is by position only: subMenuAdapter reads categoryAdapter and colorViewModel reads
 * menuAdapterReskin2, so renaming either target changes what these aliases return.
 */
val com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity.subMenuAdapter get() = categoryAdapter
val com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity.colorViewModel get() = menuAdapterReskin2
/**
 * This delegates to setSelectedItem, and a null item is passed through unchanged.
 */
fun <T : Any> adapter.ImageItemAdapter<T>.setSelected(item: T?) = setSelectedItem(item)

// The adjust panel's views under the names AdjustImageAction uses.
val app.ui.binding.AdjustImageBinding.sbBrightness get() = customSeekBarBrightness
val app.ui.binding.AdjustImageBinding.sbContrast get() = customSeekBarConstrast
val app.ui.binding.AdjustImageBinding.sbHue get() = customSeekBarHue
val app.ui.binding.AdjustImageBinding.sbSaturation get() = customSeekBarStaturations
val app.ui.binding.AdjustImageBinding.layoutBrightness get() = ctlSeekbarBrightness
val app.ui.binding.AdjustImageBinding.layoutContrast get() = ctlSeekbarConstrast
val app.ui.binding.AdjustImageBinding.layoutHue get() = ctlSeekbarHue
val app.ui.binding.AdjustImageBinding.layoutSaturation get() = ctlSeekbarStaturations
val app.ui.binding.AdjustImageBinding.HorScrollView get() = horScrollView
