package provision;

import supplier.Source;

/** A source that may make a new value on each call. */
public interface Factory extends Source {
}
