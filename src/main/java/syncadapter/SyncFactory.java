/*
 * Creates a new synchronous codec adapter for each request, without reading the request.
 */
package syncadapter;

import codec.AdapterFactory;
import codec.CodecAdapter;
import com.google.crypto.tink.internal.r_2;

/** Builds synchronous adapters. */
public final class SyncFactory implements AdapterFactory {
    @Override
    public CodecAdapter createCodecAdapter(r_2 request) {
        return new SyncAdapter();
    }
}
