package E;

/** Told when a reader has an image ready. */
public interface ImageReadyListener {
    /**
     * When reached through ReadySignalForwarder, reader is the forwarder's owner, not the original
     * reader.
     */
    void onImageAvailable(ImageReaderProxy reader);
}
