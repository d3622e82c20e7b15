package surface;

import observable.LiveValue;

/** What is known of a camera; its state source is the observable camera state. */
public interface CameraInfo {
    /**
     * A late observer gets the current state at once if one is set.
     */
    LiveValue getStateSource();
}
