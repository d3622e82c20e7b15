// Stand-in for Flutter's text-input plugin (i_2): the state the text-input channel works on.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.SparseArray;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import app.bridge.EditingState;
import app.bridge.InputConfiguration;
import autofill.AutofillSpec;
import hostview.HostView;
import inputs.InputTarget;

public final class i_2 {
    public final HostView a;
    public final InputMethodManager b;
    /** Null below API 26. */
    public final AutofillManager c;
    public InputTarget e = new InputTarget(h.NO_TARGET, 0);
    public InputConfiguration f;
    /** The client's autofill fields by virtual view id; null without autofill. */
    public Object g;
    public e h_2;
    /** An input restart is pending. */
    public boolean i;
    /** The last input connection. */
    public Object j;
    /** The client's rect in pixels. */
    public Rect m;
    /** The last editing state from the framework. */
    public EditingState o;
    /** The input connection is locked. */
    public boolean p;

    public i_2(HostView view) {
        a = view;
        Context context = view.getContext();
        b = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        c = Build.VERSION.SDK_INT >= 26 ? context.getSystemService(AutofillManager.class) : null;
        h_2 = new e(null, view);
    }

    /** Tells autofill that the client's view was left. */
    public void d() {
        if (Build.VERSION.SDK_INT >= 26 && c != null && f != null && f.autofill != null && g != null) {
            c.notifyViewExited(a, f.autofill.uniqueId.hashCode());
        }
    }

    /** Rebuilds g from the configuration's autofill. */
    public void e(InputConfiguration configuration) {
        g = null;
        if (configuration != null && configuration.autofill != null) {
            AutofillSpec spec = configuration.autofill;
            // Maps only the configuration's own autofill id; Flutter's TextInputPlugin also maps
            // each grouped field's.
            SparseArray<AutofillSpec> fields = new SparseArray<>();
            fields.put(spec.uniqueId.hashCode(), spec);
            g = fields;
        }
    }
}
