package E;

/** A camera config: d gives an option's value, or dflt when unset. */
public interface CameraConfig {
    /**
     * dflt is the fallback the caller picks for an option that has no value.
     */
    Object d(Object option, Object dflt);
}
