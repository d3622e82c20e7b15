/*
 * Callback told when an ImageWriter has released an image.
 */
package writer;

import android.media.ImageWriter;

public interface ImageWriterListener {
    void onImageReleased(ImageWriter writer);
}
