/*
 * A start index and an exclusive end index for one highlight; overlaps also counts ranges that
 * only touch, so mergeWith joins adjacent ranges into one.
 */
package app.search.highlight;

public class MatchRange {
    public int start;
    public int end;

    public MatchRange() {

    }

    public final boolean endsBefore(MatchRange other) {
        return other.end < this.start;
    }

    public final boolean overlaps(MatchRange other) {
        return other.end >= this.start && this.end >= other.start;
    }

    public final void mergeWith(MatchRange other) {
        this.start = Math.min(this.start, other.start);
        this.end = Math.max(this.end, other.end);
    }
}
