/*
 * Routes the draw panel's callbacks into CollageEditFragment. Each handler instance is built for
 * one event, and its fixed eventId picks which branch runs on every invoke. List branches push
 * data into the fragment's adapters, and click branches change the edit view model's drawState,
 * drawSettings and brushData. The undo/redo branches copy availability flags onto the buttons.
 * Settings are always rebuilt by copying getCurrentSettings(), so each branch changes only its own
 * fields.
 */
package app.collage4

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import brush.BrushType
import model.ColorItem
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import app.dialog.ColorPickerDialog
import brush.CollageItem
import state.DrawStatus
import tracking.EventTracker
import util.BundleUtils

/**
 * Handles the draw panel's clicks, list updates and observer callbacks, selected by [eventId].
 */
class DrawEventHandler(private val fragment: CollageEditFragment, private val eventId: Int) : (Any?) -> Any {
    /**
     * The incoming value is cast to the type its branch expects, and a wrong type throws
     * ClassCastException. The List casts are unchecked, so a list with the wrong element type
     * fails only when an element is used later.
     */
    override fun invoke(value: Any?): Any {
        when (eventId) {
            0 -> {
                val value = value as List<ColorItem>
                val colorItems = value
                fragment.getDrawAdapter().submitList(colorItems)
                // Assigning the adapter after each submission keeps colorList bound to the
                // fragment's draw adapter.
                fragment.binding.colorList.adapter = fragment.getDrawAdapter()
            }
            1 -> {
                val newValue = value as Int
                // defaultColor keeps the unresolved value, and branch 9 resolves it again the same
                // way when a brush is picked.
                fragment.defaultColor = newValue
                // The value may be a color resource id or a plain color int. The resource lookup
                // is tried first, and if it throws NotFoundException the number itself becomes the
                // color, so a picker int that matches no resource is applied unchanged.
                val color = try {
                    ContextCompat.getColor(fragment.requireActivity(), newValue)
                } catch (e: Resources.NotFoundException) {
                    newValue
                }
                fragment.getEditViewModel().drawSettings.value = fragment.getCurrentSettings().copy(
                    selectedColor = color
                )
            }
            2 -> {
                val value = value as List<CollageItem>
                val collageItems = value
                fragment.drawAdapterReskin2.submitList(collageItems)
                fragment.binding.brushList.adapter = fragment.drawAdapterReskin2
            }
            3 -> {
                val it = value as View
                // The tracking event is sent from inside the log message's string template via
                // also. logEvent therefore runs while that message is built, and the logged text
                // shows the bundle.
                Log.d(
                    "EventTracking",
                    "edit_draw_click: ${BundleUtils.of("draw_name", "Brush").also {
                        EventTracker.logEvent(
                            fragment.requireActivity(),
                            "edit_draw_click",
                            it
                        )
                    }}"
                )
                fragment.updateTabState(0)
                // In the brush tab, drawState goes to READY and only the eraser flag is cleared,
                // so the other settings are kept.
                fragment.getEditViewModel().drawState.value = DrawStatus.READY
                fragment.getEditViewModel().drawSettings.value = fragment.getCurrentSettings().copy(
                    isEraser = false
                )
            }
            4 -> {
                val it = value as View
                Log.d(
                    "EventTracking",
                    "edit_draw_click: ${BundleUtils.of("draw_name", "Eraser").also {
                        EventTracker.logEvent(
                            fragment.requireActivity(),
                            "edit_draw_click",
                            it
                        )
                    }}"
                )
                fragment.updateTabState(CollageEditFragment.TAB_ADJUST)
                // The eraser size is taken from the fragment's seekProgress at the moment of the
                // click.
                fragment.getEditViewModel().drawSettings.value = fragment.getCurrentSettings().copy(
                    eraserSize = fragment.seekProgress,
                    isEraser = true
                )
            }
            5 -> {
                val value = (value as Boolean)
                // true enables undo with the active icon, and false disables it and swaps in the
                // off icon; branch 6 does the same for redo.
                if (value) {
                    fragment.binding.undoButton.setImageResource(R.drawable.ic_undo)
                    fragment.binding.undoButton.isEnabled = true
                } else {
                    fragment.binding.undoButton.setImageResource(R.drawable.ic_undo_off)
                    fragment.binding.undoButton.isEnabled = false
                }
            }
            6 -> {
                val value = (value as Boolean)
                if (value) {
                    fragment.binding.redoButton.setImageResource(R.drawable.ic_redo)
                    fragment.binding.redoButton.isEnabled = true
                } else {
                    fragment.binding.redoButton.setImageResource(R.drawable.ic_redo_off)
                    fragment.binding.redoButton.isEnabled = false
                }
            }
            7 -> {
                val it = value as View
                // Done and cancel only publish a status; whatever reacts to DONE or CANCEL has to
                // observe drawState.
                fragment.getEditViewModel().drawState.value = DrawStatus.DONE
            }
            8 -> {
                val it = value as View
                fragment.getEditViewModel().drawState.value = DrawStatus.CANCEL
            }
            9 -> {
                val item = value as CollageItem
                // Selection is matched by id, so the items whose id equals the clicked one become
                // selected and every other item is cleared.
                val updatedList = fragment.drawAdapterReskin2.currentList.map {
                    it.copy(
                        selected = it.id == item.id
                    )
                }
                fragment.drawAdapterReskin2.submitList(updatedList)
                val bitmaps = if (item.brushType == BrushType.BRUSH_BITMAP) {
                    item.brushItems.mapNotNull { drawable ->
                        try {
                            val path = drawable.assetPath
                            (
                                if (path != null) {
                                    fragment.requireContext().assets.open(
                                        path.removePrefix(
                                            "file:///android_asset/"
                                        )
                                    )
                                } else {
                                    null
                                }
                            )?.use { BitmapFactory.decodeStream(it) }
                        } catch (e: Exception) {
                            null
                        }
                    }.toList()
                } else {
                    ArrayList<Bitmap>()
                }
                // A null brushType counts as BRUSH_NORMAL, both here and in the settings below.
                val type = item.brushType ?: BrushType.BRUSH_NORMAL
                // Normal and dashed-line brushes need no bitmaps, so an empty list is only a
                // failure for other types. On failure brushData keeps its previous value, but the
                // settings below are still updated.
                if (bitmaps.isEmpty() && type != BrushType.BRUSH_NORMAL && type != BrushType.BRUSH_NORMAL_DASHED_LINE) {
                    Toast.makeText(fragment.activity, "Unable to get brush data, please try another brush", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    fragment.getEditViewModel().brushData.value = Pair(bitmaps, type)
                }
                val color = try {
                    ContextCompat.getColor(fragment.requireActivity(), fragment.defaultColor)
                } catch (e: Resources.NotFoundException) {
                    fragment.defaultColor
                }
                // Picking a brush resets alpha and stroke width to the fragment's maxAlpha and
                // defaultProgress.
                fragment.getEditViewModel().drawSettings.value = fragment.getCurrentSettings().copy(
                    alpha = fragment.maxAlpha,
                    strokeWidth = fragment.defaultProgress,
                    selectedColor = color,
                    brushType = item.brushType ?: BrushType.BRUSH_NORMAL
                )
            }
            10 -> {
                val value = value as ColorItem
                val color = value.value
                // Selection here is matched by color value, so every item that shares the clicked
                // value is marked selected.
                val updatedItems = fragment.getDrawAdapter().currentList.map {
                    it.copy(
                        selected = it.value == color
                    )
                }
                fragment.getDrawAdapter().submitList(updatedItems)
                // Type 2 items open the color picker instead of applying their own value. The
                // picked color goes through a new handler with eventId 1, which stores and applies
                // it.
                if (value.type == 2) {
                    val colorPickerDialog = ColorPickerDialog(fragment.requireContext(), -1)
                    colorPickerDialog.onColorChange = { DrawEventHandler(fragment, 1)(it) }
                    colorPickerDialog.show()
                } else {
                    fragment.defaultColor = color
                    // Items outside the picker path hold a color resource id, which is resolved
                    // here before it is applied.
                    val mappedColor = ContextCompat.getColor(fragment.requireActivity(), color)
                    fragment.getEditViewModel().drawSettings.value = fragment.getCurrentSettings().copy(
                        selectedColor = mappedColor
                    )
                }
            }
            11 -> {
                // Throws if the fragment is detached or hosted by another activity type; a null
                // drawingView makes this a no-op.
                val it = value as View
                (fragment.activity as PhotoEditReskin2Activity).drawingView?.enterEditMode()
            }
            else -> {
                // Every eventId not listed above lands here and exits edit mode, the counterpart
                // of enterEditMode in branch 11.
                val it = value as View
                (fragment.activity as PhotoEditReskin2Activity).drawingView?.exitEditMode()
            }
        }
        return Unit
    }
}
