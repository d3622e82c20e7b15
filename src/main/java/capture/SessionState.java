package capture;

/** A capture session's states; a failed open finishes the session in OPENING, CLOSED and RELEASING. */
public enum SessionState {
    /**
     * Declaration order is not lifecycle order: OPENED precedes OPENING, so don't compare
     * ordinals.
     */
    UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENED, OPENING, CLOSED, RELEASING, RELEASED
}
