package I5;

import E5.s_2;
import android.view.KeyEvent;

/** Handles a key event and tells callback whether it was handled. */
public interface G_2 {
    void f(KeyEvent event, s_2 callback);
}
