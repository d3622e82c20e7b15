/*
 * Pairs a top inset with its InsetsImpl. Equality compares the top value and the consumed flag.
 */
package insets;

/** Window insets: the top inset and whether they are consumed. */
public final class InsetsData {
    public final int top;
    public final InsetsImpl impl;

    public InsetsData(int top, InsetsImpl impl) {
        this.top = top;
        this.impl = impl;
    }

    public int topInset() {
        return top;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetsData d && d.top == top && d.impl.isConsumed() == impl.isConsumed();
    }

    @Override
    public int hashCode() {
        // Hashing only top agrees with equals, because equal objects always share the same top.
        return top;
    }
}
