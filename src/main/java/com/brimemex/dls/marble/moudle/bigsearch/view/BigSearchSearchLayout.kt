/*
 * Wraps a search input with a clear icon and a cancel button, and turns their events into calls on
 * one OnSearchLayoutListener. A TextWatcher shows the clear icon only while the input is focused
 * and non-empty, then forwards the new text unless a quiet update is running. Enter and Back key
 * releases, focus changes and the cancel button go to the same listener, while a confirmed single
 * tap on the input goes to clickListener.
 */
package com.brimemex.dls.marble.moudle.bigsearch.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.FrameLayout
import app.binding.SearchLayoutBinding

class BigSearchSearchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    val bind: SearchLayoutBinding =
        SearchLayoutBinding.inflate(LayoutInflater.from(context), this)

    private var searchLayoutListener: OnSearchLayoutListener? = null
    // when set, the next text change is not reported to the listener
    private var quietMode = false

    var clickListener: (() -> Unit)? = null

   /**
    * onSingleTapConfirmed fires only once the detector has ruled out a double tap, so
    * clickListener runs after a short delay rather than on touch-up.
    */
   private val gestureDetector =
        GestureDetector(context.applicationContext, object: GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                clickListener?.invoke()

                return false
            }
        })
    /**
     * This is declared before init so it already exists when init registers it, because property
     * initializers and init blocks run in declaration order.
     */
    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (bind.searchInput.isFocused) {
                bind.deleteImage.visibility = if (!TextUtils.isEmpty(s)) {
                    VISIBLE
                } else {
                    GONE
                }
            } else {
                bind.deleteImage.visibility = GONE
            }
            // The first change after the flag is set clears it, so exactly one update is
            // suppressed.
            if (quietMode) {
                quietMode = false
            } else {
                searchLayoutListener?.onTextChanged4(s.toString())
            }
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }

    init {
        bind.searchInput.addTextChangedListener(textWatcher)
        bind.searchInput.requestFocus()
        // Returning false lets the EditText still handle each key, so Back keeps its default
        // behaviour after the listener has been told.
        bind.searchInput.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                searchLayoutListener?.onSubmit(bind.searchInput.text.toString())
            } else if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                searchLayoutListener?.onSearchActiveChanged(true)
            }
            false
        }
        // No listener can be set yet at this point, so this reset is never reported.
        bind.searchInput.setText("")
        bind.searchInput.onFocusChangeListener = OnFocusChangeListener { _, focus ->
            if (focus) {
                // `text` is the getter below, which reads the input's current content.
                bind.deleteImage.visibility = if (!TextUtils.isEmpty(text)) {
                    VISIBLE
                } else {
                    GONE
                }
            } else {
                bind.deleteImage.visibility = GONE
            }
            searchLayoutListener?.onFocusChanged(focus)
        }
        bind.deleteImage.setOnClickListener {
            bind.searchInput.setText("")
        }
        bind.cancelText.setOnClickListener {
            searchLayoutListener?.onSearchActiveChanged(false)
        }

        // The detector's result is returned, so whenever it reports an event as handled, the
        // EditText's own touch handling is skipped for that event.
        bind.searchInput.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    val text: String get() = bind.searchInput.text.toString()

    fun getEditTextView(): EditText {
        return bind.searchInput
    }

    fun setHint(hint: String) {
        bind.searchInput.hint = hint
    }

    fun setSearchLayoutListener(onSearchLayoutListener: OnSearchLayoutListener) {
        this.searchLayoutListener = onSearchLayoutListener
    }

    fun setText(s: String?) {
        bind.searchInput.setText(s)
        // Moves the caret to the end so typing appends, e.g. after setText("abc") the caret sits
        // at 3.
        bind.searchInput.setSelection(bind.searchInput.length())
    }

    fun setTextQuietly(s: String?) {
        // The flag must be set before setText, because the watcher runs inside that call.
        quietMode = true
        setText(s)
    }

    interface OnSearchLayoutListener {
        fun onTextChanged4(text: String)

        fun onSubmit(text: String)

        fun onFocusChanged(isGetFocus: Boolean)

        fun onSearchActiveChanged(searchActive: Boolean)
    }
}
