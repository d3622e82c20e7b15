package menuview;

/** Seven values and a tag: 13 a name, 12 a contact, 11 an event. */
public final class Tuple {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    /**
     * The tag says what the seven slots hold; a slot's meaning depends on it.
     */
    public final int tag;

    /**
     * References are stored as given, with no copying and no null checks.
     */
    public Tuple(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int tag) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.tag = tag;
    }
}
