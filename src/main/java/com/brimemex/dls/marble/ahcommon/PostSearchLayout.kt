/*
 * Search bar that starts as a hint and, when tapped, swaps to an edit field and opens the
 * keyboard. The IME search action closes the keyboard, sets search to true and passes the query to
 * searchCallback. A global layout listener tracks keyboard visibility, and when the keyboard
 * closes with a blank query the bar returns to the hint, search becomes false and the callback
 * gets the blank text so the caller can reset.
 */
package com.brimemex.dls.marble.ahcommon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding.PostSearchBinding
import app.util.KeyboardUtils

class PostSearchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val bind: PostSearchBinding = PostSearchBinding.inflate(LayoutInflater.from(context), this)

    var searchCallback: ((String) -> Unit)? = null

    val searchText get() = bind.search.text.toString()

    var search = false

    init {
        setOnClickListener {
            if (bind.searchTip.visibility == View.VISIBLE) {
                bind.searchTip.visibility = View.GONE
                bind.search.visibility = View.VISIBLE
                KeyboardUtils.showSoftInput(bind.search)
            }
        }
        bind.search.setOnEditorActionListener { textView, actionId, rawKeyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(bind.search.windowToken)
                search = true
                searchCallback?.invoke(searchText)
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
        // When the keyboard closes with a blank query, show the hint again and reset the search
        // The keyboard state is read from the window insets after each layout; only a change
        // counts.
        var keyboardVisible = false
        viewTreeObserver.addOnGlobalLayoutListener {
            // With no root insets yet, for example before the view is attached, the pass is
            // skipped and the stored state is left unchanged.
            val isVisible = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime())
                ?: return@addOnGlobalLayoutListener
            if (isVisible == keyboardVisible) return@addOnGlobalLayoutListener
            keyboardVisible = isVisible
            if (!isVisible) {
                if (searchText.isBlank()) {
                    bind.searchTip.visibility = View.VISIBLE
                    bind.search.visibility = View.GONE
                    search = false
                    searchCallback?.invoke(bind.search.text.toString())
                }
            }
        }
    }

}
