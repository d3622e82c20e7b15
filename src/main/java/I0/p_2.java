package I0;

/** A predicate on flow values. */
public interface p_2 {
    /**
     * Returning false ends a take-while collection at that value.
     */
    boolean test(Object value);
}
