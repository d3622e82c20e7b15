package E;

/** A capture configuration; b gives its request id. */
public final class a0_2 {
    public final int id;

    public a0_2(int id) {
        this.id = id;
    }

    public int b() {
        return id;
    }
}
