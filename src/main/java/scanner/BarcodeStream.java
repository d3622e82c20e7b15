package scanner;

import events.EventSink;

/** Pushes each scanned code to the listener while its sink is set. */
public final class BarcodeStream {
    /**
     * Null means no listener; scans arriving then are dropped, not queued.
     */
    public EventSink sink;
}
