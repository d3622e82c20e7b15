package source;

/** Identifies a media period. */
public final class PeriodId {
}
