package app.dispatch;

import D.CaptureInput;

/** The image pipeline; B is its input, whose k takes capture errors. */
public final class Pipeline {
    public CaptureInput B;
}
