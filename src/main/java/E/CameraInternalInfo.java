package E;

/** A camera's internal info; a describes the camera. */
public final class CameraInternalInfo {
    /**
     * All camera details, output sizes included, are read through a.
     */
    public final CameraInfo a;

    public CameraInternalInfo(CameraInfo a) {
        this.a = a;
    }
}
