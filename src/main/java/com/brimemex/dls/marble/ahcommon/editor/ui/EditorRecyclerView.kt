/*
 * A RecyclerView that turns touch gestures on an editor list into focus changes. A vertical drag
 * of more than 200 pixels clears focus through the first EditorAdapter found inside a
 * ConcatAdapterBase. A finger lifted below the last child focuses the last EditorView in that
 * child. Keyboard visibility is read from the root window insets after each global layout and
 * re-arms the drag once per keyboard show. The listener is added on attach and removed on detach,
 * so it only runs while the view is attached.
 */
package com.brimemex.dls.marble.ahcommon.editor.ui

import app.editor.adapter.EditorAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapterBase
import kotlin.math.abs
import app.util.KeyboardUtils

class EditorRecyclerView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attr, defStyle) {

    /**
     * Set only on ACTION_DOWN, so each MOVE measures the total distance from where the finger
     * first went down.
     */
    var startY = 0f
    /**
     * A one-shot flag: the first long drag sets it to false, and only a change in keyboard
     * visibility sets it again.
     */
    var dragEnabled = true

    private var keyboardShown = false

    // The drag-to-clear gesture is armed when the keyboard shows and disarmed when it hides;
    // the keyboard state is read from the window insets after each layout.
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val shown = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime())
        // Null insets or an unchanged state leave both flags alone, so later layouts while the
        // keyboard stays up do not re-arm a used drag.
        if (shown != null && shown != keyboardShown) {
            keyboardShown = shown
            dragEnabled = shown
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        super.onDetachedFromWindow()
    }

    /**
     * Any adapter that is not a ConcatAdapterBase, or one holding no EditorAdapter, gives null,
     * and the callers then skip their adapter work.
     */
    private fun getEditorAdapter(): EditorAdapter? {
        val adapter = adapter
        if (adapter is ConcatAdapterBase) {
            val adapterCount = adapter.getAdapterCount()
            if (adapterCount >= 0) {
                for (i in 0 until adapterCount) {
                    val item = adapter.getAdapterAt(i)
                    if (item is EditorAdapter) {
                        return item
                    }
                }
            }
        }
        return null
    }

    fun onTouchRelease(touchY: Float) {
        try {
            // Compares the touch y with the bottom of the last laid-out child, so only taps in the
            // empty space below the content qualify. With no children, getChildAt returns null and
            // the access throws, landing in the catch like a failed cast.
            if (touchY > getChildAt(childCount - 1).bottom) {
                val viewGroup = getChildAt(childCount - 1) as ViewGroup
                val editView = viewGroup.getChildAt(viewGroup.childCount - 1) as EditorView
                editView.requestEditorFocus()
                getEditorAdapter()?.viewModel?.let {
                    // The editor's tag must be an Int index, or the cast throws and the keyboard
                    // is not hidden.
                    it.currentIndex = editView.tag as Int
                }
                KeyboardUtils.hideKeyboard(editView)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e != null) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = e.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: a touch down at y=500 and a move to y=290 differ by 210, which is
                    // more than 200, so focus is cleared once. Later moves do nothing until
                    // dragEnabled is set again.
                    if (abs(startY - e.y) > 200 && dragEnabled) {
                        dragEnabled = false
                        getEditorAdapter()?.clearAllFocus()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    onTouchRelease(e.y)
                }
            }
        }
        // Events always reach RecyclerView, so scrolling still works; this method only watches
        // them.
        return super.onTouchEvent(e)
    }
}
