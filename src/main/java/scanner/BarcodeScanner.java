package scanner;

/** The scanner's method handler; pendingResult is the unanswered analyze-image reply. */
public final class BarcodeScanner {
    /**
     * Set while an analyze-image call waits; cleared once answered, so it replies only once.
     */
    public Object pendingResult;
}
