/*
 * Shows background options in a RecyclerView list, one row per BackgroundItem, and reports a
 * tapped item to an optional listener. Each row is built by inflating a layout and checking its
 * required children by hand before wrapping them in EditPhotoBackgroundBinding. If a required
 * child is missing, creation stops with an exception naming it. Binding sets the title and icon,
 * dims unlocked blur entries, and installs a click handler that forwards the bound item.
 */
package app.adapters

import app.adjust.ColorEditHandler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import base.DiffListAdapter
import callbacks.ItemDiffCallback
import com.v1.hdcamera.zoomcamera.procam.R
import databinding.EditPhotoBackgroundBinding
import models.BackgroundItem
import models.BackgroundType
import views.ViewLookup

class BackgroundAdapter : DiffListAdapter<BackgroundItem, BaseViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback(5)
    }

    /**
     * Read when a row is clicked, not when it is bound, so it can be assigned or replaced after
     * rows exist; while it is null, clicks do nothing.
     */
    var listener: ColorEditHandler? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_edit_photo_background, parent, false)
        // Id of the first required child that is missing, used in the error message
        var missingId = R.id.ivBackground
        // ivBackground is only checked for presence and is not passed into the binding. For
        // example, if ivBackground exists but tvFuntionEdit does not, missingId ends as
        // tvFuntionEdit and that name appears in the exception.
        if ((ViewLookup.findChildViewById(R.id.ivBackground, view) as ImageView?) != null) {
            missingId = R.id.ivFuntionEdit
            val ivFuntionEdit = ViewLookup.findChildViewById(R.id.ivFuntionEdit, view) as ImageView?
            if (ivFuntionEdit != null) {
                missingId = R.id.tvFuntionEdit
                val tvFuntionEdit = ViewLookup.findChildViewById(R.id.tvFuntionEdit, view) as TextView?
                if (tvFuntionEdit != null) {
                    val tv = EditPhotoBackgroundBinding(view as ConstraintLayout, ivFuntionEdit, tvFuntionEdit)
                    return BackgroundViewHolder(tv)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class BackgroundViewHolder(
        binding: EditPhotoBackgroundBinding
    ) : BaseViewHolder(binding) {

        override fun setItem(o: Any?) {
            val t = o as BackgroundItem
            item = t
            val binding = binding
            if (binding is EditPhotoBackgroundBinding) {

                binding.apply {
                    val context = root.context
                    tvFuntionEdit.text = context.getString(t.titleRes)
                    ivFuntionEdit.setImageResource(t.iconRes)

                    // Locked items and every non-blur type are drawn at full opacity; only an
                    // unlocked BLUR item is drawn at 0.4.
                    if (t.locked || t.type != BackgroundType.BLUR) {
                        ivFuntionEdit.alpha = 1.0f
                        tvFuntionEdit.alpha = 1.0f
                    } else {
                        ivFuntionEdit.alpha = 0.4f
                        tvFuntionEdit.alpha = 0.4f
                    }

                    root.setOnClickListener {
                        listener?.invoke(t)
                    }
                }
            }
        }
    }
}
