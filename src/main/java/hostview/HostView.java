package hostview;

import android.content.Context;
import android.view.View;

/** The view that hosts the Flutter content. */
public final class HostView extends View {
    public HostView(Context context) {
        // Built from a Context alone, with no attribute set or style.
        super(context);
    }
}
