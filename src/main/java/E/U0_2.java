package E;

/** A use case's session config. */
public final class U0_2 {
}
