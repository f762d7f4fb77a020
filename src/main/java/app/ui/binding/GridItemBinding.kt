package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/** Views of item_grid: the category card and its label. */
class GridItemBinding(private val rootView: ConstraintLayout, val cvCategoryFilter: MaterialCardView, val tvFilterCategory: TextView) : ViewBinding {
    override fun getRoot(): View = rootView
}
