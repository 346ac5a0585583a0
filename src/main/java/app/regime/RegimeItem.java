/*
 * Mutable layout record for one regime bar on the timeline. loadRegimes fills the regime, the
 * start and end years and the paired colors; measureItems sets the view, height and span;
 * assignRows sets the row; buildEvents sets the two markers; layout then derives top, left and
 * width from these. Natural order is ascending start year.
 */
package app.regime;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Regime;
import com.brimemex.dls.marble.moudle.country.rigme.RegimeView;

public class RegimeItem implements Comparable<RegimeItem> {

    public Regime regime;
    @ColorInt
    public int lineStart;
    @ColorInt
    public int lineEnd;

    /**
     * Years taken from the regime's date period; loadRegimes keeps only items where both are
     * nonzero and start is before end.
     */
    public int start;
    public int end;
    /**
     * height and span are the view's measured height and width, while width is set later as the
     * pixel distance from the start marker to the end marker.
     */
    public int height;
    public int width;
    public int span;

    public TimelineEvent startMarker;
    public TimelineEvent endMarker;

    /**
     * top is (span + GAP) * row and left is the start marker's pixel position, both set in layout.
     */
    public int top;
    public int left;

    /**
     * Zero-based row index, set by assignRows or RegimeLayout.place.
     */
    public int row;

    public RegimeView view;

    public void setView(RegimeView view) {
        this.view = view;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStartMarker(TimelineEvent startMarker) {
        this.startMarker = startMarker;
    }

    @Override
    public int compareTo(@NonNull RegimeItem o) {
        // Difference of start years; equal starts compare as 0, so a stable sort keeps their input
        // order.
        return getStart() - o.getStart();
    }

    public int getLineEnd() {
        return lineEnd;
    }

    public int getRow() {
        return row;
    }

    public int getEnd() {
        return end;
    }

    public TimelineEvent getEndMarker() {
        return endMarker;
    }

    public int getLineStart() {
        return lineStart;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getSpan() {
        return span;
    }

    public Regime getRegime() {
        return regime;
    }

    public RegimeView getView() {
        return view;
    }

    public int getStart() {
        return start;
    }

    public TimelineEvent getStartMarker() {
        return startMarker;
    }

    public int getTop() {
        return top;
    }

    public int getLeft() {
        return left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setLineEnd(@ColorInt int lineEnd) {
        this.lineEnd = lineEnd;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setEndMarker(TimelineEvent endMarker) {
        this.endMarker = endMarker;
    }

    public void setLineStart(@ColorInt int lineStart) {
        this.lineStart = lineStart;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public void setRegime(Regime regime) {
        this.regime = regime;
    }
}
