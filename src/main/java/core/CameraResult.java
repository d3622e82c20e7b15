package core;

/** The result of a camera operation. */
public final class CameraResult {
}
