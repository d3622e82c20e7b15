package player;

/** The player's internal listener. */
public final class ComponentListener {
    public final PlayerImpl player;

    /**
     * Fixed at construction; one listener serves exactly one player.
     */
    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
