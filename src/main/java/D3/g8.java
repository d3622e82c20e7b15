package D3;

/** The part a kind-11 handler holds beside its event channel. */
public final class g8 {
}
