/*
 * Declares a camera as something that can report its CameraInfo.
 */
package surface;

public interface Camera {
    CameraInfo getInfo();
}
