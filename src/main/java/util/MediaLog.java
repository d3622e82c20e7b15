package util;

import android.util.Log;

/** The media player's log. */
public final class MediaLog {
    /**
     * Logged at info level through android.util.Log.
     */
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
