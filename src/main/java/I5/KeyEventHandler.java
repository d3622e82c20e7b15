package I5;

import E5.KeyEventAnswer;
import android.view.KeyEvent;

/** Handles a key event and tells callback whether it was handled. */
public interface KeyEventHandler {
    /**
     * Answer callback through h whether or not the event was handled.
     */
    void f(KeyEvent event, KeyEventAnswer callback);
}
