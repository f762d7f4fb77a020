package app.collage4

import android.content.Context
import app.model.AdjustItem
import app.ui.binding.RecyclerFrameBinding
import com.v1.hdcamera.zoomcamera.procam.R

/**
 * Each instance serves one callback, chosen by handlerId. The payload must fit that branch's cast.
 */
class ToolsMenuHandler(
   @JvmField val fragment: MainFunctionFragment,
   @JvmField val handlerId: Int
) : (Any?) -> Unit {

   override fun invoke(o: Any?) {
      when (handlerId) {
         0 -> {
            // The payload must be a non-null String. Only "Free Style" gets the border tool in
            // slot 1. Every other type gets layout there.
            if (o as String == "Free Style") {
               val toolsViewModel = fragment.toolsViewModel
               // requireActivity throws if the fragment is not attached.
               val context: Context = fragment.requireActivity()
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
               toolsViewModel.tools.i(tools)
            } else {
               val toolsViewModel = fragment.toolsViewModel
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
               toolsViewModel.tools.i(tools)
            }
         }

         1 -> {
            @Suppress("UNCHECKED_CAST")
            val tools = o as List<AdjustItem>?
            fragment.freeStyleToolsAdapterReskin2.submitList(tools)
            (fragment.binding as RecyclerFrameBinding).rvTools.adapter = fragment.freeStyleToolsAdapterReskin2
         }

         else -> {
            // A null payload or a non-AdjustItem payload throws here.
            val item = o as AdjustItem
            // Tool ids 1..9 fire the matching click event
            when (item.id) {
               1 -> fragment.viewModel.layoutBorderClick.k(Unit)
               2 -> fragment.viewModel.ratioClick.k(Unit)
               3 -> fragment.viewModel.backgroundClick.k(Unit)
               4 -> fragment.viewModel.frameClick.k(Unit)
               5 -> fragment.viewModel.textClick.k(Unit)
               6 -> fragment.viewModel.filterClick.k(Unit)
               7 -> fragment.viewModel.stickerClick.k(Unit)
               8 -> fragment.viewModel.addClick.k(Unit)
               9 -> fragment.viewModel.drawClick.k(Unit)
               else -> {}
            }
         }
      }
   }
}
