package surface;

/** One request to a camera's control. */
public final class ControlRequest {
}
