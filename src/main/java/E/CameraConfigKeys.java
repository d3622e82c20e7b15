package E;

/** Camera config option keys: a, the use-case config factory. */
public interface CameraConfigKeys {
    /**
     * The key is this plain string, and lookups must use the same value.
     */
    Object a = "useCaseConfigFactory";
}
