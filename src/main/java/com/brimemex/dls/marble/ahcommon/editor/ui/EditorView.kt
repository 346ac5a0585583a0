/*
 * An EditText that turns bold, italic, underline and strikethrough on or off for its selection by
 * rewriting character spans, and reports the style at the cursor to an EditorViewModel. applySpan
 * takes out spans of the chosen class that overlap the selection. It then puts back the parts that
 * lie outside the selection and, when the style is switched on, adds one span over the selection.
 * bind sets viewModel, which onSelectionChanged needs before it posts anything. It also observes
 * scrollPosition, so the attachment states are applied when that value equals this view's tag. The
 * tag serves as this editor's index for both currentIndex and scrollPosition.
 */
package com.brimemex.dls.marble.ahcommon.editor.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.brimemex.dls.marble.ahcommon.editor.bean.BottomItem
import com.brimemex.dls.marble.common.base.observeInLifecycle
import style.FontStyle
import style.StyleSpanRange
import app.editor3.EditorViewModel

class EditorView(context: Context, attr: AttributeSet?) : AppCompatEditText(context, attr) {
    /**
     * Grows with text typed at either edge; used for a new span at a collapsed cursor so that
     * typed text takes the style.
     */
    private val inclusiveSpanFlag = Spannable.SPAN_INCLUSIVE_INCLUSIVE
    /**
     * Never grows; used for leftover pieces when the cursor is collapsed, so they do not spread
     * into new text.
     */
    private val exclusiveSpanFlag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    /**
     * The default flag, which grows only with text typed at the span's end.
     */
    private val collapsedSpanFlag = Spannable.SPAN_EXCLUSIVE_INCLUSIVE

    lateinit var viewModel: EditorViewModel

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    private fun setUnderlineSpan(targetState: Boolean) {
        val spanStyle = FontStyle().apply {
            underline = true
        }
        applySpan(spanStyle, targetState, UnderlineSpan::class.java)
    }

    private fun setStreakSpan(targetState: Boolean) {
        val spanStyle = FontStyle().apply {
            strikethrough = true
        }
        applySpan(spanStyle, targetState, StrikethroughSpan::class.java)
    }

    /**
     * 在指定范围内截取所有指定类型的 span
     */
    fun <T : Any> extractSpans(
        spans: Array<T>,
        spanStyle: FontStyle
    ): MutableList<StyleSpanRange> {
        val ranges = mutableListOf<StyleSpanRange>()
        for (span in spans) {
            // For StyleSpan, only spans matching the requested bold or italic are taken; toggling
            // bold leaves an italic StyleSpan untouched. Spans of other classes are always taken.
            if (span is StyleSpan && !((spanStyle.bold && span.style == Typeface.BOLD) || (spanStyle.italic && span.style == Typeface.ITALIC))) {
                continue
            }
            ranges.add(StyleSpanRange(spanStyle).apply {
                start = editableText.getSpanStart(span)
                end = editableText.getSpanEnd(span)
                if (span is AbsoluteSizeSpan) {
                    fontSize = span.size
                } else if (span is ForegroundColorSpan) {
                    color = span.foregroundColor
                }
            })
            // Each span is removed as soon as it is read, so the caller must re-add any part it
            // wants to keep.
            editableText.removeSpan(span)
        }
        return ranges
    }

    /**
     * Undoes the focusability that clearFocus turns off, so focus can be requested again.
     */
    fun requestEditorFocus() {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
    }


    /**
     * 应用指定 span 类型
     */
    fun <T : Any> applySpan(spanStyle: FontStyle, targetState: Boolean, clazz: Class<T>) {
        val selectionStart = selectionStart
        val selectionEnd = selectionEnd
        // One flag is shared by the loop and the final setSpan, so a value set for an earlier
        // range carries over to later ones.
        var flag = collapsedSpanFlag
        editableText.getSpans(
            selectionStart,
            selectionEnd,
            clazz
        ).run {
            extractSpans(this, spanStyle)
        }.forEach { range ->
            if (range.start < selectionStart) {
                if (selectionStart == selectionEnd) {
                    flag = exclusiveSpanFlag
                }
                editableText.setSpan(
                    createSpan(range),
                    range.start,
                    selectionStart,
                    flag
                )
            }
            // The piece of the old span past the selection end is kept.
            if (range.end > selectionEnd) {
                editableText.setSpan(
                    createSpan(range),
                    selectionEnd,
                    range.end,
                    flag
                )
            }
        }
        if (targetState) {
            // With a collapsed selection the new span has zero length, and the inclusive flag lets
            // characters typed at the cursor enter it.
            if (selectionStart == selectionEnd) {
                flag = inclusiveSpanFlag
            }
            editableText.setSpan(
                createSpan(spanStyle),
                selectionStart,
                selectionEnd,
                flag
            )
        }
    }


    fun setStyleSpan(targetState: Boolean, style: Int) {
        val spanStyle = FontStyle().apply {
            // Only BOLD and ITALIC set a flag; any other value leaves the FontStyle empty.
            when(style) {
                Typeface.BOLD -> bold = true
                Typeface.ITALIC -> italic = true
            }
        }
        applySpan(spanStyle, targetState,StyleSpan::class.java)
    }

    /**
     * 收集指定范围内所有 span 的样式
     */
    fun getFontStyleInRange(start: Int, end: Int): FontStyle {
        return FontStyle().apply {
            // With start equal to end, this also gets spans that touch that point. Boolean styles
            // only ever become true, while a later size or colour span overwrites an earlier one.
            editableText.getSpans(
                start,
                end,
                CharacterStyle::class.java
            ).forEach { span ->
                when (span) {
                    is StyleSpan -> when (span.style) {
                        Typeface.BOLD -> bold = true
                        Typeface.ITALIC -> italic = true
                    }
                    is UnderlineSpan -> underline = true
                    is StrikethroughSpan -> strikethrough = true
                    is AbsoluteSizeSpan -> fontSize = span.size
                    is ForegroundColorSpan -> color = span.foregroundColor
                }
            }
        }
    }

    /**
     * 按样式优先级创建对应的 span，没有可用样式时返回 null
     */
    fun createSpan(spanStyle: FontStyle): CharacterStyle? {
        // Only the first matching attribute in this order makes a span, so a style with both bold
        // and underline gives only a bold StyleSpan. The size is in dip, and colour never makes a
        // span.
        return when {
            spanStyle.bold -> StyleSpan(Typeface.BOLD)
            spanStyle.italic -> StyleSpan(Typeface.ITALIC)
            spanStyle.underline -> UnderlineSpan()
            spanStyle.strikethrough -> StrikethroughSpan()
            spanStyle.fontSize > 0 -> AbsoluteSizeSpan(spanStyle.fontSize, true)
            else -> null
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Posts only after bind, and only for the editor whose tag equals the view model's
        // currentIndex.
        if (tag != null && ::viewModel.isInitialized && tag == viewModel.currentIndex) {
            viewModel.postSelection(lastFontStyle)
        }
    }

    fun bind(editorViewModel: EditorViewModel) {
        viewModel = editorViewModel
        viewModel.scrollPosition.run {
            // The context must be an AppCompatActivity, and the observation is tied to that
            // activity's lifecycle.
            this.observeInLifecycle(context as AppCompatActivity, {
                if (it != null && tag == it) {
                    setEditor(editorViewModel.attachments)
                }
            })
        }
    }

    /**
     * Makes the view non-focusable as well, so a touch alone does not bring focus back;
     * requestEditorFocus restores it.
     */
    override fun clearFocus() {
        isFocusable = false
        isFocusableInTouchMode = false
        super.clearFocus()
    }

    private fun setEditor(list: List<BottomItem>) {
        list.forEach {
            // Only Bold, Italic and Streak items are applied here; underline is not re-applied
            // from the attachments.
            when (it.bottomStyle) {
                BottomView.BottomStyle.Bold -> {
                    setBold(it.isChecked)
                }
                BottomView.BottomStyle.Italic -> {
                    setItalic(it.isChecked)
                }
                BottomView.BottomStyle.Streak -> {
                    setStreak(it.isChecked)
                }
                else -> {}
            }
        }
    }

    private val lastFontStyle: FontStyle?
        get() {
            // Reads the character before the cursor: a cursor at 5 gives 4..5, and one at 0 gives
            // 0..0. A selection start of -1 gives -2..-1, so the getter returns null.
            val range = if (selectionStart == 0) 0..selectionStart else selectionStart - 1..selectionStart
            if (range.first < -1) {
                return null
            }
            return getFontStyleInRange(range.first, range.last)
        }

    fun setEditorText(charSequence: CharSequence?) {
        // A null text becomes an empty SpannableStringBuilder instead of being passed on.
        if (charSequence != null) {
            setText(charSequence)
        } else {
            setText(SpannableStringBuilder())
        }
    }

    fun setUnderline(targetState: Boolean) {
        setUnderlineSpan(targetState)
    }

    private fun setBold(targetState: Boolean) {
        setStyleSpan(targetState, Typeface.BOLD)
    }

    private fun setItalic(targetState: Boolean) {
        setStyleSpan(targetState, Typeface.ITALIC)
    }

    private fun setStreak(targetState: Boolean) {
        setStreakSpan(targetState)
    }
}
