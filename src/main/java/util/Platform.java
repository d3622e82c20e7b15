package util;

import android.os.Build;

/** Device facts; sdkInt may be set to try other API levels. */
public final class Platform {
    public static int sdkInt = Build.VERSION.SDK_INT;

    public static String trackTypeName(int type) {
        // Types 1 to 4 map to names, e.g. 2 gives video; any other type gives unknown.
        return type > 0 && type < 5 ? new String[] {"audio", "video", "text", "image"}[type - 1] : "unknown";
    }
}
