/*
 * Static wrappers that pass a tag and a message, and optionally a throwable, to android.util.Log
 * at debug, warning or error priority.
 */
package camlog;

import android.util.Log;

/** Tag-first logging for the camera parts. */
public final class CamLog {
    private CamLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
