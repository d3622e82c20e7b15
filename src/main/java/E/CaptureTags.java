package E;

import java.util.Collections;
import java.util.Map;

/** Tags attached to a capture; b is the empty bundle. */
public final class CaptureTags {
    /**
     * One shared empty bundle whose map is immutable, so no tag can be added to it.
     */
    public static final CaptureTags b = new CaptureTags(Collections.emptyMap());
    public final Map<String, Object> tags;

    public CaptureTags(Map<String, Object> tags) {
        this.tags = tags;
    }
}
