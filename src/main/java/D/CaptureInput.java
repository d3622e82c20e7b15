package D;

import java.util.function.Consumer;

/** The capture pipeline's input; k takes the capture errors. */
public final class CaptureInput {
    /**
     * Every capture error of this pipeline goes to this one consumer.
     */
    public final Consumer<CaptureError> k;

    public CaptureInput(Consumer<CaptureError> k) {
        this.k = k;
    }
}
