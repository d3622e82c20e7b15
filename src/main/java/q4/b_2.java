/*
 * Declares an empty interface with no methods of its own.
 */
package q4;

public interface b_2 {
}
