// Stand-in for Tink's r_2, a plain holder in two roles: the codec configuration request (c, its
// track format) and the capture node (a, its current request; f, its image reader).
package com.google.crypto.tink.internal;

public final class r_2 {
    public Object a;
    public Object c;
    public Object f;
}
