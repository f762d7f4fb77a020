// Stands in for the minified dots-indicator pager abstraction and its page-change helper.
package tf

abstract class h_2

interface b_2 {
    fun getCount(): Int
    fun h(onPageChangeListenerHelper: h_2)
    fun k(): Int
    fun n(item: Int)
    fun o()
    fun r(): Boolean
}
