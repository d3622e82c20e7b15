/*
 * Classifies MIME strings by the part before the first slash.
 */
package media;

import java.util.List;

/** MIME type helpers. */
public final class MimeKinds {
    /** Audio 1, video 2, text 3, image 4, anything else (null too) -1. */
    public static int trackTypeOf(String mime) {
        int index = List.of("audio", "video", "text", "image").indexOf(topLevel(mime));
        // The list index is zero-based, so "video/mp4" finds index 1 and returns 2.
        return index < 0 ? -1 : index + 1;
    }

    public static boolean isImage(String mime) {
        return "image".equals(topLevel(mime));
    }

    private static String topLevel(String mime) {
        int slash = mime == null ? -1 : mime.indexOf('/');
        // For "image/png" the slash is at 5, which gives "image".
        return slash < 0 ? null : mime.substring(0, slash);
    }
}
