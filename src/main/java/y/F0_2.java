package y;

import E.d_2;
import E.l1_2;
import E.o_2;
import android.util.Size;

/** A use case: its capture type, config h, attached stream spec i and attached resolution (d). */
public class F0_2 {
    public final String type;
    public l1_2 h;
    public o_2 i;
    public Size size;

    public F0_2(String type, l1_2 h) {
        this.type = type;
        this.h = h;
    }

    public Size d() {
        return size;
    }

    /** Merges the camera default, the extended config and this use case's own, later ones winning. */
    public l1_2 q(d_2 camera, l1_2 extended, l1_2 dflt) {
        l1_2 merged = new l1_2();
        for (l1_2 config : new l1_2[] {dflt, extended, h}) {
            if (config != null) {
                merged.options.putAll(config.options);
            }
        }
        return merged;
    }
}
