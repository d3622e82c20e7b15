package surface;

/** Takes requests such as zoom, focus or capture settings. */
public interface CameraControl {
    /**
     * Requests are handed over one at a time; no result comes back.
     */
    void submit(ControlRequest request);
}
