package I0;

/** A predicate on flow values. */
public interface q_2 {
    /**
     * DropWhileCollector drops values while this returns true.
     */
    boolean test(Object value);
}
