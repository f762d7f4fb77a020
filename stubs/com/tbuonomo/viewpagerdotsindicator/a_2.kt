// Stands in for the dots indicator's BaseDotsIndicator under its minified names (the real class keeps
// these members protected or private): a = dots, d = dot size, g = pager.
package com.tbuonomo.viewpagerdotsindicator

import android.widget.ImageView

abstract class a_2 {
    @JvmField val a = ArrayList<ImageView>()
    @JvmField var d = 0f
    @JvmField var g: tf.b_2? = null

    /** Refreshes the dots on the next frame. */
    abstract fun d()
    /** Adds the dot at [index]. */
    abstract fun a(index: Int)
    /** Removes the last dot. */
    abstract fun f()
    /** Recolours the dots. */
    abstract fun e()
    /** Builds the page-change helper. */
    abstract fun b(): OnPageChangeListenerHelper
}
