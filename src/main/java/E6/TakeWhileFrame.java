package E6;

import app.core.MultiplexHandler;

/** The frame of a take-while collection: z result, A label, C the aborting collector. */
public final class TakeWhileFrame extends n6.c_2 {
    public Object z;
    public int A;
    public TakeWhileCollector C;

    public TakeWhileFrame(MultiplexHandler owner, n6.c_2 completion) {
        // Takes completion's context. Label A starts at 0.
        x = completion.x;
    }
}
