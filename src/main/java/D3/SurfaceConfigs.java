/*
 * Maps an output surface's image format and pixel area to a "TYPE/SIZE_CLASS" string; the camera
 * mode, config source and dynamic-range arguments do not affect the result.
 */
package D3;

import E.ConfigSource;
import android.util.Size;

/** Surface configs. */
public final class SurfaceConfigs {
    private SurfaceConfigs() {
    }

    /** Classifies a surface as "TYPE/SIZE_CLASS" against the format's largest size. */
    public static String b(int imageFormat, Size size, Size maxSize, int cameraMode, ConfigSource source, Object dynamicRange) {
        String type = imageFormat == 256 ? "JPEG" : imageFormat == 35 ? "YUV" : "PRIV";
        long area = (long) size.getWidth() * size.getHeight();
        // Bounds are inclusive: 1280x720 is 921600 pixels, above 307200 but within 2073600, so it
        // is PREVIEW.
        String sizeClass = area <= 640 * 480 ? "VGA" : area <= 1920 * 1080 ? "PREVIEW"
                : area <= (long) maxSize.getWidth() * maxSize.getHeight() ? "MAXIMUM" : "ULTRA_MAXIMUM";
        return type + "/" + sizeClass;
    }
}
