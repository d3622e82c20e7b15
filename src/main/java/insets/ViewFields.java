package insets;

import java.lang.reflect.Field;

/** A reflected view field; none is looked up yet. */
public final class ViewFields {
    private ViewFields() {
    }

    /**
     * A mutable static that starts null and is shared by every caller.
     */
    public static Field field;
}
