/*
 * Final subclass of MathUtils with only an empty constructor, adding no members of its own.
 */
package app.ranges;

public final class EmptyFloatRange extends MathUtils {
    public EmptyFloatRange() {
    }
}
