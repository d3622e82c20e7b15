package syncadapter;

import codec.CodecAdapter;

/** An adapter that polls its codec on the caller's thread. */
public final class SyncAdapter implements CodecAdapter {
}
