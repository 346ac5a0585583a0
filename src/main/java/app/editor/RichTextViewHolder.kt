/*
 * Holds one rich-text paragraph row, binding its editor to the view model and attaching the key
 * and touch listeners passed in by the caller. Its input filter strips foreign text colors from
 * pasted spannable text and removes line breaks, so the row's text stays free of newlines.
 */
package app.editor

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.editor3.EditorViewModel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorItem
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorView
import com.brimemex.dls.marble.ahcommon.rich.span.PostTagSpan
import java.util.LinkedList
import java.util.regex.Pattern
import posting.editor.PostingTextWatcher

@SuppressLint("ClickableViewAccessibility")
class RichTextViewHolder(
    val containerView: View,
    viewModel: EditorViewModel,
    onKeyListener: View.OnKeyListener,
    mData: LinkedList<EditorItem>,
    onTouchListener: View.OnTouchListener
) : RecyclerView.ViewHolder(containerView) {
    val editView = containerView.findViewById<EditorView>(R.id.edit_view)
    var textWatcher: PostingTextWatcher
    val orderListIcon = containerView.findViewById<ImageView>(R.id.im_unOrder_list_icon)
    val orderListText = containerView.findViewById<TextView>(R.id.tv_order_list)
    /**
     * Matches a run of one or more newline or U+FFFC object replacement characters; the U+FFFC is
     * escaped inside the character class.
     */
    private val newlinePattern = Pattern.compile("[\\n\\\uFFFC]+")

    init {
        textWatcher = PostingTextWatcher(viewModel, editorView = editView,items = mData)
        editView.bind(viewModel)
        editView.addTextChangedListener(textWatcher)
        editView.setOnKeyListener(onKeyListener)
        editView.setOnTouchListener(onTouchListener)
        editView.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Only a SpannableString is cleaned, and its spans are removed in place on the
                // source object. Foreground color spans that are PostTagSpan instances are kept.
                if (source is SpannableString) {
                    val spannable = source
                    val spans =
                        spannable.getSpans(0, spannable.length, ForegroundColorSpan::class.java)
                    spans?.forEach {
                        if (it !is PostTagSpan)
                            spannable.removeSpan(it)
                    }
                }

                // replaceAll returns a plain String, so when a match is found the result carries
                // no spans. For example, "a\nb" becomes "ab", and a lone "\n" becomes "", so
                // nothing is inserted.
                val matcher = newlinePattern.matcher(source)
                return if (matcher.find()) {
                    // Remove newline and object replacement characters
                    matcher.replaceAll("")
                } else {
                    // Return null to indicate that the filter does not exhibit any processing.
                    null
                }
            }

        })
    }
}
