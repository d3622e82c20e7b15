package D3;

import E.a1_2;
import android.util.Size;

/** Surface configs. */
public final class f1_2 {
    private f1_2() {
    }

    /** Classifies a surface as "TYPE/SIZE_CLASS" against the format's largest size. */
    public static String b(int imageFormat, Size size, Size maxSize, int cameraMode, a1_2 source, Object dynamicRange) {
        String type = imageFormat == 256 ? "JPEG" : imageFormat == 35 ? "YUV" : "PRIV";
        long area = (long) size.getWidth() * size.getHeight();
        String sizeClass = area <= 640 * 480 ? "VGA" : area <= 1920 * 1080 ? "PREVIEW"
                : area <= (long) maxSize.getWidth() * maxSize.getHeight() ? "MAXIMUM" : "ULTRA_MAXIMUM";
        return type + "/" + sizeClass;
    }
}
