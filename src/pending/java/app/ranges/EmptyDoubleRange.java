/*
 * Final subclass with only an empty constructor; all behaviour is inherited from
 * EmptyDoubleRangeBase.
 */
package app.ranges;

public final class EmptyDoubleRange extends EmptyDoubleRangeBase {
    public EmptyDoubleRange() {
    }
}
