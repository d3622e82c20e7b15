/*
 * Static helpers that settle a Completer, either with a value or with an error.
 */
package async;

import futures.Completer;

public final class Completions {
    private Completions() {
    }

    public static void complete(Object value, Completer completer) {
        completer.set(value);
    }

    public static void fail(Throwable error, Completer completer) {
        completer.setException(error);
    }
}
