// Stands in for AppCompatDelegate's package-private night-mode registry (sDefaultNightMode,
// sActivityDelegates and its lock, applyDayNight), which appcompat does not expose.
package appearance

import java.lang.ref.WeakReference

open class ThemeDelegate {
    companion object {
        var nightMode = -100
        val delegatesLock = Any()
        val activeDelegates = ArrayList<WeakReference<ThemeDelegate>>()
    }
}

class ThemeDelegateImpl : ThemeDelegate() {
    fun applyNightMode(allowRecreation: Boolean, isLocalNightMode: Boolean): Boolean = false
}
