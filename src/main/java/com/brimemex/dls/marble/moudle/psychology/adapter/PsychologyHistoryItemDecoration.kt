/*
 * Draws curved relation lines, endpoint dots and a tinted label over a RecyclerView whose adapter
 * is a PsychologyHistoryAdapter, linking each node row to the rows named in its id lists. Setting
 * nodes marks the layout stale and restarts a 500 ms animator, whose fraction grows the lines a
 * little more on each redraw. On the next onDrawOver the collector records every item's height,
 * circle centres and content top. The real heights of the visible children then correct those
 * records and shift the tops of later items. Each pass rebuilds leftPoints and rightPoints while
 * drawing lines, and drawRelationPoints paints them last so the dots sit above the lines.
 */
package com.brimemex.dls.marble.moudle.psychology.adapter

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import app.psychology.history.ItemInfoCollector
import app.psychology.history.PsychologyHistoryAdapter
import model.hasLeftRelation
import model.hasRightRelation
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.psychology.bean.NodesBean
import com.brimemex.dls.marble.moudle.psychology.vm.NodesState
import androidx.core.graphics.BlendModeColorFilterCompat

/**
 * One shared set of Path, Paint and PathMeasure objects is reused for every line, so each relation
 * resets linePath and tempPath after drawing.
 */
class PsychologyHistoryItemDecoration(val rv: RecyclerView) : RecyclerView.ItemDecoration() {

    private val linePath = Path()
    private val tempPath = Path()
    private val linePaint = Paint()
    private val circlePaint = Paint()
    private val textPaint = Paint()
    /**
     * Animator progress from 0 to 1. Lines are cut to this share of their length, and some
     * endpoint dots wait until it equals exactly 1.
     */
    private var animFraction: Float = 0.0f

    /**
     * Both lists are rebuilt on every draw, and the first entry in each list is the anchor that
     * receives the relation label.
     */
    private val leftPoints = arrayListOf<MyPoint>()
    private val rightPoints = arrayListOf<MyPoint>()

    private val leftColor = Color.parseColor("#5FA7A7")
    private val leftLineColor = Color.parseColor("#5FA7A7")
    private val rightColor = Color.parseColor("#CF5B5B")
    private val rightLineColor = Color.parseColor("#CF5B5B")

    private val circleRadius = ResUtils.dpToPx(4f)
    private val curveOffset = ResUtils.dpToPx(16f)
    /**
     * The curve's control point sits at this share of the vertical gap between the two dots, so
     * 0.5 puts the bulge at the midpoint.
     */
    private val curveRatio = 0.5f

    private val pathMeasure = PathMeasure()
    /**
     * Each update stores the fraction and invalidates the RecyclerView, so onDrawOver runs again
     * and draws longer lines.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500).apply {
        addUpdateListener {
            animFraction = it.animatedFraction
            rv.invalidate()
        }
    }

    init {
        linePaint.run {
            style = Paint.Style.STROKE
            strokeWidth = ResUtils.dpToPx(2.5f)
            isAntiAlias = true
        }

        circlePaint.run {
            isAntiAlias = true
        }

        textPaint.run {
            isAntiAlias = true
            textSize = ResUtils.spToPx(12f)
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    /**
     * Running sum of item heights with margins while collecting, which gives each item its top in
     * content coordinates starting at 0.
     */
    private var totalHeight: Int = 0
    // 在文字画笔配置完成后读取
    private val fontMetrics = textPaint.fontMetrics
    /**
     * When true, the next onDrawOver collects item info again before drawing.
     */
    var needsLayout: Boolean = true

    var nodes: List<NodesState>? = null
        set(value) {
            field = value
            needsLayout = true
            // Ending first snaps any running animation to its end, then start replays it from 0,
            // so every new list grows its lines afresh.
            animator.run {
                end()
                start()
            }
        }

    /**
     * The collector lambda builds one ItemInfo per adapter position. Only NodesBean rows get
     * circle coordinates; other rows keep 0.
     */
    private var itemInfoStore =
        ItemInfoCollector { parent, holder, position ->
            ItemInfo(
                holder.itemView.let {
                    // The height counts the top and bottom margins, so the stacked heights match
                    // the spacing between rows.
                    it.measuredHeight + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                },
                if ((parent.adapter as PsychologyHistoryAdapter).data[position] is NodesBean) {
                    val v_left = holder.itemView.findViewById<View>(R.id.v_left_point)
                    // Horizontal centre of the left dot view: its left edge plus half its measured
                    // width.
                    v_left.left + v_left.measuredWidth / 2
                } else 0,
                if ((parent.adapter as PsychologyHistoryAdapter).data[position] is NodesBean) {
                    val v_right = holder.itemView.findViewById<View>(R.id.v_right_point)
                    v_right.left + v_right.measuredWidth / 2
                } else 0,
                if ((parent.adapter as PsychologyHistoryAdapter).data[position] is NodesBean) {
                    val v_left = holder.itemView.findViewById<View>(R.id.v_left_point)
                    v_left.top + v_left.measuredHeight / 2
                } else 0,
                // 返回累加前的高度作为该item的top
                totalHeight.apply {
                    // apply yields the value from before this increment. For example, rows of 100
                    // and 80 px get tops 0 and 100 and leave totalHeight at 180.
                    totalHeight += (holder.itemView.measuredHeight + ((holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0))
                }
            )
        }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (nodes == null)
            return
        // A list with one row or none has nothing to connect. The adapter must be a
        // PsychologyHistoryAdapter, because the cast throws otherwise.
        if ((parent.adapter as PsychologyHistoryAdapter).itemCount <= 1)
            return

        if (needsLayout) {
            // Reset so that the re-collected tops start again from 0 instead of continuing the
            // previous sum.
            totalHeight = 0
            itemInfoStore.collectInfo(parent)
            needsLayout = false
        }

        /**按实际高度更新item信息, 并平移其后item的top*/
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            var position = parent.getChildAdapterPosition(child)
            if (position >= 0) {
                val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
                val actualHeight = child.height + (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
                // Laid-out heights may differ from the collected ones. For example, a stored 120
                // against an actual 100 gives a delta of 20, and the top of every later item moves
                // up by 20.
                val delta = itemInfoStore.items[position].height - actualHeight
                if (delta != 0) {
                    itemInfoStore.items[position].height = actualHeight
                    ++position
                    while (position < itemInfoStore.items.size) {
                        itemInfoStore.items[position].top = itemInfoStore.items[position].top - delta
                        ++position
                    }
                }
            }
        }

        leftPoints.clear()
        rightPoints.clear()

        // Each state is matched to its row by equality with the adapter data, and states whose
        // bean is absent are skipped.
        nodes?.forEach { currentBean ->
            val toIndex = (parent.adapter as PsychologyHistoryAdapter).data.indexOf(currentBean.nodes)
            if (toIndex in 0 until (parent.adapter as PsychologyHistoryAdapter).data.size) {
                val nodesBean = (parent.adapter as PsychologyHistoryAdapter).data[toIndex] as NodesBean
                // Uses the first attached child that still has an adapter position, and skips the
                // state when there is none.
                val firstChild = (0 until parent.childCount).map { parent.getChildAt(it) }
                    .firstOrNull { parent.getChildAdapterPosition(it) >= 0 } ?: return@forEach
                val firstVisiblePos = parent.getChildAdapterPosition(firstChild)
                // Scroll offset: the first visible item's content top minus its on-screen y. For
                // example, top 600 at y -40 gives 640, and subtracting that from a content y gives
                // a screen y.
                val top = itemInfoStore.items[firstVisiblePos].top - firstChild.y

                //    左关系
                if (currentBean.isLoaded && nodesBean.hasLeftRelation()) {
                    linePaint.color = leftLineColor
                    val leftPointX = itemInfoStore.items[toIndex].circleX1.toFloat()
                    val leftPointY = itemInfoStore.items[toIndex].top.toFloat() + itemInfoStore.items[toIndex].circleY - top

                    // The source dot is added with relationNode true, so it is drawn filled.
                    leftPoints.add(MyPoint(leftPointX, leftPointY, true))

                    //    左关系 影响
                    drawLeftRelations(currentBean.nodes, parent.adapter as PsychologyHistoryAdapter, top, leftPointY, leftPointX, c, nodesBean.affectIds)
                    //    左关系 进化
                    drawLeftRelations(currentBean.nodes, parent.adapter as PsychologyHistoryAdapter, top, leftPointY, leftPointX, c, nodesBean.evolveIds)
                }

                //  右关系 对抗
                if (currentBean.isSelected && nodesBean.hasRightRelation()) {
                    linePaint.color = rightLineColor
                    val rightPointX = itemInfoStore.items[toIndex].circleX2.toFloat()
                    val rightPointY = itemInfoStore.items[toIndex].top.toFloat() + itemInfoStore.items[toIndex].circleY - top
                    rightPoints.add(MyPoint(rightPointX, rightPointY, true))

                    drawRightRelations(currentBean.nodes, parent.adapter as PsychologyHistoryAdapter, rightPointX, rightPointY, top, c, nodesBean.inverseIds)
                }
            }
        }

        //  关系文本圆点
        drawRelationPoints(c)
    }

    /** 绘制关系文本圆点*/
    private fun drawRelationPoints(c: Canvas) {
        //    绘制左关系文本
        leftPoints.getOrNull(0)?.let {
            // Only the first point of each side gets a label, and that label sits beside the
            // source dot of the first state drawn on that side.
            val text = ResUtils.getFormattedString(R.string.what_relation, ResUtils.getString(R.string.influence))!!
            drawRelationText(c, it, text, leftColor, leftLineColor, true)
        }
        //    绘制右关系文本
        rightPoints.getOrNull(0)?.let {
            val text = ResUtils.getFormattedString(R.string.what_relation, ResUtils.getString(R.string.against))!!
            drawRelationText(c, it, text, rightColor, rightLineColor, false)
        }

        /**绘制左关系点*/
        for (point in leftPoints) {
            circlePaint.color = leftColor
            c.drawCircle(point.x, point.y, circleRadius, circlePaint)
            // Points added with relationNode false get a white inner circle 2.5 dp smaller in
            // radius, which leaves a ring. With the 4 dp radius, the hole is 1.5 dp.
            if (point.relationNode.not()) {
                circlePaint.color = Color.WHITE
                c.drawCircle(point.x, point.y, circleRadius - ResUtils.dpToPxInt(2.5f), circlePaint)
            }
        }
        /**绘制右关系点*/
        for (point in rightPoints) {
            circlePaint.color = rightColor
            c.drawCircle(point.x, point.y, circleRadius, circlePaint)
            if (point.relationNode.not()) {
                circlePaint.color = Color.WHITE
                c.drawCircle(point.x, point.y, circleRadius - ResUtils.dpToPxInt(2.5f), circlePaint)
            }
        }
    }

    /**关系文本*/
    private fun drawRelationText(c: Canvas, myPoint: MyPoint, text: String, textColor: Int, bgColor: Int, isLeft: Boolean) {
        val padding = ResUtils.dpToPx(4f)
        // mutate gives this drawable its own state, so the alpha and colour filter set below do
        // not spread to other users of the same resource.
        val textBg = ResUtils.getDrawable(R.drawable.background_left_right_circle_alpha255).mutate()
        val paddingV = ResUtils.dpToPx(2.5f)

        val relationTextWidth = textPaint.measureText(text)
        textPaint.color = textColor

        // The label's centre sits 16 dp right of the dot for left relations and 16 dp left of it
        // for right ones, and 11 dp above it.
        val textCx = myPoint.x + (if (isLeft) ResUtils.dpToPx(16f) else -ResUtils.dpToPx(16f)) - relationTextWidth / 2 // 文本x轴
        val textCy = myPoint.y - ResUtils.dpToPx(11f)                                                                   // 文本y轴

        val bgStartX = textCx - padding
        // The background runs from 3.5 dp above the top of the text to 2.5 dp below textCy, with 4
        // dp of padding on each side.
        val bgStartY = textCy - textPaint.textSize - ResUtils.dpToPx(3.5f)
        val bgEndX = bgStartX + relationTextWidth + padding * 2
        val bgEndY = textCy + paddingV

        textBg.alpha = 48
        // SRC_IN keeps the drawable's shape and fills it with bgColor, shown at alpha 48 out of
        // 255.
        textBg.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(bgColor, BlendModeCompat.SRC_IN) // 文本背景颜色
        textBg.setBounds(bgStartX.toInt(), bgStartY.toInt(), bgEndX.toInt(), bgEndY.toInt())
        textBg.draw(c)
        // The baseline is lifted by the descent and leading so that the glyphs end near textCy.
        c.drawText(text, textCx, textCy - fontMetrics.descent - fontMetrics.leading, textPaint)
    }

    /**
     * 画出左关系
     */
    private fun drawLeftRelations(nodesBean: NodesBean, adapter: PsychologyHistoryAdapter, top: Float, leftPointY: Float, leftPointX: Float, c: Canvas, list: List<Long>?) {
        // Draws one curve from the source dot to every other row whose id appears in the list. A
        // null list draws nothing.
        list?.forEach { id ->
            if (nodesBean.id != id) {
                // Only NodesBean rows can match, and an id with no matching row is skipped.
                val toIndex = adapter.data.indexOfFirst { (it as? NodesBean)?.id == id }
                if (toIndex !in 0 until adapter.data.size) {
                    return@forEach
                }
                val toNodesBean = adapter.data[toIndex] as NodesBean
                if (toIndex == -1) {
                    return
                }
                // The target dot's y is converted to screen coordinates with the same offset as
                // the source.
                val bottomY = itemInfoStore.items[toIndex].top + itemInfoStore.items[toIndex].circleY - top

                /* 两种情况
                1. num 1在 num 2 的上面
                ^
                1      2
                |      |

                2. num 1在 num 2 的下面
                |      |
                2      1
                ^
                */
                if (leftPointY < bottomY) {
                    // The path always runs from the upper dot to the lower one, so the animated
                    // segment grows downward. The control point lies curveOffset left of x at the
                    // midpoint; for example, dots at y 100 and 300 give a control point at (x - 16
                    // dp, 200), which bows the line leftward.
                    linePath.moveTo(leftPointX, leftPointY)
                    linePath.quadTo(leftPointX - curveOffset, leftPointY + (bottomY - leftPointY) * curveRatio, leftPointX, bottomY)

                    // 动画后添加节点圆点
                    if (animFraction == 1.0f) {
                        leftPoints.add(MyPoint(leftPointX, bottomY, toNodesBean.hasLeftRelation()))
                    }
                } else {
                    linePath.moveTo(leftPointX, bottomY)
                    linePath.quadTo(leftPointX - curveOffset, bottomY + (leftPointY - bottomY) * curveRatio, leftPointX, leftPointY)
                    // A target above the source gets its dot at once, including during the
                    // animation.
                    leftPoints.add(MyPoint(leftPointX, bottomY, toNodesBean.hasLeftRelation()))
                }
                if (animFraction == 1.0f) {
                    c.drawPath(linePath, linePaint)
                } else {
                    // Mid-animation, only the first animFraction share of the curve's length is
                    // copied into tempPath and drawn. For example, 0.25 draws a quarter of the
                    // line.
                    pathMeasure.setPath(linePath, false)
                    pathMeasure.getSegment(0f, pathMeasure.length * animFraction, tempPath, true)
                    c.drawPath(tempPath, linePaint)
                    tempPath.reset()
                }
                // Cleared so the next relation starts a fresh path.
                linePath.reset()
            }
        }
    }

    /**
     * PointF holds the coordinates, read back as x and y, while relationNode chooses between a
     * filled dot and a ring.
     */
    private data class MyPoint(var xx: Float, var yy: Float, var relationNode: Boolean) : PointF(xx, yy)

    /**
     * 画出右关系
     */
    private fun drawRightRelations(nodesBean: NodesBean, adapter: PsychologyHistoryAdapter, rightPointX: Float, rightPointY: Float, top: Float, c: Canvas, list: List<Long>?) {
        /**
         * Mirrors drawLeftRelations, except that the curves bow curveOffset to the right and the
         * path runs from the lower dot to the upper one, so the animated line grows upward.
         */
        list?.forEach { id ->
            if (nodesBean.id != id) {
                val toIndex = adapter.data.indexOfFirst { (it as? NodesBean)?.id == id }
                if (toIndex !in 0 until adapter.data.size) {
                    return@forEach
                }
                val toNodesBean = adapter.data[toIndex] as NodesBean
                linePath.moveTo(rightPointX, rightPointY)
                val bottomY = itemInfoStore.items[toIndex].top + itemInfoStore.items[toIndex].circleY - top
                // A target below the source gets its dot at once, while a target above waits for
                // the animation to finish.
                if (rightPointY < bottomY) {
                    linePath.moveTo(rightPointX, bottomY)
                    linePath.quadTo(rightPointX + curveOffset, bottomY - (bottomY - rightPointY) * curveRatio, rightPointX, rightPointY)
                    // bottomY---rightPointY
                    rightPoints.add(MyPoint(rightPointX, bottomY, toNodesBean.hasRightRelation()))
                } else {
                    linePath.moveTo(rightPointX, rightPointY)
                    linePath.quadTo(rightPointX + curveOffset, rightPointY - (rightPointY - bottomY) * curveRatio, rightPointX, bottomY)
                    if (animFraction == 1.0f) {
                        rightPoints.add(MyPoint(rightPointX, bottomY, toNodesBean.hasRightRelation()))
                    }
                }
                if (animFraction == 1.0f) {
                    c.drawPath(linePath, linePaint)
                } else {
                    pathMeasure.setPath(linePath, false)
                    pathMeasure.getSegment(0f, pathMeasure.length * animFraction, tempPath, true)
                    c.drawPath(tempPath, linePaint)
                    tempPath.reset()
                }
                linePath.reset()
            }
        }
    }

    /**
     * height and top are mutable because onDrawOver corrects them from the children's real sizes.
     */
    private data class ItemInfo(
        var height: Int,
        val circleX1: Int = 0,
        val circleX2: Int = 0,
        val circleY: Int = 0,
        var top: Int = 0,
    )
}
