package plugins;

import hostview.LookupMap;

/** The Java side of a process-text, text-input or mouse-cursor channel. */
public final class ChannelBinding {
    /** Handles the calls; with none, calls get no reply. */
    public Object delegate;
    /**
     * Starts null; the cursor table below is shared by every binding.
     */
    public Object view;
    /** Cursor names to PointerIcon types, built on first use. */
    public static LookupMap systemCursors;
}
