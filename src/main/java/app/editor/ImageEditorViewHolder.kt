/*
 * Holds one list row that pairs an image with an editable caption, looking up its views once and
 * wiring the caption in the init block. The caption shares the row's touch listener, opens the
 * keyboard on click, rejects input that would make its text too wide, and reports Enter with the
 * row position kept in the view's tag.
 */
package app.editor

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.KeyboardUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorItem
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorView
import java.util.LinkedList
import posting.editor.PostingTextWatcher

@SuppressLint("ClickableViewAccessibility")
class ImageEditorViewHolder(
    val containerView: View,
    mData: LinkedList<EditorItem>,
    onTouchListener: View.OnTouchListener,
    clickEnter: (position: Int) -> Unit
) : RecyclerView.ViewHolder(containerView) {
    /**
     * requireViewById throws when the id is missing from the layout, so a layout lacking any of
     * these views fails as soon as the holder is built.
     */
    val imageTextEditor = containerView.requireViewById<EditorView>(R.id.editor_image_text)
    val clearTextIcon = containerView.requireViewById<ImageView>(R.id.im_clear_text)
    var textWatcher: PostingTextWatcher
    val richImageLayout = containerView.requireViewById<ViewGroup>(R.id.ft_rich_img)
    val imageLayout = containerView.requireViewById<ViewGroup>(R.id.rela_image)
    val imageView = containerView.requireViewById<ImageView>(R.id.image_view)
    val deleteIcon = containerView.requireViewById<ImageView>(R.id.iv_del)
    val enlargeText = containerView.requireViewById<TextView>(R.id.tv_photo_enlarge)
    val photoInfoText = containerView.requireViewById<TextView>(R.id.tv_photo_info)
    val describeLayout = containerView.requireViewById<ViewGroup>(R.id.lin_image_describe)

    init {
        textWatcher =
            PostingTextWatcher(imageView = clearTextIcon, editorView = imageTextEditor, items = mData)
        imageTextEditor.addTextChangedListener(textWatcher)
        // The same touch listener object is set on both the image area and the caption, so it
        // receives events from either view.
        richImageLayout.setOnTouchListener(onTouchListener)
        imageTextEditor.setOnTouchListener(onTouchListener)
        // Focus is requested first so that the shown keyboard types into this caption.
        imageTextEditor.setOnClickListener {
            imageTextEditor.requestEditorFocus()
            KeyboardUtils.showSoftInput(it)
        }
        // Assigning the array replaces any filters the view already had, so this width check is
        // the caption's only filter.
        imageTextEditor.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Rejects the whole insertion when the text after the edit would be
                // more than 1.9 times the content width. For example, 960 px of text over a 500 px
                // content width gives 1.92, so "" is returned and nothing is inserted.
                val edited = StringBuilder(dest ?: "").replace(dstart, dend, source?.subSequence(start, end)?.toString() ?: "").toString()
                // The whole resulting text is measured, not just the insertion. A deletion or
                // replacement that brings the text back under the ratio therefore passes through
                // unchanged by returning null.
                if (imageTextEditor.paint.measureText(edited) / (imageTextEditor.measuredWidth - imageTextEditor.paddingLeft - imageTextEditor.paddingRight) > 1.9)
                    return ""
                else
                    return null
            }

        })

        imageTextEditor.setOnKeyListener(ImageEnterKeyListener(clickEnter))
    }
    class ImageEnterKeyListener(
        private val clickEnter: (position: Int) -> Unit
    ) : View.OnKeyListener {
        /**
         * The view's tag must hold an Int position before a key arrives, or the cast throws. Only
         * Enter's key-down is consumed.
         */
        override fun onKey(v: View, code: Int, event: KeyEvent?): Boolean {
            if (event != null && event.action == KeyEvent.ACTION_DOWN && code == KeyEvent.KEYCODE_ENTER) {
                clickEnter.invoke(v.tag as Int)
                return true
            }
            return false
        }
    }
}
