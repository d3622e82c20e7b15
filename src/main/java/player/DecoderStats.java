package player;

/** Decoder counters; writers hold its lock. */
public final class DecoderStats {
}
