/*
 * Android view helpers for dp and pixel conversion, lambda forms of the usual listener setters,
 * and soft keyboard control through the InputMethodManager system service. The top-level
 * conversions read the system display density, while the View extensions read the view's own
 * resources, which can differ. Setter-based helpers replace any earlier listener.
 * setOnTextChangedListener adds a watcher instead.
 */
package com.mcxiaoke.koi.ext

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.SeekBar
import com.brimemex.dls.marble.common.extensions.EmptyTextWatcher

fun dpToPx(dp: Int): Int {
    // densityDpi / 160 gives the scale against baseline density; at 480 dpi, 10 dp gives 10 × 3.0
    // = 30 px, rounded to nearest.
    return Math.round(dp * (Resources.getSystem().displayMetrics.densityDpi / 160.0f))
}

fun dpToPx(dp: Float): Int {
    return Math.round(dp * (Resources.getSystem().displayMetrics.densityDpi / 160.0f))
}

fun pxToDp(px: Int): Int {
    // Divides by the same scale, so at 480 dpi 45 px gives 15 dp; rounding can drop a fraction.
    return Math.round(px / (Resources.getSystem().displayMetrics.densityDpi / 160.0f))
}

fun pxToDp(px: Float): Int {
    return Math.round(px / (Resources.getSystem().displayMetrics.densityDpi / 160.0f))
}

fun View.dipToPx(dp: Int): Int {
    val scale: Float = getDisplayMetrics3().density
    // Adding 0.5 before truncating rounds positive values to nearest; with density 2.75, 3 dp
    // gives 8.25 + 0.5 = 8.75, truncated to 8.
    return (dp * scale + 0.5).toInt()
}

fun View.pxToDip(dp: Int): Int {
    val scale: Float = getDisplayMetrics3().density
    // With density 2.0, an input of 7 gives 3.5 + 0.5, truncated to 4.
    return (dp / scale + 0.5).toInt()
}

fun View.getDisplayMetrics3(): DisplayMetrics {
    return resources.displayMetrics
}

fun View.setOnClickListener(f: (v: View) -> Unit) {
    setOnClickListener(View.OnClickListener(f))
}

fun View.setOnLongClickListener(f: (v: View) -> Boolean) {
    setOnLongClickListener(View.OnLongClickListener(f))
}

fun View.setOnTouchListener(f: (v: View, event: MotionEvent) -> Boolean) {
    setOnTouchListener(View.OnTouchListener(f))
}

fun View.setOnKeyListener(f: (v: View, keyCode: Int, event: KeyEvent) -> Boolean) {
    setOnKeyListener(View.OnKeyListener(f))
}

fun CompoundButton.setOnCheckedChangeListener(f: (buttonView: CompoundButton, isChecked: Boolean) -> Unit) {
    setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener(f))
}

fun AdapterView<*>.setOnItemClickListener(f: (parent: AdapterView<*>, view: View, position: Int, id: Long) -> Unit) {
    setOnItemClickListener(AdapterView.OnItemClickListener(f))
}

fun View.setOnFocusChangeListener(f: (View, Boolean) -> Unit) {
    setOnFocusChangeListener(View.OnFocusChangeListener(f))
}

inline fun <T : AbsListView> T.setOnScrollStateChangedListener(crossinline stateChanged: (view: View, scrollState: Int) -> Unit) {
    setOnScrollListener(object : AbsListView.OnScrollListener {
        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            stateChanged(view, scrollState)
        }

        override fun onScroll(
            view: AbsListView,
            firstVisibleItem: Int,
            visibleItemCount: Int,
            totalItemCount: Int
        ) {

        }
    })
}


@Suppress("UNUSED_PARAMETER")
inline fun SeekBar.setOnSeekBarChangeListener(
    crossinline
    f: (seekbar: SeekBar, progress: Int, fromUser: Boolean) -> Unit
) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // f receives every change, whether fromUser is true or false.
            f(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    })
}

fun EditText.showSoftInput2() {
    // requestFocus returns false when the view cannot take focus, and then no keyboard is asked
    // for; SHOW_IMPLICIT marks the request as not explicitly made by the user.
    if (requestFocus()) {
        inputMethodManager(context).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * @see [toggleSoftInput]
 */
fun EditText.toggleSoftInput2() {
    if (requestFocus()) {
        inputMethodManager(context).toggleSoftInput(0, 0)
    }
}

fun View.hideSoftInput() {
    // Relies on the view's window token, which is null while the view is detached; flags 0 hides
    // the keyboard however it was shown.
    inputMethodManager(context).hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.setOnTextChangedListener(
    f:
        (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit
) = addTextChangedListener(object : EmptyTextWatcher() {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        f(s, start, before, count)
    }
})

private fun inputMethodManager(context: Context): InputMethodManager =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
