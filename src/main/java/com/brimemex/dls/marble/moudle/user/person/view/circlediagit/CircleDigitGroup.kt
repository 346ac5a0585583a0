/*
 * A horizontal row of CircleDigit views that shows an integer with one view per decimal character.
 * Each view rolls to its digit after a delay of its index times parallax, so the row animates left
 * to right. setNum reuses the existing views when the digit count matches and the row is not in
 * dash mode, and otherwise rebuilds them. showDashes replaces the row with two dash views, and
 * setDecimal builds a scaled form with a decimal point and a "w" label.
 */
package com.brimemex.dls.marble.moudle.user.person.view.circlediagit

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

class CircleDigitGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private var dashed = false
    /**
     * Per-position stagger in milliseconds, passed on to postDelayed.
     */
    var parallax: Long = 150
    private val digits = mutableListOf<CircleDigit>()
    private var currentText = ""

    private fun setDecimal(num: Int) {
        // Splits num into ten-thousands and one decimal digit of thousands, e.g. 123456 gives a 12
        // and b 3, shown as "12.3w"; views are rebuilt only when this text changes.
        val a = num / 10000
        val b = num % 10000 / 1000
        val integerDigits = a.toString().toCharArray()
        val decimalDigits = b.toString().toCharArray()

        val newText = String.format("%s.%s", a, b)
        if (newText != currentText) {
            currentText = newText
            removeAllViews()
            integerDigits.forEachIndexed { index, c ->
                val circleDigit = CircleDigit(context)
                circleDigit.showDesNumDelayed(c.toString().toInt(), (index *
                        parallax))
                digits.add(circleDigit)
                addView(circleDigit)
            }
            addDecimalPoint()
            decimalDigits.forEachIndexed { index, c ->
                val circleDigit = CircleDigit(context)
                circleDigit.showDesNumDelayed(c.toString().toInt(), index *
                        parallax)
                digits.add(circleDigit)
                addView(circleDigit)
            }
            addLabel("w")
        }
    }

    private fun setInteger(num: Int) {
        val digitsStr = num.toString().toCharArray()
        // Reuse example: 123 to 456 animates the three existing views, while 99 to 100 rebuilds.
        // Each character is parsed with toInt, so a minus sign would throw NumberFormatException.
        if (digitsStr.size == digits.size && !dashed) {
            digitsStr.forEachIndexed { index, c ->
                digits[index].showDesNumDelayed(c.toString().toInt(),
                        index * parallax)
            }
        } else {
            digits.clear()
            removeAllViews()
            digitsStr.forEachIndexed { index, c ->
                val circleDigit = CircleDigit(context)
                circleDigit.showDesNumDelayed(c.toString().toInt(), index *
                        parallax)
                digits.add(circleDigit)
                addView(circleDigit)
            }
        }
    }

    private fun addDecimalPoint() {
        val textView = TextView(context)
        textView.setTypeface(Typeface.createFromAsset(context.assets, "din_bold.otf"))
        textView.textSize = 24F
        textView.setTextColor(Color.WHITE)
        textView.text = "."
        addView(textView)
    }

    private fun addLabel(text: String) {
        val textView = TextView(context)
        textView.setTypeface(Typeface.createFromAsset(context.assets, "din_bold.otf"))
        textView.textSize = 24F
        textView.setTextColor(Color.WHITE)
        textView.text = text
        addView(textView)
    }

    fun showDashes() {
        digits.clear()
        removeAllViews()
        "--".toCharArray().forEach {
            val circleDigit = CircleDigit(context)
            circleDigit.showDashes()
            digits.add(circleDigit)
            addView(circleDigit)
        }
        // Makes the next setNum rebuild the row instead of animating the dash views.
        dashed = true
    }

    private fun spToPx(sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                resources.displayMetrics)
    }

    fun setNum(num: Int) {
        // After showDashes, dashed is still true inside setInteger, so this order makes that call
        // rebuild; the flag is cleared only afterwards.
        setInteger(num)
        dashed = false
    }

}
