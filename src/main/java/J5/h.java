package J5;

/** Receives completed text. */
public interface h {
    void s(String text);
}
