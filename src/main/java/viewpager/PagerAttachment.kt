package viewpager

import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

// The dots indicator's pager (the stand-in TaggedHolder implements) and its page-change helper.
typealias PagerAttachment = tf.b_2
typealias PageChangeHelper = OnPageChangeListenerHelper
