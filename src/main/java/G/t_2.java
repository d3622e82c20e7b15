package G;

import android.graphics.Rect;
import android.util.Size;

/** Geometry helpers. */
public final class t_2 {
    private t_2() {
    }

    public static Size f(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
}
