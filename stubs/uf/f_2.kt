// Stands in for the minified dots-indicator ViewPager page-change listener.
package uf

class f_2(@JvmField val helper: tf.h_2)
