package menumodel;

/** A menu that can be closed. */
public class MenuModel {
    public boolean closed;

    /**
     * A plain menu is its own root.
     */
    public MenuModel getRootMenu() {
        return this;
    }

    /**
     * Only marks this menu closed.
     */
    public void close(boolean closeAll) {
        closed = true;
    }
}
