package I0;

/** A flow start action: i(collector, continuation). */
public interface o_2 {
    /**
     * receiver is the collector that values are emitted into during start.
     */
    Object i(Object receiver, Object continuation);
}
