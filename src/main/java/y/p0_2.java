package y;

import E.l1_2;

/** The preview use case. */
public final class p0_2 extends F0_2 {
    public p0_2(l1_2 h) {
        super("PREVIEW", h);
    }
}
