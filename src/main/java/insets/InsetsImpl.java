package insets;

/** The state behind window insets. */
public final class InsetsImpl {
    /**
     * Fixed at construction; InsetsData equality reads it.
     */
    public final boolean consumed;

    public InsetsImpl(boolean consumed) {
        this.consumed = consumed;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
