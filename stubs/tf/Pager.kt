// The dots indicator's page-change helper under its minified name (the pager stand-in is b_2.java).
package tf

typealias h_2 = com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper
