package m6;

/** The marker a suspending call returns. */
public enum SuspendMarker {
    /**
     * Compare by identity: a suspended call returns this constant instead of a result.
     */
    COROUTINE_SUSPENDED
}
