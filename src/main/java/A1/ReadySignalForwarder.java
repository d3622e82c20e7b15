package A1;

import E.ImageReadyListener;
import E.ImageReaderProxy;

/** Passes a reader's signal on to listener, naming owner (the proxy, id 2) as the reader. */
public final class ReadySignalForwarder implements ImageReadyListener {
    private final Object owner;
    private final Object listener;

    public ReadySignalForwarder(int id, Object owner, Object listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * The incoming reader is ignored. The listener always receives owner instead, so owner must be
     * an ImageReaderProxy and listener an ImageReadyListener.
     */
    @Override
    public void onImageAvailable(ImageReaderProxy reader) {
        ((ImageReadyListener) listener).onImageAvailable((ImageReaderProxy) owner);
    }
}
