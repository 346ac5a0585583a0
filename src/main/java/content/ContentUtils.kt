package content

import android.content.Context
import android.text.Html
import android.util.TypedValue
import android.widget.TextView

/**
 * Texts shown from the app config, which may carry simple HTML marks (bold, colour) for the parts
 * to highlight.
 */
object ContentUtils {
    /**
     * Shows [text] in [textView] with its HTML marks applied, at [textSizeSp] and with
     * [lineSpacingDp] of extra space between lines.
     */
    @JvmStatic
    fun applyHighlightText(context: Context, textView: TextView, text: String?, textSizeSp: Int, lineSpacingDp: Int) {
        val metrics = context.resources.displayMetrics
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
        textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineSpacingDp.toFloat(), metrics), 1f)
        textView.text = Html.fromHtml(text.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
    }
}
