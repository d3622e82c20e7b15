package app.dispatch;

import callbacks.OutputCallbacks;
import java.util.concurrent.Executor;

/** The user's take-picture request: where the result goes and on which executor. */
public final class PictureRequest {
    /**
     * Both fields start null until the request is filled in.
     */
    public Executor executor;
    public OutputCallbacks callbacks;
}
