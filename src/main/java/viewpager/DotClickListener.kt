/*
 * Click handler for one dot. When the indicator allows dot clicks and the position is below the
 * pager's page count, it moves the pager to that page with smooth scrolling.
 */
package viewpager

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class DotClickListener(val dotsIndicator: DotsIndicator, val position: Int) : View.OnClickListener {
    public override fun onClick(view: View) {
        val dotsIndicator = this.dotsIndicator
        if (dotsIndicator.dotsClickable) {
            val pager = dotsIndicator.pager
            // A null pager counts as zero pages, so the click is ignored.
            if (position < (if (pager != null) pager.count else 0)) {
                dotsIndicator.pager!!.setCurrentItem(position, true)
            }
        }
    }
}
