package menuview;

import menumodel.MenuModel;

/** Decides whether a menu is handled. */
public interface MenuHook {
    /**
     * Asked for one menu at a time; true means it is handled.
     */
    boolean shouldHandleMenu(MenuModel menu);
}
