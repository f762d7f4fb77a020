/*
 * Counterpart of ViewBinder for ViewPager2: builds a ViewPager2Attachment, reads the pager's
 * RecyclerView adapter, and forwards adapter data changes to the given observer by registering a
 * PageDataObserver.
 */
package viewpager.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import callback.Observer
import viewpager.PagerAttachment

class ViewPager2Binder : AttachableBinder() {
    override fun createBinding(
        attachable: Any,
        adapter: Any
    ): PagerAttachment = ViewPager2Attachment(attachable as ViewPager2)

    override fun getAttachedAdapter(attachable: Any): Any? = (attachable as ViewPager2).adapter

    override fun observeAdapter(
        attachable: Any,
        adapter: Any,
        observer: Observer
    ) {
        (adapter as RecyclerView.Adapter<*>).registerAdapterDataObserver(PageDataObserver(observer))
    }
}
