/*
 * Builds the title row at the top of the editor list, a single text field watched by a
 * PostTagWatcher over the shared mData list. Input passes a length filter that caps the title at
 * MAX_TITLE_LENGTH characters and shows a toast when an edit overflows. A click logs whether the
 * title is filled, refocuses the field, hides the keyboard and reports to the listener. The Enter
 * key-down is consumed and forwarded to onKeyEnter, so the title cannot take a line break from the
 * keyboard.
 */
package editor2

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.view.View.OnKeyListener
import android.view.View.OnTouchListener
import androidx.recyclerview.widget.RecyclerView
import app.binding.EditorListHeadItemBinding
import callback.EditorCallback
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorActivity
import java.util.LinkedList
import app.util.KeyboardUtils
import app.editor4.PostTagWatcher

/**
 * Suppresses the lint warning raised because a touch listener is set on the field without a
 * matching performClick call.
 */
@SuppressLint("ClickableViewAccessibility")
class TitleEditorViewHolder(
    containerView: View,
    listener: EditorCallback?,
    mData: LinkedList<EditorBean>,
    onTouchListener: OnTouchListener,
    onKeyEnter: () -> Unit
) : RecyclerView.ViewHolder(containerView) {

    val binding: EditorListHeadItemBinding =
        EditorListHeadItemBinding.bind(containerView)

    var watcher: PostTagWatcher

    init {
        binding.richEditText.setOnClickListener {
            onSendClick(listener, it)
        }

        // Replaces any filters declared on the view, so only this length limit applies.
        binding.richEditText.filters = arrayOf(TitleLengthFilter())

        watcher = PostTagWatcher(binding.richEditText, mData, listener)
        binding.richEditText.addTextChangedListener(watcher)
        binding.richEditText.setOnTouchListener(onTouchListener)
        binding.richEditText.setOnKeyListener(TitleEnterKeyListener(onKeyEnter))
    }

    private fun onSendClick(listener: EditorCallback?, view: View) {
        // The holder must be inflated with an ArticleEditorActivity context, otherwise this cast
        // throws ClassCastException.
        val activity = view.context as ArticleEditorActivity
        activity.let {
            val editable = binding.richEditText.text
            // Reports "1" for a non-empty title and "2" when the text is empty or null.
            AnalysisApi.clickModItem(
                it,
                "text-editor",
                "title",
                "status",
                if (editable != null && editable.isNotEmpty()) "1" else "2"
            )
        }
        binding.richEditText.enableFocus()
        KeyboardUtils.hideKeyboard(binding.richEditText)
        // Runs after the keyboard is hidden, passing the fixed values 0, -1 and "".
        listener?.onFocusChanged(0, -1, "")
    }

    private class TitleEnterKeyListener(private val onKeyEnter: () -> Unit) : OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Same rule as the body's Enter handling: only the key-down is consumed and forwarded.
            if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                onKeyEnter()
                return true
            }
            return false
        }
    }

    // Shows a hint whenever an edit would push the title past the maximum length
    private class TitleLengthFilter() : InputFilter.LengthFilter(MAX_TITLE_LENGTH) {

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            // Room left after removing the replaced range, e.g. a 48-character title with a caret
            // insertion leaves 2; pasting 5 characters makes 2 - 5 negative, so the toast shows
            // and LengthFilter keeps just the first 2.
            val keep = MAX_TITLE_LENGTH - (dest.length - (dend - dstart))
            if (keep - (end - start) < 0) {
                AHToastUtils.showFormattedResToast(R.string.community_header_max)
            }
            return super.filter(source, start, end, dest, dstart, dend)
        }
    }

    companion object {
        /**
         * Counted in UTF-16 units, since LengthFilter measures CharSequence lengths.
         */
        private const val MAX_TITLE_LENGTH: Int = 50
    }
}
