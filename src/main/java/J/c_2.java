package J;

import J3.l_2;
import image.FrameInfo;

/** A frame's info taken from its capture result: its tags and timestamp. */
public final class c_2 implements FrameInfo {
    public final l_2 result;

    public c_2(l_2 result) {
        this.result = result;
    }

    @Override
    public long h() {
        return result.timestamp;
    }
}
