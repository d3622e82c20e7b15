package source;

/** Something whose loading can be followed. */
public interface Loadable {
}
