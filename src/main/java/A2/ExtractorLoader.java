package A2;

import java.lang.reflect.Constructor;

/** Loads the extension extractor's class and gives its constructor. */
public interface ExtractorLoader {
    /**
     * A failed class or constructor lookup reaches the caller as ReflectiveOperationException.
     */
    Constructor<?> g() throws ReflectiveOperationException;
}
