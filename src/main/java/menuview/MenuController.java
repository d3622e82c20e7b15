package menuview;

import menumodel.MenuCallback;
import menumodel.MenuModel;

/** A menu presenter: its root menu and the callback it reports to. */
public final class MenuController {
    public MenuModel rootMenu;
    /**
     * Null until assigned; the presenter reports closes to it.
     */
    public MenuCallback callback;
}
