/*
 * Forwards every movement-method callback unchanged to a wrapped delegate. Only touch events get
 * extra handling. When the delegate does not consume a touch, an ACTION_UP is mapped onto the
 * table row span under the finger, then into the matching cell's own layout. The first clickable
 * span found at that point is clicked.
 */
package app.text4;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.noties.markwon.ext.tables.TableRowSpan;

/**
 * Movement method that delegates to another one and additionally handles clicks on
 * clickable spans inside table cells.
 */
public class TableAwareMovementMethod implements MovementMethod {

    @NonNull
    public static TableAwareMovementMethod createDefault() {
        // The default delegate is the platform LinkMovementMethod singleton, so ordinary links
        // outside tables still respond.
        return new TableAwareMovementMethod(LinkMovementMethod.getInstance());
    }

    @NonNull
    public static TableAwareMovementMethod wrap(@NonNull MovementMethod movementMethod) {
        return new TableAwareMovementMethod(movementMethod);
    }

    public final MovementMethod delegate;

    public TableAwareMovementMethod(@NonNull MovementMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean canSelectArbitrarily() {
        return delegate.canSelectArbitrarily();
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        delegate.initialize(widget, text);
    }

    @Override
    public boolean onGenericMotionEvent(TextView widget, Spannable text, MotionEvent event) {
        return delegate.onGenericMotionEvent(widget, text, event);
    }

    @Override
    public boolean onKeyDown(TextView widget, Spannable text, int keyCode, KeyEvent event) {
        return delegate.onKeyDown(widget, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(TextView view, Spannable text, KeyEvent event) {
        return delegate.onKeyOther(view, text, event);
    }

    @Override
    public boolean onKeyUp(TextView widget, Spannable text, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(widget, text, keyCode, event);
    }

    @Override
    public void onTakeFocus(TextView widget, Spannable text, int direction) {
        delegate.onTakeFocus(widget, text, direction);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {
        // Short-circuit evaluation means the table lookup runs only when the delegate returns
        // false.
        return delegate.onTouchEvent(widget, spannable, event)
                || handleTableClick(widget, spannable, event);
    }

    @Override
    public boolean onTrackballEvent(TextView widget, Spannable text, MotionEvent event) {
        return delegate.onTrackballEvent(widget, text, event);
    }

    public static boolean handleTableClick(@NonNull TextView widget, @NonNull Spannable spannable, @NonNull MotionEvent event) {

        // Only the release ends a click, so down and move events fall through unhandled.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            // we don't check if we will have a click eligible span here
            return false;
        }

        final int x = (int) event.getX();
        final int y = (int) event.getY();

        // Converts view coordinates to layout coordinates by removing padding and adding scroll.
        // For example, x 120 with 20 total left padding and scrollX 0 gives tableX 100.
        final int tableX = x - widget.getTotalPaddingLeft() + widget.getScrollX();
        final int tableY = y - widget.getTotalPaddingTop() + widget.getScrollY();

        final Layout layout = widget.getLayout();

        // The whole table row occupies one line of the outer layout, and the offset at the touch
        // point is used to find its span.
        final int line = layout.getLineForVertical(tableY);
        final int offset = layout.getOffsetForHorizontal(line, tableX);

        final TableRowSpan[] spans = spannable.getSpans(offset, offset, TableRowSpan.class);

        if (spans.length == 0) return false;

        // Only the first row span found at the offset is examined.
        final TableRowSpan span = spans[0];

        final Layout cellLayout = span.findLayoutForHorizontalOffset(tableX);
        // No cell layout covers tableX, so there is nothing to click.
        if (cellLayout == null) {
            return false;
        }

        // The horizontal position is reduced modulo span.cellWidth(), e.g. tableX 250 with cellWidth() 100 gives
        // 50. The vertical position is measured from the top of the table's line.
        final int cellX = tableX % span.cellWidth();
        // For example, tableY 340 on a line whose top is 300 gives cellY 40 inside the cell.
        final int cellY = tableY - layout.getLineTop(line);

        // look up a clickable span inside the cell's own layout
        final int cellLine = cellLayout.getLineForVertical(cellY);
        final int cellOffset = cellLayout.getOffsetForHorizontal(cellLine, cellX);

        // The cast requires the cell layout's text to be Spanned. Only the first clickable span at
        // the offset is clicked, and returning true marks the touch handled.
        final ClickableSpan[] spans2 = ((Spanned) cellLayout.getText()).getSpans(cellOffset, cellOffset, ClickableSpan.class);
        if (spans2.length > 0) {
            spans2[0].onClick(widget);
            return true;
        }

        return false;
    }
}
