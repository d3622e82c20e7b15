package player;

import media.VideoInfo;

/** Tells a player listener the video size changed. */
public final class VideoInfoEvent {
    public final VideoInfo videoInfo;

    /**
     * Carries the new size by reference for listeners to read.
     */
    public VideoInfoEvent(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }
}
