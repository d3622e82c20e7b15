package y;

import J.c_2;
import android.util.Size;
import image.FrameInfo;
import image.ImageFrame;

/** An image with its own size and info; close releases the wrapped one. */
public final class v0_2 implements ImageFrame {
    private final ImageFrame image;
    private final Size size;
    private final c_2 info;

    public v0_2(ImageFrame image, Size size, c_2 info) {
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
