package F1;

/** A media extractor. */
public interface Extractor {
}
