// Stand-in for androidx's CoordinatorLayout: a view group that keeps the last window insets (J) and whether they have a top inset (K).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;
import insets.InsetsData;

public final class CoordinatorLayout extends ViewGroup {
    public InsetsData J;
    public boolean K;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    /**
     * Lays out no children, unlike androidx's CoordinatorLayout, which positions each child.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
