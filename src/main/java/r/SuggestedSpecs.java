package r;

import java.util.Map;

/** Specs by new config (a) and by attached surface (b), and the frame-rate bound c. */
public final class SuggestedSpecs {
    public final Map a;
    public final Map b;
    public final int c;

    /**
     * The maps are kept as given, not copied.
     */
    public SuggestedSpecs(Map a, Map b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
