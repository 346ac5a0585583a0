/*
 * Tracks edits in one EditorView that is shared by a list of editor items. Each change writes the
 * new text into the current item, sets the hint and the imageView visibility, and updates the
 * presenter's edit-enabled flag. setCurrentIndex must be called before edits meant for an item. It
 * also skips the cursor save on the next afterTextChanged, so the cursor left over from switching
 * items is not stored.
 */
package posting.editor

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import app.editor3.EditorViewModel
import app.editor4.CurrentIndexListener
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorItem
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorView

class PostingTextWatcher(
    private val presenter: EditorViewModel? = null,
    private val imageView: android.widget.ImageView? = null,
    private val editorView: EditorView,
    val items: List<EditorItem>
) : TextWatcher, CurrentIndexListener {

    var position = -1
    var currentItem: EditorItem? = null
    private var skipNextCursorSave = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The cast throws if the view hands in any other CharSequence type.
        currentItem?.source = s as SpannableStringBuilder
        // The placeholder hint appears only when the text is empty, the view's tag equals 0 and
        // exactly one item exists.
        if (s.isEmpty() && editorView.tag != null && editorView.tag == 0 && items.size == 1) {
            editorView.hint = ResUtils.getString(R.string.posting_content_text)
            presenter?.updateEditEnabled(false)
        } else {
            editorView.hint = ""
            // first item that is either a non-blank text block or not a text block at all
            val index = presenter?.editorItems?.indexOfFirst {
                (it.viewType == 0 && !it.source.isNullOrBlank()) || it.viewType != 0
            }
            // indexOfFirst gives -1 when no item qualifies, and null when there is no presenter or
            // list; both disable editing.
            presenter?.updateEditEnabled(index != null && index > -1)
        }
        if (s.isEmpty()) {
            imageView?.visibility = View.GONE
        } else {
            imageView?.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable) {
        // Edits that arrive before any index is set (position -1) are ignored.
        if (position < 0 || position >= items.size) return
        val item = items[position]
        if (!skipNextCursorSave) {
            item.curCursor = editorView.selectionStart
        } else {
            skipNextCursorSave = false
        }
    }

    override fun setCurrentIndex(position: Int) {
        this.position = position
        // Unlike afterTextChanged, this does not check the range, so an invalid position throws.
        this.currentItem = items[position]
        skipNextCursorSave = true
    }

}
