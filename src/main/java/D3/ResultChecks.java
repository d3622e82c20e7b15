package D3;

/** Result checks: a result that is a Throwable is a failure. */
public final class ResultChecks {
    /** Rethrows a failed result. */
    public static void b(Object result) throws Throwable {
        // Any other result, null included, returns without throwing.
        if (result instanceof Throwable) {
            throw (Throwable) result;
        }
    }
}
