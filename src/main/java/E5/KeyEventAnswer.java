package E5;

/** A key event's answer: a tells whether it came, b holds it. */
public class KeyEventAnswer {
    public boolean a;
    public Object b;

    public void h(boolean handled) {
        // a records that an answer arrived, even when handled is false.
        a = true;
        b = handled;
    }
}
