/*
 * Configures a body-text editor list item whose field is watched by a PostTagWatcher over the
 * shared mData list, with the adapter's listener passed through. The init block attaches the
 * watcher, the caller's key, touch and paste handlers, and an input filter. The filter splits
 * input in two cases: styled SpannableString input is kept but stripped of colour spans other than
 * PostTagSpan, while plain input loses every run of newlines and object replacement characters,
 * keeping the text on one line.
 */
package editor2

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.View.OnKeyListener
import android.view.View.OnTouchListener
import androidx.recyclerview.widget.RecyclerView
import app.binding.EditorListItemEditBinding
import callback.EditorCallback
import callback.PasteCallback
import com.brimemex.dls.marble.ahcommon.rich.span.PostTagSpan
import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import java.util.LinkedList
import java.util.regex.Pattern
import app.editor4.PostTagWatcher

class RichTextViewHolder(
    containerView: View,
    listener: EditorCallback?,
    onKeyListener: OnKeyListener,
    mData: LinkedList<EditorBean>,
    onTouchListener: OnTouchListener,
    var pasteCallback: PasteCallback? = null
) : RecyclerView.ViewHolder(containerView) {

    val binding: EditorListItemEditBinding = EditorListItemEditBinding.bind(containerView)

    var watcher: PostTagWatcher

    /**
     * Matches one or more consecutive newline or U+FFFC characters in any order, so a whole run is
     * removed in one replacement.
     */
    private val newlinePattern: Pattern = Pattern.compile("[\\n\\\ufffc]+")

    init {
        watcher = PostTagWatcher(binding.richView, mData, listener)
        binding.richView.apply {
            addTextChangedListener(watcher)
            setOnKeyListener(onKeyListener)
            setOnTouchListener(onTouchListener)
            // The view gets the callback held at construction; assigning pasteCallback later is
            // not passed on to the view here.
            setOnPasteCallback(pasteCallback)
        }
        binding.richView.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Styled input keeps only its post tag colour spans and is accepted as is
                if (source is SpannableString) {
                    // Spans are removed from source itself, so returning null inserts this same
                    // edited object, and any line breaks in styled input stay in place.
                    source.getSpans(0, source.length, ForegroundColorSpan::class.java)?.forEach { span ->
                        if (span !is PostTagSpan) {
                            source.removeSpan(span)
                        }
                    }
                    return null
                }
                // Plain input has line breaks and object replacement characters removed
                val matcher = newlinePattern.matcher(source)
                // For example "a\n\nb" becomes the plain String "ab"; with no match null keeps the
                // source untouched.
                return if (matcher.find()) matcher.replaceAll("") else null
            }
        })
    }
}
