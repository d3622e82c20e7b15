package E;

/** A use case's session config. */
public final class SessionConfig {
}
