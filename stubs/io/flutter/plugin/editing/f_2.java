// Stand-in for Flutter's spell-check handler (f_2), which the spell-check channel calls.
package io.flutter.plugin.editing;

import app.bridge.ReplySink;

public interface f_2 {
    /** Checks text in locale and answers through result; may throw IllegalStateException. */
    void a(String locale, String text, ReplySink result);
}
