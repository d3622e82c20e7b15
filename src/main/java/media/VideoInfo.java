package media;

/** The playing stream's video size. */
public final class VideoInfo {
}
