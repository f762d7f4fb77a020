// Stands in for appcompat Toolbar's private menu callbacks, which hand item clicks to the
// toolbar's MenuHostHelper (androidx.core).
package toolbar

import androidx.core.view.MenuHostHelper
import menu.MenuBuilder

interface MenuItemClickListener

class MenuOwner(@JvmField val menuHost: MenuHostHelper)

interface ToolbarMenuCallback : MenuItemClickListener {
    val owner: MenuOwner
    fun dismissMenu(menuBuilder: MenuBuilder)
}
