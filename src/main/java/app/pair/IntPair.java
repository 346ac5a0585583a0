/*
 * A mutable pair of ints with public fields and an in-place swap.
 */
package app.pair;

public class IntPair {
    public int first;
    public int second;

    public IntPair() {
    }

    public void swap() {
        int tmp = first;
        first = second;
        second = tmp;
    }

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
