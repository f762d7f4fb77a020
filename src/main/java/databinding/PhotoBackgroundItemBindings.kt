package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of item_edit_photo_background: a background function's icon and name. */
class EditPhotoBackgroundBinding(private val rootView: ConstraintLayout, val ivFuntionEdit: ImageView, val tvFuntionEdit: TextView) : ViewBinding {
    override fun getRoot() = rootView
}

/** Binding of item_ratio_photo_background: a ratio icon. */
class ItemRatioPhotoBackgroundBinding(private val rootView: ConstraintLayout, val ivRatio: ImageView) : ViewBinding {
    override fun getRoot() = rootView
}
