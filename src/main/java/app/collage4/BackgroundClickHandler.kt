/*
 * Implements a one-argument callback whose behaviour is fixed at construction by kind. Kinds 1 to
 * 4 and every unlisted kind handle a background panel tap: each logs a collage_bg_click event,
 * then emits on the view model or swaps a panel for llChooseFunction. The remaining kinds push
 * values into the fragment, namely colors, progress, color lists and enabled flags. The pushed
 * value goes to the fragment's binding, its chooseColorBorderAdapterReskin2 list or view-model
 * state. Kind 7 can open a ColorPickerDialog whose changes come back through a new handler of kind
 * 8.
 */
package app.collage4

import analytics.EventTracker
import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import util.BundleUtils
import com.v1.hdcamera.zoomcamera.procam.R
import app.dialog.ColorPickerDialog
import model.ColorItem
import ui.ViewUtils

/** Runs one of the background panel callbacks of [BackgroundFragment], chosen by [kind]. */
class BackgroundClickHandler(
    val fragment: BackgroundFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * p1 must have the type the kind expects (Int, View, List<ColorItem>, ColorItem or Boolean); a
     * non-null value of another type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?) {
        return when (this.kind) {
            0 -> {
                // A null color leaves the current tint unchanged; kinds 9 and 10 behave the same
                // way.
                val int = p1 as Int?
                if (int != null) {
                    val colorInt = int.toInt()
                    fragment.binding.colorView.backgroundTintList = ColorStateList.valueOf(colorInt)
                }
                Unit
            }
            1 -> {
                val v = p1 as View
                val bundle = BundleUtils.createBundle("bg_name", "Upload")
                EventTracker.track(fragment.requireActivity(), "collage_bg_click", bundle)
                Log.d("EventTracking", "collage_bg_click: $bundle")
                // Upload and Template change no views here and only emit on the view model.
                fragment.viewModel.uploadEvent.emit(Unit)
                Unit
            }
            2 -> {
                val v = p1 as View
                val bundle = BundleUtils.createBundle("bg_name", "Select")
                EventTracker.track(fragment.requireActivity(), "collage_bg_click", bundle)
                Log.d("EventTracking", "collage_bg_click: $bundle")
                // Swaps the select panel for the shared llChooseFunction container and retitles
                // it; Color and Blur follow the same pattern with their own panel and title.
                ViewUtils.hide(fragment.binding.selectPanel)
                ViewUtils.show(fragment.binding.llChooseFunction)
                fragment.binding.titleText.text = fragment.requireActivity().getString(R.string.color_picker)
                fragment.viewModel.selectEvent.emit(Unit)
                // Sets a flag reached through the BackgroundFragment class rather than this
                // fragment instance.
                BackgroundFragment.enabled = true
                Unit
            }
            3 -> {
                val v = p1 as View
                val bundle = BundleUtils.createBundle("bg_name", "Color")
                EventTracker.track(fragment.requireActivity(), "collage_bg_click", bundle)
                Log.d("EventTracking", "collage_bg_click: $bundle")
                ViewUtils.hide(fragment.binding.colorPanel)
                ViewUtils.show(fragment.binding.llChooseFunction)
                fragment.binding.titleText.text = fragment.requireActivity().getString(R.string.select_color)
                // Clears every selection mark when the color panel opens, so no swatch appears
                // chosen until kind 6 or 7 marks one.
                val mapped = fragment.chooseColorBorderAdapterReskin2.currentList.map { it.copy(selected = false) }
                fragment.chooseColorBorderAdapterReskin2.submitList(mapped)
                Unit
            }
            4 -> {
                val v = p1 as View
                val bundle = BundleUtils.createBundle("bg_name", "Template")
                EventTracker.track(fragment.requireActivity(), "collage_bg_click", bundle)
                Log.d("EventTracking", "collage_bg_click: $bundle")
                fragment.viewModel.templateEvent.emit(Unit)
                Unit
            }
            5 -> {
                // Kind 12 does the same; the value goes both to the bar and, as text, to its
                // label.
                val progress = p1 as Int
                fragment.binding.progressBar.progress = progress
                fragment.binding.progressText.text = progress.toString()
                Unit
            }
            6 -> {
                val list = p1 as List<ColorItem>
                // The value to mark is the latest border type if present, otherwise the latest
                // custom color; if both are null nothing is marked. Example: border type null and
                // custom color 5 marks only the items whose value is 5.
                val custom = fragment.viewModel.selectedBorderType.latest() ?: fragment.viewModel.customColor.latest()
                val mapped = list.map { it.copy(selected = custom != null && it.value == custom) }
                fragment.chooseColorBorderAdapterReskin2.submitList(mapped)
                // Reattaches the adapter to the recycler view after the marked list is submitted.
                fragment.binding.recyclerView.adapter = fragment.chooseColorBorderAdapterReskin2
                Unit
            }
            7 -> {
                val color = p1 as ColorItem
                val type = color.type
                // Type 1 clears all marks; any other type marks every item sharing that type, not
                // only the tapped one.
                val mapped = if (type != 1) {
                    fragment.chooseColorBorderAdapterReskin2.currentList.map { it.copy(selected = it.type == type) }
                } else {
                    fragment.chooseColorBorderAdapterReskin2.currentList.map { it.copy(selected = false) }
                }
                fragment.chooseColorBorderAdapterReskin2.submitList(mapped)
                // Type 1 asks the view model for a color picker, type 2 opens ColorPickerDialog
                // whose changes return through kind 8, and other types store the item's value as
                // the border type.
                if (type != 1) {
                    if (type != 2) {
                        fragment.viewModel.selectedBorderType.update(color.value)
                    } else {
                        ColorPickerDialog(fragment.requireContext(), -1).apply {
                            onColorChange = BackgroundClickHandler(fragment, 8)
                        }.show()
                    }
                } else {
                    fragment.viewModel.colorPickerRequest.update(Unit)
                }
                Unit
            }
            8 -> {
                // Stores the dialog's color; kind 6 still prefers selectedBorderType over it when
                // marking the list.
                fragment.viewModel.customColor.update(p1 as Int)
                Unit
            }
            9 -> {
                val int = p1 as Int?
                if (int != null) {
                    val colorInt = int.toInt()
                    fragment.binding.colorView.backgroundTintList = ColorStateList.valueOf(colorInt)
                }
                Unit
            }
            10 -> {
                val int = p1 as Int?
                if (int != null) {
                    val colorInt = int.toInt()
                    fragment.binding.colorView.backgroundTintList = ColorStateList.valueOf(colorInt)
                }
                Unit
            }
            11 -> {
                val progress = p1 as Int?
                fragment.binding.alphaProgressBar.progress = progress ?: 0
                fragment.binding.alphaProgressText.text = (progress ?: 0).toString()
                Unit
            }
            12 -> {
                val progress = p1 as Int
                fragment.binding.progressBar.progress = progress
                fragment.binding.progressText.text = progress.toString()
                Unit
            }
            13 -> {
                val enabled = p1 as Boolean
                // Both icons are fully opaque when enabled and at half opacity otherwise.
                if (enabled) {
                    fragment.binding.iconLeft.setAlpha(1.0f)
                    fragment.binding.iconRight.setAlpha(1.0f)
                } else {
                    fragment.binding.iconLeft.setAlpha(0.5f)
                    fragment.binding.iconRight.setAlpha(0.5f)
                }
                Unit
            }
            else -> {
                // Any kind not matched above, including negative values, is handled here as the
                // Blur tap.
                val v = p1 as View
                val bundle = BundleUtils.createBundle("bg_name", "Blur")
                EventTracker.track(fragment.requireActivity(), "collage_bg_click", bundle)
                Log.d("EventTracking", "collage_bg_click: $bundle")
                // The blur panel opens when blurEnabled is true or has no value yet; only an
                // explicit false keeps it closed.
                if (fragment.viewModel.blurEnabled.latest() != false) {
                    ViewUtils.hide(fragment.binding.cstBlurFunction)
                    ViewUtils.show(fragment.binding.llChooseFunction)
                    fragment.binding.titleText.text = fragment.requireActivity().getString(R.string.blur)
                }
                Unit
            }
        }
    }
}
