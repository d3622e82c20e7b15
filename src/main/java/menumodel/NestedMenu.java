package menumodel;

/** A sub-menu opened from an item of its parent menu; its root is its parent's root. */
public final class NestedMenu extends MenuModel {
    public final MenuModel parentMenu;
    public final Object item;

    public NestedMenu(MenuModel parentMenu, Object item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    /**
     * Walks up the parent chain, so nesting of any depth reaches the top menu.
     */
    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
