package app.media

import adapter.AdjustAdapter
import items.AdjustItem

/** Row taps of the adjust list ([kind] 5): moves the selection to the row and reports its position. */
class FlowProducer(private val adapter: AdjustAdapter, private val holder: AdjustAdapter.AdjustViewHolder, private val item: AdjustItem, private val kind: Int) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        val position = holder.adapterPosition
        if (kind != 5 || position < 0) return
        val old = adapter.selectedPosition
        adapter.selectedPosition = position
        if (old >= 0) adapter.notifyItemChanged(old)
        adapter.notifyItemChanged(position)
        adapter.listener?.invoke(position)
    }
}
