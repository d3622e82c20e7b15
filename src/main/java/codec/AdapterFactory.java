package codec;

import com.google.crypto.tink.internal.r_2;
import java.io.IOException;

/** Creates a codec adapter for a configuration request. */
public interface AdapterFactory {
    /**
     * Implementations may throw IOException; AsyncFactory never does.
     */
    CodecAdapter createCodecAdapter(r_2 request) throws IOException;
}
