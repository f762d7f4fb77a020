/*
 * Dispatches many CollageFragment callbacks through one function object. The handlerId fixed at
 * construction picks which branch invoke runs, and the single argument is cast to whatever that
 * branch expects. Some branches feed values into the fragment's view models and adapters. Others
 * switch visibility and tab colors on the CollageBinding2 views: the Layout, Margin and Border
 * panels are shown one at a time, and an open color picker replaces the tab headers. Branches 10
 * and the fallback read fragment.collageType, which branch 4 stores, to decide which headers come
 * back. An argument of the wrong type throws ClassCastException, and a null reaching a !! throws
 * NullPointerException.
 */
package app.collage4

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.bundles.BundleFactory
import app.collage3.TaskRunnable
import app.extensions.gone
import app.extensions.invisible
import app.extensions.visible
import app.model.ColorItem
import app.model.LayoutItem
import analytics.EventLogger
import app.ui.binding.CollageBinding2
import com.v1.hdcamera.zoomcamera.procam.R

class CollageEditorHandler(
   @JvmField val fragment: CollageFragment,
   @JvmField val handlerId: Int
) : (Any?) -> Unit {

   /**
    * Read and cast on every access, so it follows the fragment's current binding; a binding of
    * another class throws ClassCastException here.
    */
   private val binding: CollageBinding2
      get() = fragment.binding as CollageBinding2

   override fun invoke(o: Any?) {
      // Any id outside 0..11 falls through to the else branch, which acts as a back press.
      when (handlerId) {
         0 -> {
            // Casting null to Int? succeeds, so a null margin only fails at the !! on the next
            // line.
            val margin = o as Int?
            binding.progressMargin.progress = margin!!
            // The label mirrors the slider value, e.g. a margin of 12 shows "12".
            binding.tvProgressMargin.text = margin.toString()
         }

         1 -> {
            val layoutType = o as Int?
            Log.d("TAG1234", "initDataLayoutType: $layoutType")
            val layoutTypeViewModel = fragment.layoutTypeViewModel
            // The !! throws if no layout type arrived.
            layoutTypeViewModel.loadLayoutTypes(layoutType!!)
         }

         2 -> {
            @Suppress("UNCHECKED_CAST")
            val layouts = o as List<LayoutItem>?
            fragment.layoutTypeAdapterReskin2.submitList(layouts, TaskRunnable(7, fragment, layouts))
            // The adapter is reattached every time a new layout list arrives.
            binding.rvLayout.adapter = fragment.layoutTypeAdapterReskin2
         }

         3 -> {
            val layout = o as LayoutItem
            // The whole item is stored before its type, so anything watching layoutType can
            // already read the matching selectedLayoutType.
            fragment.viewModel.selectedLayoutType.value = layout
            fragment.viewModel.layoutType.value = layout.type
         }

         4 -> {
            val collageType = o as String?
            fragment.collageType = collageType!!
            // Only the exact string "Free Style" changes the views; other types are just stored.
            if (collageType == "Free Style") {
               // Free Style removes the Layout and Margin headers and leaves the Border tab open,
               // the same panel state that branch 7 sets.
               binding.cstLayout.gone()
               binding.cstMargin.gone()
               binding.cstBorder.visible()
               binding.tvLayout.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_111111_28))
               binding.tvMargin.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_111111_28))
               binding.tvBorder.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary))
               binding.lineViewLayout.gone()
               binding.lineViewMargin.gone()
               binding.lineViewBorder.visible()
               binding.rvLayout.invisible()
               binding.cstMarginFunction.invisible()
               binding.cstBorderFunction.visible()
            }
         }

         5 -> {
            // Branches 5, 6 and 7 log the same event name and differ only in the "layout_name"
            // value.
            val bundle = BundleFactory.create("layout_name", "Layout")
            EventLogger.logEvent(fragment.requireActivity(), "collage_layout_click", bundle)
            Log.d("EventTracking", "collage_layout_click: $bundle")
            // The tab highlight pattern: the chosen tab's text gets the primary color and the
            // other two get the faded color.
            binding.tvLayout.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary))
            binding.tvMargin.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_111111_28))
            binding.tvBorder.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_111111_28))
            // Unselected underlines and panels are made invisible rather than gone, so they keep
            // their space and the tab row does not shift.
            binding.lineViewLayout.visible()
            binding.lineViewMargin.invisible()
            binding.lineViewBorder.invisible()
            binding.rvLayout.visible()
            binding.cstMarginFunction.invisible()
            binding.cstBorderFunction.invisible()
         }

         6 -> {
            val bundle = BundleFactory.create("layout_name", "Margin")
            EventLogger.logEvent(fragment.requireActivity(), "collage_layout_click", bundle)
            Log.d("EventTracking", "collage_layout_click: $bundle")
            binding.tvLayout.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_111111_28))
            binding.tvMargin.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary))
            binding.tvBorder.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_111111_28))
            binding.lineViewLayout.invisible()
            binding.lineViewMargin.visible()
            binding.lineViewBorder.invisible()
            // The Margin tab hides the layout list and shows only the margin controls.
            binding.rvLayout.invisible()
            binding.cstMarginFunction.visible()
            binding.cstBorderFunction.invisible()
         }

         7 -> {
            val bundle = BundleFactory.create("layout_name", "Border")
            EventLogger.logEvent(fragment.requireActivity(), "collage_layout_click", bundle)
            Log.d("EventTracking", "collage_layout_click: $bundle")
            binding.tvLayout.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_111111_28))
            binding.tvMargin.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_111111_28))
            binding.tvBorder.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.primary))
            binding.lineViewLayout.invisible()
            binding.lineViewMargin.invisible()
            binding.lineViewBorder.visible()
            // The Border tab shows only the border controls.
            binding.rvLayout.invisible()
            binding.cstMarginFunction.invisible()
            binding.cstBorderFunction.visible()
         }

         8 -> {
            @Suppress("UNCHECKED_CAST")
            val colors = o as List<ColorItem>?
            val borderColor = fragment.viewModel.borderColor.value as Int?
            // Only the color matching the current border color starts out selected
            val items = colors!!.map { it.copy(isSelected = it.color == borderColor) }
            fragment.chooseColorBorderAdapterReskin2.submitList(items)
            binding.rvColorBorder.adapter = fragment.chooseColorBorderAdapterReskin2
         }

         9 -> {
            val colorItem = o as ColorItem
            val selectedId = colorItem.id
            // Rebuilds from the adapter's current list, flipping the flag on copies instead of
            // changing items in place; exactly one id ends up selected.
            val items = fragment.chooseColorBorderAdapterReskin2.currentList.map {
               it.copy(isSelected = it.id == selectedId)
            }
            fragment.chooseColorBorderAdapterReskin2.submitList(items)
            // Color item 3 opens the custom color picker instead of applying a color
            if (selectedId == 3) {
               // postValue delivers later on the main thread, while borderColor below is set at
               // once.
               fragment.viewModel.openColorPicker.postValue(Unit)
               binding.cstColorPicker.visible()
               binding.tvColorPicker.visible()
               binding.colorPickerView.visible()
               // While the picker is open, all three tab headers and the border panel are gone.
               binding.cstBorder.gone()
               binding.cstLayout.gone()
               binding.cstMargin.gone()
               binding.cstBorderFunction.gone()
            } else {
               // Every other color is applied straight to the border.
               fragment.viewModel.borderColor.value = colorItem.color
            }
         }

         10 -> {
            // Closing the picker under "Photo Collage" restores all three headers; any other type,
            // Free Style included, gets only the Border header back.
            if (fragment.collageType == "Photo Collage") {
               fragment.viewModel.closeColorPicker.postValue(Unit)
               binding.cstColorPicker.gone()
               binding.colorPickerView.gone()
               binding.tvColorPicker.gone()
               binding.cstBorder.visible()
               binding.cstLayout.visible()
               binding.cstMargin.visible()
               binding.cstBorderFunction.visible()
            } else {
               fragment.viewModel.closeColorPicker.postValue(Unit)
               binding.cstColorPicker.gone()
               binding.colorPickerView.gone()
               binding.tvColorPicker.gone()
               binding.cstBorder.visible()
               binding.cstLayout.gone()
               binding.cstMargin.gone()
               binding.cstBorderFunction.visible()
            }
         }

         11 -> {
            val color = o as Int?
            if (color != null) {
               // A null color is ignored, so the swatch keeps its previous tint.
               binding.viewColor.backgroundTintList = ColorStateList.valueOf(color)
            }
         }

         else -> {
            // Back first closes an open color picker, otherwise leaves the function
            if (fragment.collageType == "Photo Collage") {
               // With the picker open, back only closes it; a second back then reaches
               // closeFunction.
               if (binding.cstColorPicker.visibility == View.VISIBLE) {
                  fragment.viewModel.closeColorPicker.postValue(Unit)
                  binding.cstColorPicker.gone()
                  binding.colorPickerView.gone()
                  binding.tvColorPicker.gone()
                  binding.cstBorder.visible()
                  binding.cstLayout.visible()
                  binding.cstMargin.visible()
                  binding.cstBorderFunction.visible()
               } else {
                  // Set directly, not posted, so observers run before invoke returns.
                  fragment.viewModel.closeFunction.value = Unit
               }
            } else if (binding.cstColorPicker.visibility == View.VISIBLE) {
               fragment.viewModel.closeColorPicker.postValue(Unit)
               binding.cstColorPicker.gone()
               binding.colorPickerView.gone()
               binding.tvColorPicker.gone()
               binding.cstBorder.visible()
               binding.cstLayout.gone()
               binding.cstMargin.gone()
               binding.cstBorderFunction.visible()
            } else {
               fragment.viewModel.closeFunction.value = Unit
            }
         }
      }
   }
}
