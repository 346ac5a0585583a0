package textspan

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A clickable text suffix (such as "see all") drawn in [color] without an underline; [onClick] may be null. */
class SuffixClickableSpan(
    private val color: Int,
    private val onClick: ((View) -> Unit)? = null
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
