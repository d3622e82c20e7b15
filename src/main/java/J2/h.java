/*
 * Declares an empty marker interface with no methods.
 */
package J2;

public interface h {
}
