package app.dispatch;

import futures.Completer;

/** A picture request in flight; completion.future completes once the image has been captured. */
public final class CaptureRequest {
    public boolean aborted;
    public boolean captured;
    /**
     * Final, so each request keeps one completion for its whole life.
     */
    public final Completion completion = new Completion();
    public PictureRequest pictureRequest;

    /**
     * Only sets the flag; the completion future is left pending.
     */
    public void markCaptured() {
        captured = true;
    }

    /** The capture-done future. */
    public static final class Completion {
        public final Completer future = new Completer();
    }
}
