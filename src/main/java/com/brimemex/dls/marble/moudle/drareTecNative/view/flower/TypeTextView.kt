/*
 * Builds a type label: a text view followed by an arrow icon whose visibility follows hasMore.
 * Types 3, 4, 5 and 10 stack vertically with one character per line, while the others run
 * horizontally; types 4 and 10 turn the arrow around.
 */
package com.brimemex.dls.marble.moudle.drareTecNative.view.flower

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResUtils
import com.brimemex.dls.marble.R

@SuppressLint("ViewConstructor")
class TypeTextView(context: Context, id: Int) : LinearLayout(context) {
    private val label = TextView(context)
    private val arrow = ImageView(context)
    /**
     * The setter does not run for the initial value, so the arrow stays visible until hasMore is
     * first assigned.
     */
    var hasMore: Boolean = false
        set(value) {
            field = value
            arrow.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        addView(label)
        addView(arrow)
        // The cast relies on addView having given arrow LinearLayout's default layout params, so
        // it must come after addView.
        val arrowLayout = arrow.layoutParams as LayoutParams
        var desc = FlowerStyle.getTypeLabel(id)
        if (id == 3 || id == 4 || id == 5 || id == 10) {
            orientation = VERTICAL
            // Puts a newline after every character and drops the last one, so ABC becomes A, B and
            // C on three lines; this needs a non-empty label, since deleteCharAt on an empty
            // builder throws.
            desc = desc.let {
                val sb = StringBuilder()
                for (ci in it.indices) {
                    val char = it[ci]
                    sb.append(char).append('\n')
                }
                sb.deleteCharAt(sb.length - 1)
                sb.toString()
            }
            arrowLayout.topMargin = ResUtils.roundDpToPx(2f)
        } else {
            orientation = HORIZONTAL
            arrowLayout.leftMargin = ResUtils.roundDpToPx(2f)
        }
        if (id == 4 || id == 10) {
            arrow.rotation = 180f
        }
        label.text = desc
        // Lets the one-character-per-line text take up to 100 lines.
        label.maxLines = 100
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        label.setTextColor(0xFFDCF5FF.toInt())
        label.includeFontPadding = false
        arrow.setImageResource(R.drawable.icon_flower_unfold)
        gravity = Gravity.CENTER
    }
}
