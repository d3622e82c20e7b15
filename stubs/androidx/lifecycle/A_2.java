// Stand-in for androidx.lifecycle's LifecycleOwner (A_2): an owner that observers are tied to.
package androidx.lifecycle;

public interface A_2 {
}
