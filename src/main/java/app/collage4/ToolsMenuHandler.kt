/*
 * Dispatches MainFunctionFragment callbacks by the handlerId fixed at construction. Branch 0
 * builds a nine-entry tool menu for the given collage type and posts it to
 * freestyleViewModel.filters. Branch 1 takes such a list, submits it to the tools adapter and
 * attaches that adapter to the list view. Any other id treats its argument as a tapped AdjustItem
 * and fires the mainViewModel click event matching the item's id.
 */
package app.collage4

import android.content.Context
import app.model.AdjustItem
import com.v1.hdcamera.zoomcamera.procam.R

class ToolsMenuHandler(
   @JvmField val fragment: MainFunctionFragment,
   @JvmField val handlerId: Int
) : (Any?) -> Unit {

   override fun invoke(o: Any?) {
      when (handlerId) {
         0 -> {
            // The cast throws on null. Only the exact "Free Style" string gets the border entry;
            // any other type, e.g. "Photo Collage", gets the layout entry in the first slot.
            if (o as String == "Free Style") {
               val toolsViewModel = fragment.freestyleViewModel
               val context: Context = fragment.requireActivity()
               // The ids 1..9 line up with the dispatch in the fallback branch, so slot 1 fires
               // layoutBorderClick whether it shows border or layout.
               val tools = listOf(
                  AdjustItem(1, R.drawable.ic_border_free_style, context.getString(R.string.border)),
                  AdjustItem(2, R.drawable.ic_ratio, context.getString(R.string.ratio)),
                  AdjustItem(3, R.drawable.ic_background, context.getString(R.string.background)),
                  AdjustItem(4, R.drawable.ic_frame, context.getString(R.string.frame)),
                  AdjustItem(5, R.drawable.ic_text, context.getString(R.string.text)),
                  AdjustItem(6, R.drawable.ic_filter, context.getString(R.string.filter)),
                  AdjustItem(7, R.drawable.ic_sticker, context.getString(R.string.sticker)),
                  AdjustItem(8, R.drawable.ic_add, context.getString(R.string.add)),
                  AdjustItem(9, R.drawable.ic_draw, context.getString(R.string.draw))
               )
               // postValue hands the list to observers later on the main thread rather than during
               // this call.
               toolsViewModel.filters.postValue(tools)
            } else {
               val toolsViewModel = fragment.freestyleViewModel
               val context: Context = fragment.requireActivity()
               val tools = listOf(
                  AdjustItem(1, R.drawable.ic_layout, context.getString(R.string.layout)),
                  AdjustItem(2, R.drawable.ic_ratio, context.getString(R.string.ratio)),
                  AdjustItem(3, R.drawable.ic_background, context.getString(R.string.background)),
                  AdjustItem(4, R.drawable.ic_frame, context.getString(R.string.frame)),
                  AdjustItem(5, R.drawable.ic_text, context.getString(R.string.text)),
                  AdjustItem(6, R.drawable.ic_filter, context.getString(R.string.filter)),
                  AdjustItem(7, R.drawable.ic_sticker, context.getString(R.string.sticker)),
                  AdjustItem(8, R.drawable.ic_add, context.getString(R.string.add)),
                  AdjustItem(9, R.drawable.ic_draw, context.getString(R.string.draw))
               )
               toolsViewModel.filters.postValue(tools)
            }
         }

         1 -> {
            @Suppress("UNCHECKED_CAST")
            val tools = o as List<AdjustItem>?
            fragment.freeStyleToolsAdapterReskin2.submitList(tools)
            // The adapter is reattached whenever a new tool list arrives.
            fragment.binding.listView.adapter = fragment.freeStyleToolsAdapterReskin2
         }

         else -> {
            // The non-null cast throws ClassCastException or NullPointerException if the argument
            // is not an AdjustItem.
            val item = o as AdjustItem
            // Tool ids 1..9 fire the matching click event
            when (item.id) {
               1 -> fragment.mainViewModel.layoutBorderClick.setValue(Unit)
               2 -> fragment.mainViewModel.ratioClick.setValue(Unit)
               3 -> fragment.mainViewModel.backgroundClick.setValue(Unit)
               4 -> fragment.mainViewModel.frameClick.setValue(Unit)
               5 -> fragment.mainViewModel.textClick.setValue(Unit)
               6 -> fragment.mainViewModel.filterClick.setValue(Unit)
               7 -> fragment.mainViewModel.stickerClick.setValue(Unit)
               8 -> fragment.mainViewModel.addClick.setValue(Unit)
               9 -> fragment.mainViewModel.drawClick.setValue(Unit)
               else -> {}
            }
         }
      }
   }
}
