package J2;

/** The source a kind-20 handler holds. */
public final class b_2 {
}
