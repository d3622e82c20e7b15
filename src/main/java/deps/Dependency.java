package deps;

/** A provider of a component instance. */
public interface Dependency {
}
