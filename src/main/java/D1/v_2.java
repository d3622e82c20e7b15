package D1;

/** The configuration a kind-5 handler holds. */
public final class v_2 {
}
