/*
 * Keeps the camera's output sizes for the config's input format that fit within the sensor in both
 * width and height, then orders them by pixel area.
 */
package J;

import E.CameraInternalInfo;
import E.UseCaseConfig;
import android.util.Size;
import java.util.ArrayList;
import java.util.List;

/** Lists the camera's output sizes for a config's format that fit the sensor, largest first. */
public final class OutputSizes {
    private final CameraInternalInfo camera;
    private final Size sensor;

    public OutputSizes(CameraInternalInfo camera, Size sensor) {
        this.camera = camera;
        this.sensor = sensor;
    }

    public List<Size> e(UseCaseConfig config) {
        List<Size> sizes = new ArrayList<>();
        for (Size size : camera.a.sizes.get(config.q())) {
            // A null sensor size keeps every size.
            if (sensor == null || size.getWidth() <= sensor.getWidth() && size.getHeight() <= sensor.getHeight()) {
                sizes.add(size);
            }
        }
        // Comparing q against p gives descending area, so 1920x1080 sorts before 1280x720.
        sizes.sort((p, q) -> Long.compare((long) q.getWidth() * q.getHeight(), (long) p.getWidth() * p.getHeight()));
        return sizes;
    }
}
