package E3;

/** Made when a kind-11 handler starts. */
public final class S4_2 {
    private S4_2() {
    }

    /**
     * Each call gives a new instance. The private constructor allows no other way.
     */
    public static S4_2 b() {
        return new S4_2();
    }
}
