/*
 * Lists editing layers as rows, showing a thumbnail for image-based layers or the text of text
 * layers, plus selection and visibility state. onCreateViewHolder checks each required child of
 * the inflated row and builds ItemLayerBinding, throwing with the name of the first absent child.
 * Each holder wires its click handlers once, when it is created. The row and delete icon use
 * LayerClickListener with actions 0 and 1, and the hide and unhide icons use LayerToggleListener
 * with 0 and 1. Those listeners receive the holder and adapter, so setItem only has to keep item
 * and the views in step.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import base.DiffListAdapter
import callbacks.ItemDiffCallback
import collage.BitmapComponent
import collage.DrawableComponent
import components.ImageComponent
import collage.TextComponent
import com.v1.hdcamera.zoomcamera.procam.R
import databinding.ItemLayerBinding
import component.LayerComponent
import views.ViewLookup

class LayerAdapter : DiffListAdapter<LayerComponent, BaseViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback(6)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_layer, parent, false)
        // Id of the first required child that is missing, used in the error message
        var missingId = R.id.ivDelete
        // Children are checked in the order ivDelete, ivHide, ivLayer, ivUnHide, tvLayer.
        // missingId is advanced before each lookup, so a layout lacking only ivUnHide throws an
        // exception naming ivUnHide.
        val ivDelete = ViewLookup.findChildViewById(R.id.ivDelete, view) as AppCompatImageView?
        if (ivDelete != null) {
            missingId = R.id.ivHide
            val ivHide = ViewLookup.findChildViewById(R.id.ivHide, view) as AppCompatImageView?
            if (ivHide != null) {
                missingId = R.id.ivLayer
                val ivLayer = ViewLookup.findChildViewById(R.id.ivLayer, view) as AppCompatImageView?
                if (ivLayer != null) {
                    missingId = R.id.ivUnHide
                    val ivUnHide = ViewLookup.findChildViewById(R.id.ivUnHide, view) as AppCompatImageView?
                    if (ivUnHide != null) {
                        missingId = R.id.tvLayer
                        val tvLayer = ViewLookup.findChildViewById(R.id.tvLayer, view) as TextView?
                        if (tvLayer != null) {
                            val tv = ItemLayerBinding(view as ConstraintLayout, ivDelete, ivHide, ivLayer, ivUnHide, tvLayer)
                            return LayerViewHolder(tv)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class LayerViewHolder(binding: ItemLayerBinding) : BaseViewHolder(binding) {
        /**
         * Listeners are attached once per holder rather than on every bind; they get the holder
         * itself, so they can read whichever item it holds at tap time.
         */
        init {
            binding.apply {
                root.setOnClickListener(LayerClickListener(this@LayerViewHolder, this@LayerAdapter, 0))
                ivHide.setOnClickListener(LayerToggleListener(this@LayerViewHolder, this, this@LayerAdapter, 0))
                ivUnHide.setOnClickListener(LayerToggleListener(this@LayerViewHolder, this, this@LayerAdapter, 1))
                ivDelete.setOnClickListener(LayerClickListener(this@LayerViewHolder, this@LayerAdapter, 1))
            }
        }

        override fun setItem(o: Any?) {
            val t = o as LayerComponent
            item = t

            with(binding as ItemLayerBinding) {
                // BitmapComponent and ImageComponent both show their bitmap. A LayerComponent of
                // any other type leaves ivLayer and tvLayer as the last bind set them, because a
                // recycled row keeps its old state.
                when (t) {
                    is BitmapComponent -> {
                        ivLayer.visibility = View.VISIBLE
                        tvLayer.visibility = View.GONE
                        ivLayer.setImageBitmap(t.bitmap)
                    }
                    is ImageComponent -> {
                        ivLayer.visibility = View.VISIBLE
                        tvLayer.visibility = View.GONE
                        ivLayer.setImageBitmap(t.bitmap)
                    }
                    is DrawableComponent -> {
                        ivLayer.visibility = View.VISIBLE
                        tvLayer.visibility = View.GONE
                        ivLayer.setImageDrawable(t.drawable)
                    }
                    is TextComponent -> {
                        ivLayer.visibility = View.GONE
                        tvLayer.visibility = View.VISIBLE
                        tvLayer.text = t.text
                    }
                }

                // The background reflects the selected flag, which LayerClickListener action 0
                // sets on one layer at a time.
                if (t.selected) {
                    root.setBackgroundResource(R.drawable.selected_layer_item_shape)
                } else {
                    root.setBackgroundResource(R.drawable.unselected_layer_item_shape)
                }

                // ivHide and ivUnHide are shown alternately, exactly one per row: ivHide while the
                // layer is visible, ivUnHide while it is hidden.
                if (t.visible) {
                    ivHide.visibility = View.VISIBLE
                    ivUnHide.visibility = View.GONE
                } else {
                    ivHide.visibility = View.GONE
                    ivUnHide.visibility = View.VISIBLE
                }
            }
        }
    }
}
