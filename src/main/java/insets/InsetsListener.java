package insets;

import android.view.View;

/** Receives the window insets applied to a view and gives the insets to pass on. */
public interface InsetsListener {
    /**
     * Return the given insets to pass them on unchanged.
     */
    InsetsData onApplyWindowInsets(View view, InsetsData insets);
}
