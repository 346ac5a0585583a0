/*
 * Sets up one editor list item holding an image container and a single text field whose edits are
 * tracked by a PostTagWatcher over the shared mData list. All wiring happens once in init: the
 * watcher is attached as a text listener, the caller's touch listener is shared by the container
 * and the field, and a click refocuses the field and hides the keyboard. An input filter caps the
 * text by its drawn width, not by its character count. Enter key presses go to the onKeyEnter
 * callback instead of reaching the field.
 */
package editor2

import android.text.InputFilter
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.view.View.OnKeyListener
import android.view.View.OnTouchListener
import androidx.recyclerview.widget.RecyclerView
import app.binding.RichImageItemBinding
import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import java.util.LinkedList
import app.util.KeyboardUtils
import app.editor4.PostTagWatcher

class ContentEditorViewHolder(
    containerView: View,
    mData: LinkedList<EditorBean>,
    onTouchListener: OnTouchListener,
    onKeyEnter: () -> Unit
) : RecyclerView.ViewHolder(containerView) {

    val binding: RichImageItemBinding = RichImageItemBinding.bind(containerView)

    var watcher: PostTagWatcher

    init {
        // The watcher receives the field and the same mData list the adapter holds, so text edits
        // can be matched to entries in that list; it is public so callers can reach it.
        watcher = PostTagWatcher(binding.richText, mData)
        binding.richText.addTextChangedListener(watcher)

        binding.imgContainer.setOnTouchListener(onTouchListener)
        binding.richText.setOnTouchListener(onTouchListener)

        binding.richText.setOnClickListener {
            clearAndHideKeyboard(it)
        }

        binding.richText.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int,
            ): CharSequence? {
                // Rejects input once the text would need more than about two lines of the available width
                val mlineWidth: Float = binding.richText.paint.measureText(
                    dest.toString() + source
                ) /
                        (binding.richText.measuredWidth - binding.richText.paddingLeft - binding.richText.paddingRight)
                // The ratio compares the full existing text plus the whole source against the
                // usable width, e.g. 960 px of text over 500 px gives 1.92, so "" drops the
                // insertion, while null keeps it.
                return if (mlineWidth > 1.9) "" else null
            }
        })

        // Replaces any key listener set earlier on this field.
        binding.richText.setOnKeyListener(EnterKeyListener(onKeyEnter))
    }

    /**
     * Calls enableFocus before hiding the keyboard, with the clicked view passed as the keyboard
     * target.
     */
    private fun clearAndHideKeyboard(view: View) {
        binding.richText.enableFocus()
        KeyboardUtils.hideKeyboard(view)
    }

    private class EnterKeyListener(private val onKeyEnter: () -> Unit) : OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only the Enter key-down is consumed, so the callback fires once per press; the
            // key-up and every other key return false and keep their default handling.
            if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                onKeyEnter()
                return true
            }
            return false
        }
    }
}
