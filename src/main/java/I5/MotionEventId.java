package I5;

/** A motion event's id. */
public final class MotionEventId {
    /**
     * Mutable, and 0 until assigned.
     */
    public long a;
}
