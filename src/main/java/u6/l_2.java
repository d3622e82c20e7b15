package u6;

/** A mutable boolean cell. */
public final class l_2 {
    public boolean a;
}
