/*
 * Builds StaticLayout objects that copy a TextView's paint, line spacing, font padding, break
 * strategy and hyphenation, and on newer APIs its justification and fallback line spacing, so text
 * can be measured or drawn apart from the view's own layout. createStaticLayout takes its width
 * from the view's current size, while createStaticLayoutWithWidth takes it from the caller. Both
 * use the Builder from API 23 and the deprecated constructor below that, and both ellipsize at the
 * end. getFirstLineHeight reads line bounds from the view's existing layout instead. The JvmName
 * annotation fixes the Java-facing class name.
 */
@file:JvmName("TextViewKt")

package app.ui.text

import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.widget.TextView

/**
 * Alignment is always ALIGN_NORMAL, whatever gravity the view has, so callers must position the
 * result themselves.
 */
fun createStaticLayout(view: TextView, text: CharSequence): Layout {
    val textPaint = view.paint
    val lineSpacingMultiplier = view.lineSpacingMultiplier
    val lineSpacingExtra = view.lineSpacingExtra
    val includeFontPadding = view.includeFontPadding
    // Layout width is the text area without horizontal padding, e.g. 300 - 16 - 16 = 268. It is 0
    // before the view is measured.
    val width = (view.width - view.paddingLeft - view.paddingRight).coerceAtLeast(0)

    // StaticLayout.Builder exists only from API 23 (M); older devices use the deprecated
    // constructor, which cannot carry break strategy, hyphenation, justification or fallback
    // spacing.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val builder = StaticLayout.Builder.obtain(
            text,
            0,
            text.length,
            textPaint,
            width
        )
        builder.also {
            it.setBreakStrategy(view.breakStrategy)
            it.setHyphenationFrequency(view.hyphenationFrequency)
            it.setAlignment(Layout.Alignment.ALIGN_NORMAL)
            it.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            it.setIncludePad(includeFontPadding)
            it.setEllipsize(TextUtils.TruncateAt.END)
            // The view exposes justification mode only from API 26 (O) and fallback line spacing
            // only from API 28 (P), hence the nested version checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.setJustificationMode(view.justificationMode)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.setUseLineSpacingFromFallbacks(view.isFallbackLineSpacing)
            }
        }
        builder.build()
    } else {
        // The ellipsize width here is the layout width, padding excluded.
        @Suppress("DEPRECATION")
        val layout = StaticLayout(
            text,
            0,
            text.length,
            textPaint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,
            lineSpacingExtra,
            includeFontPadding,
            TextUtils.TruncateAt.END,
            width
        )

        layout
    }
}



/**
 * Same setup as createStaticLayout, but the caller supplies the width, so padding is not
 * subtracted and no clamp to zero is applied; on older APIs the same width also serves as the
 * ellipsize width.
 */
fun createStaticLayoutWithWidth(view: TextView, text: CharSequence, width: Int): Layout {
    val textPaint = view.paint
    val lineSpacingMultiplier = view.lineSpacingMultiplier
    val lineSpacingExtra = view.lineSpacingExtra
    val includeFontPadding = view.includeFontPadding

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val builder = StaticLayout.Builder.obtain(
            text,
            0,
            text.length,
            textPaint,
            width
        )
        builder.also {
            it.setBreakStrategy(view.breakStrategy)
            it.setHyphenationFrequency(view.hyphenationFrequency)
            it.setAlignment(Layout.Alignment.ALIGN_NORMAL)
            it.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            it.setIncludePad(includeFontPadding)
            it.setEllipsize(TextUtils.TruncateAt.END)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.setJustificationMode(view.justificationMode)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.setUseLineSpacingFromFallbacks(view.isFallbackLineSpacing)
            }
        }
        builder.build()
    } else {
        @Suppress("DEPRECATION")
        val layout = StaticLayout(
            text,
            0,
            text.length,
            textPaint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,
            lineSpacingExtra,
            includeFontPadding,
            TextUtils.TruncateAt.END,
            width
        )

        layout
    }
}

/**
 * Returns 0 when the view has no layout yet or no lines, because the untouched Rect has zero
 * height.
 */
fun getFirstLineHeight(view: TextView): Int {
    val rect = Rect()
    if( view.layout != null && view.lineCount > 0 ){
        view.layout.getLineBounds(0,rect)
    }
    return rect.height()
}
