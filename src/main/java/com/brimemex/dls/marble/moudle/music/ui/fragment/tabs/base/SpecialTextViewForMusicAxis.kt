/*
 * A text view that can draw a rounded pill behind its text. The pill is the first line's width
 * plus 26dp, capped at the view width and centred horizontally. It spans the full height, with a
 * corner radius of half the height.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment.tabs.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.bratelor.dls.marble.baseui.view.autofit.AutofitTextView
import app.util.ResUtils
class SpecialTextViewForMusicAxis @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AutofitTextView(
    context, attrs, defStyle
) {
    var showSpecialBg = false
    private val paint: Paint

    override fun onDraw(canvas: Canvas) {
        // Any exception while drawing the pill is printed and skipped, so the text itself is still
        // drawn below.
        try {
            if (showSpecialBg) {
                // With a 200px-wide view, a 100px first line and 26dp equal to 78px, realWidth is
                // 178 and each side inset is (200 - 178) / 2 = 11px.
                val realWidth = layout.getLineWidth(0).toInt() + ResUtils.dpToPxInt(26f)
                val realShowWidth = Math.min(width, realWidth)
                val realHorizontalPadding = (width - realShowWidth) / 2.toFloat()
                val rx = height / 2.toFloat()
                val ry = height / 2.toFloat()
                canvas.drawRoundRect(
                    realHorizontalPadding, 0f,
                    width - realHorizontalPadding, height.toFloat(), rx, ry, paint
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Called after the pill so the text is painted on top of it.
        super.onDraw(canvas)
    }

    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.color = -0x436BA0
    }
}
