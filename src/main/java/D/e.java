package D;

import y.b0_2;

/** A capture error: the request id and its exception. */
public final class e {
    public final int requestId;
    public final b0_2 exception;

    public e(int requestId, b0_2 exception) {
        this.requestId = requestId;
        this.exception = exception;
    }
}
