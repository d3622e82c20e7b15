package S;

import E.l1_2;
import java.util.ArrayList;
import java.util.List;
import y.F0_2;

/** A use case that shares one stream among its children. */
public final class e extends F0_2 {
    public final List<F0_2> children;

    public e(l1_2 h, List<F0_2> children) {
        super("STREAM_SHARING", h);
        this.children = children;
    }

    /** The capture types a use case streams for: its children's when it shares, else its own. */
    public static List<String> L(F0_2 useCase) {
        List<String> types = new ArrayList<>();
        if (useCase instanceof e) {
            for (F0_2 child : ((e) useCase).children) {
                types.add(child.type);
            }
        } else {
            types.add(useCase.type);
        }
        return types;
    }
}
