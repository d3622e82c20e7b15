package J3;

/** A measurement service part that is only held. */
public final class y1_2 {
}
