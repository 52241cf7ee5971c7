package menu

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder

/** MenuPresenter.Callback under the names CompatHelper overrides. */
interface MenuCallback {
    fun onMenuClosed(menu: MenuModel?, allMenusAreClosing: Boolean)

    fun onSubMenuOpened(menu: MenuModel?): Boolean
}
