/*
 * Hands over native state as an array of longs when asked.
 */
package bridge;

public interface FastNetInterface {
    long[] transfer ();
}
