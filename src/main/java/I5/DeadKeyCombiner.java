/*
 * Turns key code points into characters, holding a pending dead-key accent and merging it into the
 * next non-accent character.
 */
package I5;

import android.view.KeyCharacterMap;

/** Combines a pending dead key (combining accent) with the next character. */
public final class DeadKeyCombiner {
    private int combining;

    public Character a(int codePoint) {
        char result = (char) codePoint;
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            // Two accents in a row are merged into one pending accent.
            combining = combining != 0 ? KeyCharacterMap.getDeadChar(combining, accent) : accent;
        } else if (combining != 0) {
            int combined = KeyCharacterMap.getDeadChar(combining, codePoint);
            // Without a valid combination the plain character is returned and the pending accent
            // is dropped.
            if (combined > 0) {
                result = (char) combined;
            }
            combining = 0;
        }
        return result;
    }
}
