package image;

/** One camera image buffer; close releases it. */
public interface ImageFrame {
    int getWidth();

    int getHeight();

    FrameInfo g();

    /**
     * The frame must not be used after close.
     */
    void close();
}
