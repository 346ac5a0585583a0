/*
 * Holds a static method that does nothing when called.
 */
package app.common;

public final class NoOps {
    public static void noop() {
    }
}
