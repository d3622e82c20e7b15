package menumodel;

import menuview.MenuHook;

/** Told when a menu closes. */
public interface MenuCallback extends MenuHook {
    /**
     * menu is the menu that closed; the flag says whether every open menu is closing.
     */
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);
}
