package codec;

/** A MediaCodec adapter. */
public interface CodecAdapter {
}
