package J;

import J3.TaggedCaptureResult;
import image.FrameInfo;

/** A frame's info taken from its capture result: its tags and timestamp. */
public final class CaptureFrameInfo implements FrameInfo {
    public final TaggedCaptureResult result;

    public CaptureFrameInfo(TaggedCaptureResult result) {
        this.result = result;
    }

    @Override
    public long h() {
        // The frame's timestamp is the capture result's timestamp, unchanged.
        return result.timestamp;
    }
}
