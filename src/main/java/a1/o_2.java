package a1;

/** Made from a kind-5 handler's state. */
public final class o_2 {
    /**
     * Holds the very state object passed in.
     */
    public final n_2 state;

    public o_2(n_2 state) {
        this.state = state;
    }
}
