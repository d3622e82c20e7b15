package video;

/** A video-encoder session; abort ends it at once. */
public final class EncoderSession {
    public boolean aborted;

    /**
     * Only sets the flag; repeated calls change nothing more.
     */
    public void abort() {
        aborted = true;
    }
}
