package media;

/** One track group. */
public final class TrackSet {
}
