package player;

/** How a decoder met a format change. */
public final class FormatChange {
}
