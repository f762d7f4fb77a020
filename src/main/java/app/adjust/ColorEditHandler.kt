/*
 * Routes every callback of the edit-background screen through one function object: the integer id
 * fixed at construction picks a branch of invoke, and the untyped argument is cast to whatever
 * that branch expects. Clicks on background types, colors and ratios rebuild the adapter's current
 * list with new selected flags, submit it, and push the chosen value into the fragment's edit view
 * model. Picker-type color clicks open a ColorPickerDialog whose result comes back through a new
 * handler with id 4 or 5, so the picked color re-enters this same dispatch. Close and confirm
 * restore the type list and post isConfirmed as false or true.
 */
package app.adjust

import app.adapters.BackgroundAdapter
import app.adapters.RatioAdapter
import android.util.Log
import android.view.View
import color.ColorItem
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import app.dialog.ColorPickerDialog
import app.photoedit.ui.PhotoEditCallback
import app.photoedit.ui.PhotoEditHandler
import app.photoedit.ui.templates
import helper.AdsHelper
import models.BackgroundItem
import model.BackgroundType
import models.RatioItem
import observer.ObserverWrapper
import app.home.value
import util.ViewUtils

// Callbacks of the edit-background screen; the id selects which one runs.
class ColorEditHandler(val owner: EditBackgroundFragment, val id: Int) : (Any?) -> Unit {

    /**
     * Each branch casts o without a check, so pairing an id with the wrong argument type throws
     * ClassCastException; ids above 10 and negative ids all fall through to the ratio-click branch
     * at the end.
     */
    override fun invoke(o: Any?) {
        when (id) {
            0 -> {
                val item = o as BackgroundItem
                // The item's type ordinal picks the branch: ordinals 0 to 3 store a new current
                // type and show its options, ordinal 4 leaves the panel, and any other ordinal
                // does nothing.
                val ordinal = item.type.ordinal
                val fragment = owner
                when (ordinal) {
                    0 -> {
                        fragment.currentType = BackgroundType.UPLOAD
                        fragment.showTypeOptions()
                        // The upload option also starts the image pick request at once; its result
                        // goes to whatever callback pickImageLauncher was registered with.
                        fragment.pickImageLauncher.launch(AdsHelper.createPickRequest())
                    }
                    1 -> {
                        fragment.currentType = BackgroundType.BLUR
                        fragment.showTypeOptions()
                    }
                    2 -> {
                        fragment.currentType = BackgroundType.SELECT
                        fragment.showTypeOptions()
                        // Selecting mode is switched on here and switched off again by the close
                        // and confirm branches (ids 6 and 7) when the current type's ordinal is 2.
                        fragment.editViewModel.isSelecting.setValue(true)
                    }
                    3 -> {
                        fragment.currentType = BackgroundType.COLOR
                        fragment.showTypeOptions()
                    }
                    4 -> {
                        // Going back shows the type list and header, hides the option panel, then
                        // hands the bottom bar and menus back to the hosting activity.
                        fragment.binding.backgroundTypeList.visibility = View.VISIBLE
                        fragment.binding.headerLayout.visibility = View.VISIBLE
                        fragment.binding.optionLayout.visibility = View.GONE
                        // With the safe cast, a fragment hosted by any other activity only changes
                        // its own views.
                        val activity = fragment.activity as? PhotoEditReskin2Activity
                        if (activity != null) {
                            activity.mainMenuAdapter.setSelected(null)
                            activity.subMenuAdapter.setSelected(null)
                            ViewUtils.hide(activity.binding.editContainer)
                            activity.binding.bottomBar.visibility = View.VISIBLE
                            // All template observers tied to the activity are removed before one
                            // is added again, so repeated returns do not stack duplicate
                            // observers.
                            activity.resourceViewModel.templates.removeObservers(activity)
                            activity.resourceViewModel.templates.observe(activity, ObserverWrapper(1, PhotoEditHandler(activity, 28)))
                            // The color, main menu and sub menu click handlers are pointed back at
                            // new handler objects bound to the activity.
                            activity.colorViewModel.onItemClick = PhotoEditHandler(activity, 29)
                            activity.mainMenuAdapter.onItemClick = PhotoEditCallback(activity, 0)
                            activity.subMenuAdapter.onItemClick = PhotoEditCallback(activity, 2)
                        }
                    }
                }
            }
            1 -> {
                val iterable = o as List<ColorItem>
                // Every incoming color is copied with selected false, so a fresh list starts with
                // nothing highlighted; the adapter is attached to the list view after the data is
                // submitted.
                val list = iterable.map { ColorItem.withSelected(it, false) }
                val fragment = owner
                fragment.photoAdapter.submitList(list)
                fragment.binding.colorList.adapter = fragment.photoAdapter
            }
            2 -> {
                val colorItem = o as ColorItem
                val color = colorItem.color
                val type = colorItem.type
                val fragment = owner
                // Type 1 and type 2 are special entries; any other type is treated as a plain
                // swatch.
                if (type != 1) {
                    if (type != 2) {
                        // Selection matches by color value, so a click on 0xFFFF0000 highlights
                        // every entry holding that int, not just the one tapped, and posts that
                        // int as the background color.
                        val list = fragment.photoAdapter.currentList.map { ColorItem.withSelected(it, it.color == color) }
                        fragment.photoAdapter.submitList(list)
                        fragment.editViewModel.backgroundColor.postValue(color)
                    } else {
                        // Type 2 opens the custom color picker.
                        val dialog = ColorPickerDialog(fragment.requireContext(), -1)
                        // The picker's result re-enters this class as id 4, which posts the picked
                        // color and highlights any preset with the same value.
                        dialog.onColorPicked = ColorEditHandler(fragment, 4)
                        dialog.show()
                    }
                } else {
                    // Type 1 clears the background color.
                    val list = fragment.photoAdapter.currentList.map { ColorItem.withSelected(it, false) }
                    fragment.photoAdapter.submitList(list)
                    // A null value is posted here, so observers of backgroundColor must accept
                    // null as well as color ints.
                    fragment.editViewModel.backgroundColor.postValue(null)
                }
            }
            // Same as id 2 except that the picker result comes back as id 5, which highlights the
            // picker entry rather than a matching preset.
            3 -> {
                val colorItem = o as ColorItem
                val color = colorItem.color
                val type = colorItem.type
                val fragment = owner
                if (type != 1) {
                    if (type != 2) {
                        val list = fragment.photoAdapter.currentList.map { ColorItem.withSelected(it, it.color == color) }
                        fragment.photoAdapter.submitList(list)
                        fragment.editViewModel.backgroundColor.postValue(color)
                    } else {
                        val dialog = ColorPickerDialog(fragment.requireContext(), -1)
                        dialog.onColorPicked = ColorEditHandler(fragment, 5)
                        dialog.show()
                    }
                } else {
                    val list = fragment.photoAdapter.currentList.map { ColorItem.withSelected(it, false) }
                    fragment.photoAdapter.submitList(list)
                    fragment.editViewModel.backgroundColor.postValue(null)
                }
            }
            4 -> {
                val integer = o as Int
                val intValue = integer
                val fragment = owner
                // The picked color is posted before the list is rebuilt; if no preset holds
                // exactly this int, nothing ends up selected while the color still applies.
                fragment.editViewModel.backgroundColor.postValue(integer)
                val list = fragment.photoAdapter.currentList.map { ColorItem.withSelected(it, it.color == intValue) }
                fragment.photoAdapter.submitList(list)
            }
            5 -> {
                // Result of a picker opened from id 3.
                val integer = o as Int
                val fragment = owner
                fragment.editViewModel.backgroundColor.postValue(integer)
                // A picked custom color marks the picker entry as selected.
                val list = fragment.photoAdapter.currentList.map { ColorItem.withSelected(it, it.type == 2) }
                fragment.photoAdapter.submitList(list)
            }
            6 -> {
                Log.d("TAG12345", "initView: close")
                val fragment = owner
                // Close without confirming: the branches for ordinals 0 to 3 restore the type list
                // and undo their own mode, and isConfirmed false is posted whatever the current
                // type is.
                when (fragment.currentType.ordinal) {
                    0 -> {
                        fragment.binding.backgroundTypeList.visibility = View.VISIBLE
                        fragment.binding.headerLayout.visibility = View.VISIBLE
                        fragment.binding.optionLayout.visibility = View.GONE
                    }
                    1 -> {
                        fragment.binding.backgroundTypeList.visibility = View.VISIBLE
                        fragment.binding.headerLayout.visibility = View.VISIBLE
                        fragment.binding.optionLayout.visibility = View.GONE
                    }
                    2 -> {
                        fragment.binding.backgroundTypeList.visibility = View.VISIBLE
                        fragment.binding.headerLayout.visibility = View.VISIBLE
                        fragment.binding.optionLayout.visibility = View.GONE
                        fragment.editViewModel.isSelecting.setValue(false)
                    }
                    3 -> {
                        fragment.binding.backgroundTypeList.visibility = View.VISIBLE
                        fragment.binding.headerLayout.visibility = View.VISIBLE
                        fragment.binding.optionLayout.visibility = View.GONE
                        // The color panel is closed by this branch on close as well as on confirm.
                        fragment.closeColorPanel()
                    }
                }
                fragment.editViewModel.isConfirmed.postValue(false)
            }
            7 -> {
                val fragment = owner
                // Confirm works like close, but first copies the live slider values into their
                // saved fields, then posts isConfirmed true.
                when (fragment.currentType.ordinal) {
                    0 -> {
                        fragment.binding.backgroundTypeList.visibility = View.VISIBLE
                        fragment.binding.headerLayout.visibility = View.VISIBLE
                        fragment.binding.optionLayout.visibility = View.GONE
                    }
                    1 -> {
                        fragment.binding.backgroundTypeList.visibility = View.VISIBLE
                        fragment.binding.headerLayout.visibility = View.VISIBLE
                        fragment.binding.optionLayout.visibility = View.GONE
                        // Blur keeps its current progress as the saved value.
                        fragment.savedBlurProgress = fragment.blurProgress
                    }
                    2 -> {
                        fragment.binding.backgroundTypeList.visibility = View.VISIBLE
                        fragment.binding.headerLayout.visibility = View.VISIBLE
                        fragment.binding.optionLayout.visibility = View.GONE
                        fragment.editViewModel.isSelecting.setValue(false)
                        fragment.savedScaleProgress = fragment.scaleProgress
                        fragment.savedSelectedIndex = fragment.selectedIndex
                        // Slider percentage converted to an alpha value in 0..255.
                        fragment.editViewModel.overlayAlpha.setValue(fragment.scaleProgress * 255 / 100)
                    }
                    3 -> {
                        fragment.binding.backgroundTypeList.visibility = View.VISIBLE
                        fragment.binding.headerLayout.visibility = View.VISIBLE
                        fragment.binding.optionLayout.visibility = View.GONE
                        fragment.closeColorPanel()
                    }
                }
                fragment.editViewModel.isConfirmed.postValue(true)
            }
            8 -> {
                // Ratio and background mode lists are submitted unchanged to the adapters held in
                // ratioAdapter and modeAdapter.
                val list = o as List<RatioItem>
                (owner.ratioAdapter.value as RatioAdapter).submitList(list)
            }
            9 -> {
                val list = o as List<BackgroundItem>
                (owner.modeAdapter.value as BackgroundAdapter).submitList(list)
            }
            10 -> {
                // Sets the fifth BackgroundItem field of each BLUR entry to the given flag and
                // keeps other entries as the same objects; with no list yet, nothing is posted.
                val booleanValue = o as Boolean
                val fragment = owner
                val iterable = fragment.editViewModel.backgroundItems.value as List<BackgroundItem>?
                if (iterable != null) {
                    val list = iterable.map { item ->
                        if (item.type == BackgroundType.BLUR) {
                            BackgroundItem(item.type, item.nameRes, item.iconRes, item.selected, booleanValue)
                        } else {
                            item
                        }
                    }
                    fragment.editViewModel.backgroundItems.postValue(list)
                }
            }
            else -> {
                // Ratio click: every item is rebuilt with selected true exactly when its ratioType
                // equals the clicked one, then that type is posted as the current ratio.
                val ratioItem = o as RatioItem
                val type = ratioItem.ratioType
                val fragment = owner
                val ratioAdapter = fragment.ratioAdapter
                val list = (ratioAdapter.value as RatioAdapter).currentList.map {
                    RatioItem(it.ratioType, it.iconRes, it.nameRes, it.ratioType == type)
                }
                (ratioAdapter.value as RatioAdapter).submitList(list)
                fragment.editViewModel.ratio.postValue(type)
            }
        }
    }
}
