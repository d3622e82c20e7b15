package E6;

/** An upstream flow. */
public interface s_2 extends Flow {
}
