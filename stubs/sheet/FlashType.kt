// Stands in for material SideSheetBehavior's internal state-settling tracker (only reached
// through banner.BannerTaskRunnable kind 10, which nothing in the app posts).
package sheet

abstract class FlashType(@JvmField val behavior: Any, @JvmField val targetState: Int) {
    @JvmField var posted = false
    abstract fun settleTo(state: Int)
}
