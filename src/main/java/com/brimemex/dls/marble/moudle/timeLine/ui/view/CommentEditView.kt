/*
 * Provides a comment input box limited to 2000 characters by an input filter. After every edit it
 * tells a registered OnTextChangeListener how much room is left, measured on the StringUtils.trim
 * form of the text. A back key release while text is present is consumed and passed to the
 * listener as onBackPressed.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.brimemex.dls.marble.R
import comment.dialog.TipDialog
import app.util.ResUtils
import app.util.StringUtils

class CommentEditView : AppCompatEditText {
    private var textChangeListener: OnTextChangeListener? = null
    /**
     * The same limit feeds both the LengthFilter and every remaining-count calculation, so
     * changing it keeps the filter and the counts in step.
     */
    private val maxLength = 2000
    private var emojiHintPopup: TipDialog? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        emojiHintPopup =
            TipDialog(
                context,
                ResUtils.getString(R.string.notSupportEmoji)
            )
        // Assigning filters replaces the whole array, so after construction the length cap is the
        // only input filter on this view.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The count is taken after StringUtils.trim, so it can differ from textLength,
                // which uses the untrimmed text.
                val length = StringUtils.trim(charSequence.toString()).length
                // The second argument is the room left. For example, 10 characters that trim
                // leaves unchanged give 2000 - 10 = 1990.
                textChangeListener?.onTextChanged5(charSequence, maxLength - length)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * Returns the room left, not the length: 2000 minus the raw text length, so five characters
     * give 1995.
     */
    val textLength: Int
        get() = maxLength - text.toString().length

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is intercepted. Any other key, or a null event, goes to the default
        // IME handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            if (event.action == KeyEvent.ACTION_UP) {
                if (text != null) {
                    // With empty text the back press falls through to super, so the normal back
                    // behaviour still happens. With text, the listener decides what to do and the
                    // event is marked consumed.
                    if (text!!.isNotEmpty()) {
                        textChangeListener?.onBackPressed()
                        return true
                    }
                }
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun setComment(charSequence: String) {
        // An empty argument leaves the current text as it is; it does not clear the box.
        if (charSequence.isEmpty()) return
        setText(charSequence)
        if (getText() != null) {
            // Puts the caret after the last character so typing continues at the end.
            setSelection(getText()!!.length)
        }
    }

    fun setOnTextChangeListener(mListener: OnTextChangeListener) {
        textChangeListener = mListener
    }

    interface OnTextChangeListener {
        fun onTextChanged5(sequence: CharSequence?, remainCount: Int)
        fun onBackPressed()
    }

}
