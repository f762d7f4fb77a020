package lookup

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a child view by id (the binding lookup with its arguments in this order). */
object ViewLookup {
    @JvmStatic
    fun findChildView(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
