package output;

/** The result of saving a picture to a file. */
public final class SavedOutput {
}
