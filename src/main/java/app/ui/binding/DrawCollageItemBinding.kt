package app.ui.binding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/** Binding of item_draw_collage: a brush thumbnail in a card. */
class DrawCollageItemBinding(private val rootView: ConstraintLayout, val cardView: MaterialCardView, val brush: ImageView) : ViewBinding {
    override fun getRoot() = rootView
}
