package J;

import E.l1_2;

/** A use case's extended config a and camera default config b. */
public final class f_2 {
    public final l1_2 a;
    public final l1_2 b;

    public f_2(l1_2 a, l1_2 b) {
        this.a = a;
        this.b = b;
    }
}
