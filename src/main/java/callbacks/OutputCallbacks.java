package callbacks;

/** A picture request's listener (a ResultListener) and the File it saves to. */
public final class OutputCallbacks {
    /**
     * Declared Object; ResultTask casts it to ResultListener when delivering.
     */
    public Object listener;
    public Object outputFile;
}
