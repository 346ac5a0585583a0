package views

import android.graphics.Paint
import android.widget.TextView

/**
 * Thickens the text by also stroking the glyph outlines [width] pixels wide (a medium weight for
 * fonts without one); 0 gives plain text again.
 */
fun TextView.setOutlineStrokeWidth(width: Float) {
    paint.style = if (width > 0f) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
    paint.strokeWidth = width
    invalidate()
}
