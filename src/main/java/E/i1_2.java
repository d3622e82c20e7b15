package E;

import java.util.List;

/** A use case's state on a camera: session config a, config b, attached e, active f. */
public final class i1_2 {
    public final U0_2 a;
    public final l1_2 b;
    public boolean e;
    public boolean f;

    public i1_2(U0_2 a, l1_2 b, o_2 streamSpec, List captureTypes) {
        this.a = a;
        this.b = b;
    }
}
