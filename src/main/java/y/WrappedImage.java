/*
 * Presents another image under a given size and frame info. Width and height come from that size,
 * not from the wrapped image, and g returns the given info. Close passes through, so closing this
 * wrapper releases the wrapped image.
 */
package y;

import J.CaptureFrameInfo;
import android.util.Size;
import image.FrameInfo;
import image.ImageFrame;

/** An image with its own size and info; close releases the wrapped one. */
public final class WrappedImage implements ImageFrame {
    private final ImageFrame image;
    private final Size size;
    private final CaptureFrameInfo info;

    public WrappedImage(ImageFrame image, Size size, CaptureFrameInfo info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public FrameInfo g() {
        return info;
    }

    @Override
    public void close() {
        image.close();
    }
}
