package databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

/** Binding of item_menu: icon over name. */
class MenuItemBinding(private val rootView: LinearLayout, val imgIcon: AppCompatImageView, val tvName: TextView) : ViewBinding {
    override fun getRoot() = rootView
}

/** Binding of item_menu_template: the same views in the template row. */
class MenuTemplateItemBinding(private val rootView: LinearLayout, val imgIcon: AppCompatImageView, val tvName: TextView) : ViewBinding {
    override fun getRoot() = rootView
}
