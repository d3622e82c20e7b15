package D;

import y.CaptureFailure;

/** A capture error: the request id and its exception. */
public final class CaptureError {
    /**
     * Ties the failure back to the capture request it belongs to.
     */
    public final int requestId;
    public final CaptureFailure exception;

    public CaptureError(int requestId, CaptureFailure exception) {
        this.requestId = requestId;
        this.exception = exception;
    }
}
