/*
 * Adapts a ViewPager2 to PagerAttachment: count and current item are read from the pager, n moves
 * it, and h registers a PageListener that o later unregisters.
 */
package viewpager.binding

import androidx.viewpager2.widget.ViewPager2
import viewpager.PageChangeHelper
import viewpager.PagerAttachment

class ViewPager2Attachment(private val viewPager: ViewPager2) : PagerAttachment {
    /**
     * Holds the listener from the most recent h call so o can unregister it.
     */
    private var listener: PageListener? = null

    override fun getCount(): Int = viewPager.adapter?.itemCount ?: 0

    override fun h(onPageChangeListenerHelper: PageChangeHelper) {
        PageListener(onPageChangeListenerHelper).apply {
            listener = this
            viewPager.registerOnPageChangeCallback(this)
        }
    }

    /**
     * Before any h call this does nothing.
     */
    override fun o() {
        listener?.let { viewPager.unregisterOnPageChangeCallback(it) }
    }

    override fun k(): Int = viewPager.currentItem

    override fun n(position: Int) = viewPager.setCurrentItem(position)

    override fun r(): Boolean = viewPager.adapter?.itemCount ?: 0 > 0
}
