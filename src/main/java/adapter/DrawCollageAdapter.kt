/*
 * Lists collage brushes as card rows whose image is read from the app's assets. onCreateViewHolder
 * inflates the row and binds the card and brush views, throwing when either lookup fails.
 * DrawCollageViewHolder.setItem decodes the item's asset into a bitmap, sets the card stroke from
 * hasBorder and hands the row's tap an l1 built from 24, the adapter and the item.
 */
package adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.l1
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DrawCollageItemBinding
import base.BaseViewHolder
import base.DiffListAdapter
import app.function.Action1
import com.google.android.material.card.MaterialCardView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import diff.DrawCollageDiffCallback
import drawing.CollageItem
import views.ViewUtils

class DrawCollageAdapter : DiffListAdapter<CollageItem, RecyclerView.ViewHolder>(DrawCollageDiffCallback()) {

    var listener: Action1? = null
    /** Told the drawing's bitmap when the eraser size changes; nothing sets one by default. */
    var composeBitmapListener: ((android.graphics.Bitmap?) -> Unit)? = null
    // the listener under the name androidx.lifecycle.l1 reads
    val onItemClick get() = listener

    companion object {
        const val ITEM_TYPE = 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_draw_collage, parent, false)
        // Id of the child view that is looked up; reported when it is missing
        var missingId = R.id.cardView
        val cardView = ViewUtils.findChildViewById(R.id.cardView, view) as MaterialCardView?
        if (cardView != null) {
            missingId = R.id.iv_brush
            val brush = ViewUtils.findChildViewById(R.id.iv_brush, view) as ImageView?
            if (brush != null) {
                val layout = view as ConstraintLayout
                return DrawCollageViewHolder(
                    DrawCollageItemBinding(
                        layout,
                        cardView,
                        brush
                    )
                )
            }
        }
        // missingId holds the first child that could not be found, so a missing cardView is
        // reported even when iv_brush is missing too.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class DrawCollageViewHolder(override val binding: DrawCollageItemBinding) : BaseViewHolder(binding) {

        override fun setItem(data: Any?) {
            item = data as CollageItem
            val drawableName = data.assetPath?.let { it.replace("file:///android_asset/", "") }

            binding.apply {
                val assets = root.context.assets
                val inputStream = assets.open(drawableName.toString())
                // The bitmap is decoded anew on every bind, and the stream is closed once the
                // bitmap is on the brush view.
                val bitmap = BitmapFactory.decodeStream(inputStream)
                brush.setImageBitmap(bitmap)
                inputStream.close()

                // Both branches set the stroke because holders are reused. A row that showed a
                // border keeps width 2 until a borderless item sets it back to 0.
                if (data.hasBorder) {
                    cardView.strokeWidth = 2
                } else {
                    cardView.strokeWidth = 0
                }
                root.tap(l1(24, this@DrawCollageAdapter, data))
            }
        }
    }
}
