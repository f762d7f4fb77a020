/*
 * Routes draw-panel events of a DrawFragment to one of thirteen branches, picked by the kind fixed
 * at construction, so one class serves as a list observer, a click listener and a color callback.
 * Each branch casts its argument to the type that branch expects. It then pushes the change into
 * the fragment's adapters, buttons or view model. List branches feed adapters, click branches set
 * the draw status or tool, and the color and brush branches build a new DrawConfig from the
 * fragment's current brush through the local copy extension. The color branch can create a second
 * handler of kind 1 for the picker dialog.
 */
package app.collage4

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.analytics.EventTracker
import brush.BrushType
import model.ColorItem
import app.dialog.ColorPickerDialog
import app.draw.CollageItem
import state.DrawStatus
import util.BundleUtils
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity

/**
 * Shared callback for the draw panel of [DrawFragment]; [kind] selects which
 * list update, click or color event is handled.
 */
class CollageEventHandler(
    private val fragment: DrawFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The cast at the start of each branch throws ClassCastException when the argument does not
     * fit the kind, so each kind must be wired to a source of the matching type.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as List<ColorItem>
                fragment.colorAdapter.submitList(value)
                // The adapter is assigned again after each submitList, not only on the first
                // update.
                fragment.binding.colorList.adapter = fragment.colorAdapter
            }

            1 -> {
                value as Int
                // The raw value is stored even when it is not a resource id, and branch 9 later
                // resolves it the same way.
                fragment.defaultColorRes = value
                var color: Int
                try {
                    // Accepts either a color resource id or a plain ARGB color. getColor throws
                    // NotFoundException for a value that names no resource, and the catch then
                    // uses the value itself, as happens when the picker dialog passes a chosen
                    // color.
                    color = ContextCompat.getColor(fragment.requireActivity(), value)
                } catch (e: Resources.NotFoundException) {
                    color = value
                }
                fragment.drawViewModel.drawConfig.value = fragment.currentBrush.copy(color = color)
            }

            2 -> {
                value as View
                val tracker = BundleUtils.create("draw_name", "Brush")
                EventTracker.track(fragment.requireActivity(), "collage_draw_click", tracker)
                Log.d("EventTracking", "collage_draw_click: $tracker")
                // Tool index 0 is passed for the brush, where branch 3 passes ERASER_TOOL.
                fragment.updateToolSelection(0)
                fragment.drawViewModel.status.value = DrawStatus.READY
                // Only isEraser is cleared; the rest of the current brush config is kept.
                fragment.drawViewModel.drawConfig.value = fragment.currentBrush.copy(isEraser = false)
            }

            3 -> {
                value as View
                val tracker = BundleUtils.create("draw_name", "Eraser")
                EventTracker.track(fragment.requireActivity(), "collage_draw_click", tracker)
                Log.d("EventTracking", "collage_draw_click: $tracker")
                fragment.updateToolSelection(DrawFragment.ERASER_TOOL)
                // The eraser size comes from the fragment's strokeSize, which the copy extension
                // maps onto eraserSize. Unlike branch 2, this branch leaves the draw status
                // unchanged.
                fragment.drawViewModel.drawConfig.value =
                    fragment.currentBrush.copy(strokeSize = fragment.strokeSize, isEraser = true)
            }

            4 -> {
                value as List<CollageItem>
                fragment.drawAdapter.submitList(value)
                fragment.binding.brushList.adapter = fragment.drawAdapter
            }

            5 -> {
                value as Boolean
                // The boolean picks between the enabled undo icon and the off icon.
                if (value) {
                    fragment.binding.undoButton.setImageResource(R.drawable.ic_undo)
                } else {
                    fragment.binding.undoButton.setImageResource(R.drawable.ic_undo_off)
                }
            }

            6 -> {
                value as Boolean
                if (value) {
                    fragment.binding.redoButton.setImageResource(R.drawable.ic_redo)
                } else {
                    fragment.binding.redoButton.setImageResource(R.drawable.ic_redo_off)
                }
            }

            7 -> {
                value as View
                // Marks the drawing finished, while branch 8 marks it cancelled.
                fragment.drawViewModel.status.value = DrawStatus.DONE
            }

            8 -> {
                value as View
                fragment.drawViewModel.status.value = DrawStatus.CANCEL
            }

            9 -> {
                value as CollageItem
                val brush = value.brushType
                val currentList =
                    fragment.drawAdapter.currentList.map { it.copy(selected = it.id == value.id) }
                fragment.drawAdapter.submitList(currentList)

                val brushContents: Collection<Bitmap> = if (brush == BrushType.BRUSH_BITMAP) {
                    // Only bitmap brushes load images. Each path has the asset URI prefix stripped
                    // and is opened from assets. A null path, a failed open or a null decode
                    // yields null, which mapNotNull drops, so three drawables with one bad path
                    // give two bitmaps.
                    value.drawables.mapNotNull { drawable ->
                        try {
                            val drawablePath = drawable.path
                            val inputStream =
                                drawablePath?.let { fragment.requireContext().assets.open(it.removePrefix("file:///android_asset/")) }
                            inputStream?.use { BitmapFactory.decodeStream(it) }
                        } catch (e: Exception) {
                            null
                        }
                    }.toList()
                } else ArrayList()

                val contentsToUse = brushContents
                // A brush item without a brush type falls back to the normal brush.
                val brushToUse = brush ?: BrushType.BRUSH_NORMAL
                // Bitmap brushes cannot be used without at least one decoded image
                if (contentsToUse.isEmpty() && brushToUse != BrushType.BRUSH_NORMAL && brushToUse != BrushType.BRUSH_NORMAL_DASHED_LINE) {
                    Toast.makeText(
                        fragment.activity,
                        "Unable to get brush data, please try another brush",
                        Toast.LENGTH_SHORT
                    ).show()
                } else fragment.drawViewModel.brushResult.value =
                    Pair(contentsToUse, brushToUse)

                var color: Int
                try {
                    // The draw config is refreshed even when the brush result was rejected. It
                    // uses the stored color, resolved as in branch 1, along with the fragment's
                    // opacity and brush width.
                    color = ContextCompat.getColor(fragment.requireActivity(), fragment.defaultColorRes)
                } catch (e: Resources.NotFoundException) {
                    color = fragment.defaultColorRes
                }
                fragment.drawViewModel.drawConfig.value =
                    fragment.currentBrush.copy(opacity = fragment.opacity, width = fragment.brushWidth, color = color)
            }

            10 -> {
                value as ColorItem
                val color = value.color
                fragment.colorAdapter.submitList(
                    fragment.colorAdapter.currentList
                        .map { it.copy(selected = it.color == color) })
                // Type 2 is the custom color entry, which opens the color picker
                if (value.type == 2) {
                    val dialog = ColorPickerDialog(fragment.requireContext(), Color.WHITE)
                    // The picker's result goes through a kind 1 handler, which stores the color
                    // and applies it to the brush.
                    dialog.onColorChange = CollageEventHandler(fragment, 1)
                    dialog.show()
                    // Returning here leaves the stored color and the brush unchanged until the
                    // picker reports a color.
                    return
                }
                fragment.defaultColorRes = color
                val col = ContextCompat.getColor(fragment.requireActivity(), color)
                fragment.drawViewModel.drawConfig.value = fragment.currentBrush.copy(color = col)
            }

            11 -> {
                value as View
                val mainActivity = fragment.activity as CollageMakerReskin2Activity
                // Editing is turned on only when the host activity's collage view is not null.
                mainActivity.collageView?.enableEditing()
            }

            else -> {
                // Every kind outside 0 to 11 lands here and turns collage editing off.
                value as View
                val mainActivity = fragment.activity as CollageMakerReskin2Activity
                mainActivity.collageView?.disableEditing()
            }
        }
    }
}

// DrawFragment's parts under the names this handler reads them by
private val DrawFragment.colorAdapter get() = getColorAdapter()
private val DrawFragment.drawViewModel get() = getDrawViewModel()
private val DrawFragment.currentBrush get() = getCurrentBrush()
/**
 * Branches 4 and 9 read the fragment's drawAdapterReskin2 through this name.
 */
private val DrawFragment.drawAdapter get() = drawAdapterReskin2

/** copy() under the names this handler uses: colour, eraser size (strokeSize), opacity, brush width. */
private fun draw.DrawConfig.copy(
    color: Int = selectedColor,
    strokeSize: Int = eraserSize,
    opacity: Int = alpha,
    width: Int = strokeWidth,
    isEraser: Boolean = this.isEraser,
) = copy(selectedColor = color, eraserSize = strokeSize, alpha = opacity, strokeWidth = width, isEraser = isEraser)
