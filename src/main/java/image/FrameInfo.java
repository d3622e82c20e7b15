package image;

/** What is known of a frame: its timestamp, from h. */
public interface FrameInfo {
    long h();
}
