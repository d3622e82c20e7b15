package layout;

import android.view.ViewGroup;

/** Layout parameters of a coordinator layout's child, with its behavior. */
public final class CoordinatorParams extends ViewGroup.MarginLayoutParams {
    /**
     * Starts null until a behavior is set.
     */
    public Object behavior;

    public CoordinatorParams(int width, int height) {
        super(width, height);
    }
}
