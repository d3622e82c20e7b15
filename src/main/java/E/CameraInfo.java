package E;

import android.graphics.Rect;
import android.util.Size;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A camera: id (h), sensor rect (r, null when unknown) and its output sizes by image format. */
public final class CameraInfo {
    public final String id;
    /**
     * Mutable. It stays null until set, which means the sensor rect is unknown.
     */
    public Rect sensor;
    /**
     * Keyed by image format. A format with no entry gives null from get.
     */
    public final Map<Integer, List<Size>> sizes = new HashMap<>();

    public CameraInfo(String id) {
        this.id = id;
    }

    public String h() {
        return id;
    }

    public Rect r() {
        return sensor;
    }
}
