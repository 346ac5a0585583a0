/*
 * Declares a final subclass of Duration that adds no members of its own.
 */
package app.time;

public final class InfiniteMark extends Duration {

}
