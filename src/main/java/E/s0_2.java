package E;

/** Told when a reader has an image ready. */
public interface s0_2 {
    void onImageAvailable(t0 reader);
}
