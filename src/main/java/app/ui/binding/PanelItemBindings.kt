package app.ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/** Binding of item_adjust: an adjust entry's icon over its title. */
class AdjustItemBinding(private val rootView: ConstraintLayout, val icon: ImageView, val title: TextView) : ViewBinding {
    override fun getRoot() = rootView
}

/** Binding of item_list_layout: an icon in a card whose stroke marks the selection. */
class ListItemBinding(private val rootView: ConstraintLayout, val cardView: MaterialCardView, val icon: ImageView) : ViewBinding {
    override fun getRoot() = rootView
}
