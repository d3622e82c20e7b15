/*
 * Wraps an array of track groups, giving its length and indexed access.
 */
package source;

import media.TrackSet;

/** An array of track groups. */
public final class TrackArray {
    public final int length;
    private final TrackSet[] groups;

    public TrackArray(TrackSet[] groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackSet get(int index) {
        // An index outside 0 to length - 1 throws ArrayIndexOutOfBoundsException.
        return groups[index];
    }
}
