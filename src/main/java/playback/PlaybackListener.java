package playback;

import player.ComponentListener;

/** Video renderer events go to this player component. */
public final class PlaybackListener {
    /**
     * The component reaches the player through its player field.
     */
    public final ComponentListener component;

    public PlaybackListener(ComponentListener component) {
        this.component = component;
    }
}
