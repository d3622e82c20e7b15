/*
 * Converts a rectangle into a Size of its width and height.
 */
package G;

import android.graphics.Rect;
import android.util.Size;

/** Geometry helpers. */
public final class Geometry {
    private Geometry() {
    }

    public static Size f(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
}
