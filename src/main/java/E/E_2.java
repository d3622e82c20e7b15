package E;

/** A camera config: d gives an option's value, or dflt when unset. */
public interface E_2 {
    Object d(Object option, Object dflt);
}
