package com.brimemex.dls.marble.moudle.timeSpacePillar.statistics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.timeline5.CenturyInfo
import app.timeline5.Config
import app.timeline5.DecadeInfo
import app.util.ResUtils
import com.brimemex.dls.marble.R
import layout.CenturyLayoutUtil

/**
 * Draws circles to show the distribution of events across the cells in a century.
 */
class DecadeEventsView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint: Paint = Paint()
    private val nodeSpacing: Int = ResUtils.dpToPxInt(1F)
    private val activeNodeColor: Int = ResUtils.getColor(R.color.color_FF614b)
    private val inactiveNodeColor: Int = ResUtils.getColor(R.color.color_b4b4b4)

    /**
     * Fixed at 1, so the threshold alone caps the unscaled node count.
     */
    val maxLines: Int

    lateinit var config: Config
    private lateinit var centuryInfo: CenturyInfo
    private var westward: Boolean = false

    init {
        paint.isAntiAlias = true
        maxLines = 1
    }

    fun bind(config: Config, centuryInfo: CenturyInfo, westward: Boolean) {
        this.config = config
        this.centuryInfo = centuryInfo

        val height = CenturyLayoutUtil.height(centuryInfo, config)
        layoutParams = layoutParams.apply { this.height = height }

        this.westward = westward
    }

    class RowLayout(
        val scale: Float, // Event counts are multiplied by this to get the number of nodes
        val nodesPerRow: Int // Number of nodes to show in each row
    )

    private fun computeRowLayout(decadeInfo: DecadeInfo, westward: Boolean): RowLayout {
        val numEvents = if (westward) decadeInfo.westEventAmount else decadeInfo.eastEventAmount

        // One node represents this many events.
        var scale = if (numEvents > config.eventNodesBreakLineThreshold * maxLines) {
            numEvents.toFloat() / (config.eventNodesBreakLineThreshold * maxLines)
        }
        else {
            1F
        }

        val width = width - paddingStart - paddingEnd
        // How many nodes we can fit on a line
        var nodesPerRow = (width + nodeSpacing) / (config.eventNodeSize + nodeSpacing)
        nodesPerRow = nodesPerRow.coerceAtMost(config.eventNodesBreakLineThreshold)
        /**
         * Over the threshold, scale becomes nodesPerRow / numEvents, so the decade fills exactly
         * one row. For example, 50 events with 11 per row gives 0.22, about 11 nodes. Otherwise
         * there is one node per event.
         */
        scale = if (scale > 1.0) nodesPerRow / scale / config.eventNodesBreakLineThreshold else 1.0F

        return RowLayout(scale, nodesPerRow)
    }

    override fun onDraw(canvas: Canvas) {
        // An empty array would make keyAt(size - 1) fail below.
        if (!this::centuryInfo.isInitialized || !this::config.isInitialized || centuryInfo.decadeInfo == null || centuryInfo.decadeInfo.size() == 0)
            return

        var y = 0
        var higher = 4

        if (centuryInfo.isTop) {
            val decadeInfo = centuryInfo.decadeInfo
            // The last key gives the top decade, and the first key gives the bottom one.
            val decadeNo = decadeInfo.keyAt(decadeInfo.size() - 1)
            val decade = centuryInfo.decadeInfo[decadeNo]

            // When the top decade is 0, start one row lower
            if (decade.decade == 0) {
                y += config.decadeHeight
            }

            higher = centuryInfo.decadeInfo[decadeNo].decade
        }

        var lower = -5
        if (centuryInfo.isBottom) {
            lower = centuryInfo.decadeInfo[centuryInfo.decadeInfo.keyAt(0)].decade
        }

        for (decadeNo in (higher downTo lower)) {
            // Null for decades with no entry; those rows draw nothing but still advance y.
            val decadeInfo = centuryInfo.decadeInfo[decadeNo]

            var rowConfig: RowLayout? = null

            var numReadEvents = 0
            var numUnreadEvents = 0
            if (decadeInfo != null) {
                rowConfig = computeRowLayout(decadeInfo, westward)
                if (westward) {
                    numReadEvents = (decadeInfo.westReadAmount * rowConfig.scale).toInt()
                    // Unread is the scaled total minus the scaled read count, so read plus unread
                    // equals the truncated scaled total.
                    numUnreadEvents = (decadeInfo.westEventAmount * rowConfig.scale).toInt() - numReadEvents
                }
                else {
                    numReadEvents = (decadeInfo.eastReadAmount * rowConfig.scale).toInt()
                    numUnreadEvents = (decadeInfo.eastEventAmount * rowConfig.scale).toInt() - numReadEvents
                }
            }
            // Westward rows grow right to left from the end padding, with circles centred at x -
            // r.
            val baseX = if (westward) width - paddingEnd else paddingStart

            var x = baseX
            var rowY = y

            for (index in (0 until numReadEvents + numUnreadEvents)) {
                // Start a new row
                if (rowConfig != null && index == rowConfig.nodesPerRow) {
                    rowY += config.eventNodeSize + nodeSpacing

                    x = baseX
                }

                // Read nodes come first in the active colour, and the rest are inactive.
                paint.color = if (index >= numReadEvents) inactiveNodeColor else activeNodeColor

                val r = config.eventNodeSize / 2F
                if (westward) {
                    canvas.drawCircle(x - r, rowY + r, r, paint)

                    x -= config.eventNodeSize + nodeSpacing
                }
                else {
                    canvas.drawCircle(x + r, rowY + r, r, paint)

                    x += config.eventNodeSize + nodeSpacing
                }
            }

            y += config.decadeHeight
        }
    }
}
