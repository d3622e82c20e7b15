package J3;

/** A measurement service part that is only held. */
public final class h0_2 {
}
