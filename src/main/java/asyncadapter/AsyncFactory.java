/*
 * Creates a new AsyncAdapter for each request, each one carrying the track type fixed when the
 * factory was built. The request argument is not read.
 */
package asyncadapter;

import codec.AdapterFactory;
import codec.CodecAdapter;
import com.google.crypto.tink.internal.r_2;

/** Builds asynchronous adapters for one track type. */
public final class AsyncFactory implements AdapterFactory {
    public final int trackType;

    public AsyncFactory(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public CodecAdapter createCodecAdapter(r_2 request) {
        return new AsyncAdapter(trackType);
    }
}
