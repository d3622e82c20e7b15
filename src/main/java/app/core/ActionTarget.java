package app.core;

import java.util.List;

/** Opens the share sheet: s for text, t for files. */
public interface ActionTarget {
    void s(String text, String subject);

    /**
     * The lists are raw, so element types are not checked at compile time.
     */
    void t(List paths, List mimeTypes, String text, String subject);
}
