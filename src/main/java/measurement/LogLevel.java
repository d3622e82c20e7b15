/*
 * Writes measurement messages under the "Measurement" tag at one fixed priority. b, c and d take
 * one, two or three arguments, and each one appends them after the message.
 */
package measurement;

import android.util.Log;
import java.util.Arrays;

/** Logs a message and its arguments at one priority. */
public final class LogLevel {
    private final int priority;

    public LogLevel(int priority) {
        this.priority = priority;
    }

    public void b(Object arg, String message) {
        log(message, arg);
    }

    public void c(String message, Object a1, Object a2) {
        log(message, a1, a2);
    }

    public void d(String message, Object a1, Object a2, Object a3) {
        log(message, a1, a2, a3);
    }

    private void log(String message, Object... args) {
        // For example, c("Sent", 1, "x") logs "Sent: [1, x]".
        Log.println(priority, "Measurement", message + ": " + Arrays.toString(args));
    }
}
