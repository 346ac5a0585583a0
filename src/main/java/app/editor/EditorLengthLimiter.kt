/*
 * Keeps a title editor within a fixed character limit, shows a count once the limit is near, and
 * pushes every edit into the view model's title. The init block wires all of it: the length
 * filter, a text watcher for the counter, a touch listener that reports taps, and an Enter key
 * listener.
 */
package app.editor

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.editor3.EditorViewModel
import app.util.ResUtils
import com.folioreader.R
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorActivity
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorView
import com.brimemex.dls.marble.common.analysis.AnalysisApi

@SuppressLint("ClickableViewAccessibility")
class EditorLengthLimiter(
    rich_view: EditorView,
    textSumView: TextView,
    viewModel: EditorViewModel,
    clickEnter: () -> Unit
) {
    var editView = rich_view
    /**
     * The limit is 50 when the start config's editor type is 2 and 100 otherwise. The same value
     * feeds both the filter and the counter text.
     */
    var maxLength = when (viewModel.startConfig.editorType) {
        2 -> 50
        else -> 100
    }
    init {
        // Assigning the array replaces any filters the view already had.
        editView.filters = arrayOf<InputFilter>(
            LengthLimitFilter(
                maxLength
            ))

        editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The counter shows only when 10 or fewer characters remain. With a limit of 100,
                // a length of 89 hides it, 90 shows "90/100", and exactly 100 switches to the
                // limit color.
                if ((maxLength - s.toString().length) <= 10) {
                    textSumView.visibility = View.VISIBLE
                    if (s.toString().length == maxLength) {
                        textSumView.setTextColor(ResUtils.getColor(R.color.color_FF4555))
                    } else {
                        textSumView.setTextColor(ResUtils.getColor(R.color.color_999999))
                    }
                    textSumView.text = s.length.toString() + "/" + maxLength
                } else {
                    textSumView.visibility = View.GONE
                }
                viewModel.updateTitle(s.toString())
            }
        })

        // Returning false lets the editor still handle the touch itself.
        editView.setOnTouchListener { view, event ->
            onEditorTouch(viewModel, view, event)
        }

        editView.setOnKeyListener(EditorEnterKeyListener(clickEnter))
    }

    class EditorEnterKeyListener(
        private val clickEnter: () -> Unit
    ) : View.OnKeyListener {
        override fun onKey(view: View?, code: Int, event: KeyEvent?): Boolean {
            // Only Enter's key-down is consumed; its key-up and all other keys fall through to the
            // view.
            if (event != null && event.action == KeyEvent.ACTION_DOWN && code == KeyEvent.KEYCODE_ENTER) {
                clickEnter.invoke()
                return true
            }
            return false
        }
    }

    /**
     * The platform length filter trims an insertion to the room left. With a limit of 50 and 48
     * characters present, typing 5 keeps only the first 2.
     */
    class LengthLimitFilter(max: Int) : InputFilter.LengthFilter(max) {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val kep = dest.length - (dend - dstart)
            val input = end - start
            val lengthFiltered = (getMax() - kep - input)

            return super.filter(source, start, end, dest, dstart, dend)
        }
    }


    companion object {
        fun onEditorTouch(viewModel: EditorViewModel, view: View, event: MotionEvent): Boolean {
            // Acts only when the finger lifts. The view's context must be an EditorActivity or the
            // cast throws. The last argument is "0" for blank text and "1" otherwise.
            if (event.action == MotionEvent.ACTION_UP && view is EditorView) {
                val editorActivity = view.context as EditorActivity
                AnalysisApi.clickModItem(
                    editorActivity,
                    "",
                    "titleBox",
                    "type",
                    if (view.getText().isNullOrBlank()) "0" else "1"
                )
                viewModel.currentIndex = -1
            }
            return false
        }
    }
}
