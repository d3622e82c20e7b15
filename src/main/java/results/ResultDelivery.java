/*
 * Sends a picture request's result to its listener through success, either as the captured image
 * or as the saved file's absolute path.
 */
package results;

import image.CapturedImage;

public final class ResultDelivery {
    private ResultDelivery() {
    }

    public static void deliverImage(CapturedImage image, ResultListener listener) {
        listener.success(image);
    }

    public static void deliverSavedFile(String absolutePath, ResultListener listener) {
        listener.success(absolutePath);
    }
}
