package a1;

/** The state a kind-5 handler makes. */
public final class n_2 {
}
