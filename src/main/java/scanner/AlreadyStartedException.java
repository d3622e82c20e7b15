package scanner;

/** Start was asked while the scanner was already running. */
public final class AlreadyStartedException extends Exception {
}
