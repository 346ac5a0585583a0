package app.text.align

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A span that performs an action when clicked and styles its text with a color,
 * an optional underline and a background color.
 *
 * @property textColor Text color of spannable
 * @property backgroundColor Background color of spannable
 */
class ClickableTextSpan @JvmOverloads constructor(
        val textColor: Int,
        private val underlined: Boolean = false) : ClickableSpan() {
    /**
     * Transparent by default, so no background is painted unless set.
     */
    var backgroundColor = Color.TRANSPARENT
    /**
     * A no-op until assigned, so early clicks do nothing.
     */
    var onClick: () -> Unit = {}

    override fun onClick(widget: View) {
        onClick.invoke()
    }

    /**
     * Skips super, so ClickableSpan's default link color and forced underline never apply.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.isUnderlineText = underlined
        ds.bgColor = backgroundColor
    }
}
