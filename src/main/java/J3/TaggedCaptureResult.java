package J3;

import E.CaptureTags;

/** A capture result: the request it answers, its tags and its timestamp. */
public final class TaggedCaptureResult {
    public final Object request;
    public final CaptureTags tags;
    /**
     * CaptureFrameInfo.h gives this value as the frame's time.
     */
    public final long timestamp;

    public TaggedCaptureResult(Object request, CaptureTags tags, long timestamp) {
        this.request = request;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
