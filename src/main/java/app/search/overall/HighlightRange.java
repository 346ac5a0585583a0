package app.search.overall;

/**
 * A highlighted run of text: one is its start index, two its length.
 */
public class HighlightRange {
    private int one;
    private int two;

    public int getOne() {
        return one;
    }

    public void setOne(int one) {
        this.one = one;
    }

    public int getTwo() {
        return two;
    }

    public void setTwo(int two) {
        this.two = two;
    }
}
