/*
 * Combines four renderer support flags into one int by bitwise OR.
 */
package renderer;

/** Packs renderer support flags. */
public final class Capabilities {
    public static int create(int format, int adaptive, int tunneling, int hwAccel) {
        return format | adaptive | tunneling | hwAccel;
    }
}
