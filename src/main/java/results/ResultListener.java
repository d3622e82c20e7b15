package results;

import android.graphics.Bitmap;

/** The caller's reply channel for a picture request. */
public interface ResultListener {
    /**
     * result is either an image or a saved file's absolute path.
     */
    void success(Object result);

    void postview(Bitmap bitmap);
}
