// Stands in for the minified dots-indicator ViewPager page-change listener.
package uf

import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

class f_2(@JvmField val helper: OnPageChangeListenerHelper)
