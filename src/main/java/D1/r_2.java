package D1;

/** The source a kind-5 handler holds. */
public final class r_2 {
}
