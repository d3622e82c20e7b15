package capture;

/** Opens a capture session; cancel stops an open in progress. */
public interface SessionOpener {
    void cancel();
}
