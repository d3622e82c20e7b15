package image;

/** The final captured image. */
public final class CapturedImage {
}
