/*
 * Measures how a TextView's current text would wrap at a given width by building an off-screen
 * StaticLayout that copies the view's paint, line spacing, font padding and ellipsize settings.
 * buildLayout chooses StaticLayout.Builder on API 23 and later and the older constructor below
 * that. getLastLineEnd and getDisplayLineCount then read line data from the layout. Each layout is
 * built from view.getText(), never from a string passed in.
 */
package app.display

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.RequiresApi

@StabilityInferred(parameters = 1)
object TextLayoutHelper {

    fun getLastLineEnd(textStr: String?, textView: TextView, layoutWidth: Int): Int {
        return if (textStr == null || "" == textStr) {
            0
        } else {
            val layout = buildLayout(textView, layoutWidth)
            layout.getLineEnd(0)
        }
    }

    fun buildLayout(textView: TextView, availableWidth: Int): StaticLayout {
        // StaticLayout.Builder exists only from API 23 (M), so older devices need the constructor
        // path.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            buildLayoutApi23(textView, availableWidth)
        } else {
            buildLegacyLayout(textView, availableWidth)
        }
    }

    @RequiresApi(api = 23)
    private fun buildLayoutApi23(view: TextView, width: Int): StaticLayout {
        // TextView reports a maxLines of -1 when no line limit is set; that value is turned into
        // Int.MAX_VALUE so the builder applies no cap.
        val layoutBuilder = StaticLayout.Builder
            .obtain(view.getText(), 0, view.getText().length, view.getPaint(), width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
            .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
            .setIncludePad(view.getIncludeFontPadding())
            .setBreakStrategy(view.getBreakStrategy())
            .setHyphenationFrequency(view.getHyphenationFrequency())
            .setMaxLines(if (view.getMaxLines() == -1) Int.MAX_VALUE else view.getMaxLines())
        // Justification mode is available only from API 26 (O).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutBuilder.setJustificationMode(view.getJustificationMode())
        }
        // Ellipsizing is copied only for views with no key listener, and the ellipsized width is
        // the full layout width.
        if (view.getEllipsize() != null && view.getKeyListener() == null) {
            layoutBuilder.setEllipsize(view.getEllipsize()).setEllipsizedWidth(width)
        }
        return layoutBuilder.build()
    }

    /**
     * The compound paddings (padding plus any compound drawables) are subtracted first, so
     * availableWidth should be the whole view width: 400 with 16 on each side lays out at 368. The
     * count is then capped at maxLines: 5 lines with maxLines 3 gives 3, and -1 means no cap.
     */
    fun getDisplayLineCount(textView: TextView, availableWidth: Int): Int {
        val contentWidth =
            availableWidth - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight()
        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            buildLayoutApi23(textView, contentWidth)
        } else {
            buildLegacyLayout(textView, contentWidth)
        }
        val totalLines = layout.getLineCount()
        val maxLines = textView.getMaxLines()
        return if (maxLines != -1 && maxLines <= totalLines) maxLines else totalLines
    }

    /**
     * Here the constructor takes the multiplier before the extra spacing, which is the reverse of
     * the builder's setLineSpacing order.
     */
    private fun buildLegacyLayout(view: TextView, width: Int): StaticLayout {
        return StaticLayout(
            view.getText(), 0, view.getText().length,
            view.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
            view.getLineSpacingMultiplier(), view.getLineSpacingExtra(),
            view.getIncludeFontPadding(), view.getEllipsize(), width
        )
    }
}
