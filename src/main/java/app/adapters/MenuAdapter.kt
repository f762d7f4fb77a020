/*
 * Shows menu entries as icon-and-title rows in one of two layouts, chosen for the whole list by
 * the typeFunction string given at construction. getItemViewType returns 1 for every position when
 * typeFunction is exactly "TEMPLATE" and 0 otherwise. onCreateViewHolder inflates the matching
 * template or plain row layout and throws if imgIcon or tvName is absent. Each holder registers
 * its tap handler once, in init, and that handler reads the holder's item at tap time, so it
 * reports whatever setItem last stored.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import base.DiffListAdapter
import callbacks.ItemDiffCallback
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import databinding.MenuItemBinding
import databinding.MenuTemplateItemBinding
import models.MenuItem2
import views.ViewLookup

class MenuAdapter(private val typeFunction: String) :
    DiffListAdapter<MenuItem2, BaseViewHolder>(DIFF_CALLBACK) {

    /**
     * Called with the tapped item from plain rows; the default does nothing until a caller assigns
     * a handler. The holder looks it up on each tap, so reassigning it also affects rows that
     * already exist.
     */
    var menuListener: ((MenuItem2) -> Unit) = {

    }
    private val templateListener: ((MenuItem2) -> Unit) = {

    }

    /**
     * The view type ignores position. For example, MenuAdapter("TEMPLATE") makes every row a
     * TemplateViewHolder, while any other string, including lowercase "template", gives
     * MenuViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (typeFunction == "TEMPLATE") {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Id of the first required child that is missing, used in the error message
        var missingId = R.id.tvName
        // missingId starts at tvName and becomes imgIcon only when imgIcon is absent. Because
        // imgIcon is checked before tvName, the message names the first missing child.
        if (viewType == 1) {
            val view = inflater.inflate(R.layout.item_menu_template, parent, false)
            val imgIcon = ViewLookup.findChildViewById(R.id.imgIcon, view) as AppCompatImageView?
            if (imgIcon != null) {
                val tvName = ViewLookup.findChildViewById(R.id.tvName, view) as TextView?
                if (tvName != null) {
                    val binding = MenuTemplateItemBinding(view as LinearLayout, imgIcon, tvName)
                    return TemplateViewHolder(binding)
                }
            } else {
                missingId = R.id.imgIcon
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val view = inflater.inflate(R.layout.item_menu, parent, false)
        val imgIcon = ViewLookup.findChildViewById(R.id.imgIcon, view) as AppCompatImageView?
        if (imgIcon != null) {
            val tvName = ViewLookup.findChildViewById(R.id.tvName, view) as TextView?
            if (tvName != null) {
                val binding = MenuItemBinding(view as LinearLayout, imgIcon, tvName)
                return MenuViewHolder(binding)
            }
        } else {
            missingId = R.id.imgIcon
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback(7)
    }

    inner class MenuViewHolder(
        binding: MenuItemBinding
    ) : BaseViewHolder(binding) {
        init {
            val rootView = binding.root
            tap(rootView) {
                val item = item as MenuItem2
                menuListener(item)
            }
        }

        override fun setItem(o: Any?) {
            val item = o as MenuItem2
            this.item = item
            val binding = binding as MenuItemBinding
            binding.apply {
                imgIcon.setImageResource(item.iconRes)
                tvName.setText(item.titleRes)
            }
        }
    }

    inner class TemplateViewHolder(
        binding: MenuTemplateItemBinding
    ) : BaseViewHolder(binding) {
        init {
            val rootView = binding.root
            // Template rows report taps to templateListener rather than to menuListener.
            tap(rootView) {
                val item = item as MenuItem2
                templateListener(item)
            }
        }

        override fun setItem(o: Any?) {
            val item = o as MenuItem2
            this.item = item
            val binding = binding as MenuTemplateItemBinding
            binding.apply {
                imgIcon.setImageResource(item.iconRes)
                tvName.setText(item.titleRes)
            }
        }
    }


}
