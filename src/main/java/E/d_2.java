package E;

/** A camera's internal info; a describes the camera. */
public final class d_2 {
    public final CameraInfo a;

    public d_2(CameraInfo a) {
        this.a = a;
    }
}
