package asyncadapter;

import codec.CodecAdapter;

/** An adapter whose codec reports through callbacks; it serves one track type. */
public final class AsyncAdapter implements CodecAdapter {
    /**
     * The track type is fixed at construction, so one adapter never serves two types.
     */
    public final int trackType;

    public AsyncAdapter(int trackType) {
        this.trackType = trackType;
    }
}
