package E;

import android.view.Surface;
import image.ImageFrame;
import java.util.concurrent.Executor;

/**
 * An image reader: e gives the image format, j the most images it holds, g clears its listener, i
 * sets it, and k takes the next image.
 */
public interface ImageReaderProxy {
    ImageFrame acquireLatestImage();

    void close();

    int e();

    void g();

    int getHeight();

    Surface getSurface();

    int getWidth();

    /**
     * The listener is called on executor, and g removes it again.
     */
    void i(ImageReadyListener listener, Executor executor);

    /**
     * Bounds how many images the reader holds at once.
     */
    int j();

    ImageFrame k();
}
