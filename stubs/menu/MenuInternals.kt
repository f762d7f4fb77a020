// Stands in for appcompat's menu internals (androidx.appcompat.view.menu / widget): the real
// ActionMenuPresenter is package-private and the wrappers call members under other names.
package menu

import android.view.MenuItem
import toolbar.MenuItemClickListener
import toolbar.ToolbarMenuCallback

open class MenuBuilder {
    open fun getRootMenu(): MenuBuilder = this

    open fun close(allMenusAreClosing: Boolean) {}
}

class SubMenuBuilder(@JvmField val parentMenu: MenuBuilder, @JvmField val item: MenuItem?) : MenuBuilder()

/** MenuPresenter.Callback. */
interface MenuPresenterCallback {
    fun onCloseMenu(menuBuilder: MenuBuilder, z: Boolean)
    fun onSubMenuSelected(menuBuilder: MenuBuilder): Boolean
}

/** MenuBuilder.Callback. */
interface MenuCallbackInterface {
    fun onOpenSubMenu(menuBuilder: MenuBuilder, item: MenuItem): Boolean
    fun dismissMenu(menuBuilder: MenuBuilder)
}

open class BaseMenuPresenter {
    @JvmField var menu: MenuBuilder? = null
    @JvmField var callback: MenuPresenterCallback? = null
}

class ActionMenuPresenter : BaseMenuPresenter()

/** ActionMenuView's listeners: z = the item click listener, u = the menu builder callback. */
class ActionMenuView {
    @JvmField var z: MenuItemClickListener? = null
    @JvmField var u: ToolbarMenuCallback? = null
}
