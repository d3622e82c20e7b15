/*
 * Anything that can be released through a single release call.
 */
package lifecycle;

public interface Releasable {
    void release();
}
