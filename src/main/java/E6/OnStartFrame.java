package E6;

import app.core.MultiplexHandler;

/** The frame of an onStart collection: z result, A label, then the saved owner, collector, safe collector. */
public final class OnStartFrame extends n6.c_2 {
    public Object z;
    public int A;
    public MultiplexHandler C;
    public e D;
    public F6.OnStartCollector E;

    public OnStartFrame(MultiplexHandler owner, n6.c_2 completion) {
        // Only the completion's context is taken. Label A starts at 0 and the saved fields start
        // null.
        x = completion.x;
    }
}
