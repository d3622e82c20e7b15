// Stand-in for Flutter's listenable editing state (e): the current client's editable text.
package io.flutter.plugin.editing;

import android.view.View;
import app.bridge.EditingState;
import java.util.ArrayList;

public final class e {
    /** Text, selection and composing region; null until a state is set. */
    public EditingState state;
    public final ArrayList<i_2> listeners = new ArrayList<>();

    /** The view is the one the text is edited in; this stand-in does not need it. */
    public e(EditingState initial, View view) {
        state = initial;
    }

    /** Replaces the text, selection and composing region with s. */
    public void f(EditingState s) {
        state = s;
    }

    public void a(i_2 listener) {
        listeners.add(listener);
    }

    public void e(i_2 listener) {
        listeners.remove(listener);
    }
}
