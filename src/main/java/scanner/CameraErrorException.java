package scanner;

/** Opening the camera failed. */
public final class CameraErrorException extends Exception {
}
