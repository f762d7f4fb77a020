package viewpager.binding

import android.database.DataSetObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import callback.Observer
import viewpager.PageChangeHelper
import viewpager.PagerAttachment

/** Ties a dots indicator to a pager: its pager view, adapter and data-change hook. */
abstract class AttachableBinder {
    abstract fun createBinding(attachable: Any, adapter: Any): PagerAttachment
    abstract fun getAttachedAdapter(attachable: Any): Any?
    abstract fun observeAdapter(attachable: Any, adapter: Any, observer: Observer)
}

/** Forwards ViewPager2 scrolling to the indicator's helper. */
class PageListener(private val helper: PageChangeHelper) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        helper.onPageScrolled(position, positionOffset)
    }
}

/** Calls [observer] on any change of a RecyclerView adapter's items. */
class PageDataObserver(private val observer: Observer) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = observer()
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = observer()
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = observer()
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = observer()
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = observer()
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = observer()
}

/** Calls [observer] when a ViewPager adapter's data set changes. */
class ObserverWrapper(private val observer: Observer, kind: Int) : DataSetObserver() {
    override fun onChanged() = observer()
}
