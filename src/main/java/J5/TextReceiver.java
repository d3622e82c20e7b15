package J5;

/** Receives completed text. */
public interface TextReceiver {
    /**
     * text arrives whole, not in pieces.
     */
    void s(String text);
}
