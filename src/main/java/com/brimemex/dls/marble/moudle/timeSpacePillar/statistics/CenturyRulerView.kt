/*
 * Draws a vertical decade ruler for one century, with the century label on the decade-0 row and
 * tick marks elsewhere, and maps a touch y back to a year. bind must run first: it stores the
 * config and century info that onDraw and centuryAt both read, and sets the view height.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.statistics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.timeline5.Config
import app.timeline5.CenturyInfo
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.firstValue
import com.brimemex.dls.marble.ahcommon.lastValue
import layout.CenturyLayoutUtil
import kotlin.math.abs
import kotlin.math.floor

class CenturyRulerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val textPaint: Paint = Paint()
    private val textSize: Float = ResUtils.dpToPx(11F)
    private val textColor: Int = ResUtils.getColor(R.color.color_271F1F)
    private val lineColor: Int = ResUtils.getColor(R.color.color_7C7272)
    private val smallTickWidth: Float = ResUtils.dpToPx(8F)
    private val largeTickWidth: Float = ResUtils.dpToPx(17F)
    private val lineStroke: Float = ResUtils.dpToPx(0.5F)
    /**
     * Midpoint of the font's top and bottom metrics; subtracting it from a row's y centers the
     * label vertically on that row.
     */
    private val textBaseline: Float

    init {
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true
        textBaseline = (textPaint.fontMetrics.top + textPaint.fontMetrics.bottom) / 2
    }

    lateinit var config: Config
    private lateinit var centuryInfo: CenturyInfo

    fun bind(config: Config, centuryInfo: CenturyInfo) {
        this.config = config
        this.centuryInfo = centuryInfo

        val height = CenturyLayoutUtil.height(centuryInfo, config)
        // The view must already have layout params, because the new height is written into the
        // existing object.
        layoutParams = layoutParams.apply { this.height = height }
    }

    fun centuryAt(event: MotionEvent): Int {
        // Rows run downward from the top decade, so delta counts rows from the top. For
        // decadeHeight 40 and y 50, delta is 1 and tick is 4 - 1 = 3, giving century + 30.
        var delta = floor(event.y.toDouble() / config.decadeHeight).toInt()
        // The top century counts down from its last decade; every other century starts at decade
        // 4, matching onDraw's first row.
        var tick = if (centuryInfo.isTop) centuryInfo.decadeInfo.lastValue?.decade ?: 0 else 4
        // onDraw starts one row lower here, so one row is removed from delta; e.g. decadeHeight 40
        // and y 90 give delta 2, then 1, so tick is -1 (century - 10).
        if (centuryInfo.isTop && tick == 0) {
            delta--
            delta = delta.coerceAtLeast(0)
            tick -= delta
        }
        else if (centuryInfo.isBottom) {
            tick -= delta
            // Touches below the bottom century's first decade resolve to that decade.
            tick = tick.coerceAtLeast(centuryInfo.decadeInfo.firstValue?.decade ?: 0)
        }
        else {
            tick -= delta
        }
        return centuryInfo.century + (tick * 10)
    }

    override fun onDraw(canvas: Canvas) {
        // Returns until bind has run, since reading the lateinit fields earlier would throw.
        if (!this::centuryInfo.isInitialized || !this::config.isInitialized || centuryInfo.decadeInfo == null)
            return

        // The stroke's center lands at half the event node size.
        var y = config.eventNodeSize.toFloat() - lineStroke
        y /= 2
        var higher = 4
        if (centuryInfo.isTop) {
            higher = centuryInfo.decadeInfo.lastValue?.decade ?: 0

            // When the top decade is 0, start one row lower
            if (higher == 0) {
                y += config.decadeHeight
            }
        }

        // Non-bottom centuries run from 4 down to -5, which gives ten rows.
        var lower = -5
        if (centuryInfo.isBottom) {
            lower = centuryInfo.decadeInfo.firstValue?.decade ?: 0
        }

        for (i in (higher downTo lower)) {
            if (i == 0) {
                textPaint.color = textColor
                val label = CenturyLayoutUtil.label(centuryInfo)
                val labelWidth = textPaint.measureText(label)
                val labelX = (width - labelWidth) / 2
                val labelY = y - textBaseline
                canvas.drawText(label, labelX, labelY, textPaint)
            }
            else if (i in (-1..1)) {
                // Don't draw any tick for 1 0 -1 since label is drawn at the middle line
            }
            else {
                textPaint.color = lineColor
                // Rows five decades from the label get the long tick.
                val tickWidth = if (abs(i) == 5) largeTickWidth else smallTickWidth
                val x0 = (width - tickWidth) / 2
                canvas.drawRect(x0, y, x0 + tickWidth, y + lineStroke, textPaint)
            }

            // Skipped rows -1 and 1 still advance y, which keeps it in step with centuryAt's row
            // count.
            y += config.decadeHeight
        }
    }
}
