package E;

import java.util.Collections;
import java.util.Map;

/** Tags attached to a capture; b is the empty bundle. */
public final class f1_2 {
    public static final f1_2 b = new f1_2(Collections.emptyMap());
    public final Map<String, Object> tags;

    public f1_2(Map<String, Object> tags) {
        this.tags = tags;
    }
}
