package A1;

import E.s0_2;
import E.t0;

/** Passes a reader's signal on to listener, naming owner (the proxy, id 2) as the reader. */
public final class g_2 implements s0_2 {
    private final Object owner;
    private final Object listener;

    public g_2(int id, Object owner, Object listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(t0 reader) {
        ((s0_2) listener).onImageAvailable((t0) owner);
    }
}
