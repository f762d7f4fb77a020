package templates

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Template list whose rows open a frame and/or a sticker (androidx.lifecycle.l1 cases 3 and 4). */
abstract class TemplateAdapter(val onFrameClick: (String) -> Unit, val onStickerClick: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class GridHolder(view: View) : RecyclerView.ViewHolder(view) {
        var item: Any? = null
    }

    class ListHolder(view: View) : RecyclerView.ViewHolder(view) {
        var item: Any? = null
    }
}
