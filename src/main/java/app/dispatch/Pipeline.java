package app.dispatch;

import D.a_2;

/** The image pipeline; B is its input, whose k takes capture errors. */
public final class Pipeline {
    public a_2 B;
}
