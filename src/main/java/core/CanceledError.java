package core;

/** A camera operation was cancelled. */
public final class CanceledError extends Exception {
}
