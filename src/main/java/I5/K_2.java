package I5;

/** A motion event's id. */
public final class K_2 {
    public long a;
}
