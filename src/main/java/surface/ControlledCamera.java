/*
 * Declares a camera that exposes a CameraControl for submitting requests.
 */
package surface;

public interface ControlledCamera {
    CameraControl getControl();
}
