/*
 * Draws one stair section as a custom view, scaled by scale and mirrored by directionLeft. onDraw
 * paints the stair bitmap, then one icon per learning point in diagonal rows, then a green or gray
 * level bar. The points and the bar read state that setSectionAndLevel stores; until it is called
 * there are no points and the bar is gray. A tap plays a short bounce and, when the bounce ends,
 * reports the section and level to the listener. The view takes its size from StairLayoutConfig
 * and supplies end offsets and a fixed index through StairOffsetProvider.
 */
package com.brimemex.dls.marble.moudle.stairs.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.stairs.bean.StairLevel
import com.brimemex.dls.marble.moudle.stairs.bean.StairSection

class StairView(
    context: Context,
    directionLeft: Boolean,
    scale: Float,
    private val listener: StairSectionListener? = null
) : BaseStairView(context, directionLeft, scale), StairOffsetProvider {
    /**
     * The stair bitmap has its own drawable for each direction.
     */
    private val stairBitmap: Bitmap = ResUtils.getBitmap(if (directionLeft) R.drawable.icon_stair_left else R.drawable.icon_stair_right)
    /**
     * The list index equals a point status, 0 to 5, with not-learned and learned pairs for the
     * normal, insight and method kinds; drawPoints only indexes it for statuses in that range.
     */
    private val pointBitmaps: List<Bitmap> = listOf(
        ResUtils.getBitmap(R.drawable.icon_knowledge_stairs_point_normal_not_learned),
        ResUtils.getBitmap(R.drawable.icon_knowledge_stairs_point_normal_learned),

        ResUtils.getBitmap(R.drawable.icon_knowledge_stairs_point_insight_not_learned),
        ResUtils.getBitmap(R.drawable.icon_knowledge_stairs_point_insight_learned),

        ResUtils.getBitmap(R.drawable.icon_knowledge_stairs_point_method_not_learned),
        ResUtils.getBitmap(R.drawable.icon_knowledge_stairs_point_method_learned)
    )
    /**
     * Replaces every point icon while the level is not unlocked.
     */
    private val lockedPointBitmap = ResUtils.getBitmap(R.drawable.icon_knowledge_stairs_point_unavailable)
    private val grayBarBitmap = ResUtils.getBitmap(R.drawable.icon_stair_bar_gray)
    private val greenBarBitmap = ResUtils.getBitmap(R.drawable.icon_stair_bar_green)

    private var currentSection: StairSection? = null
    private var currentLevel: StairLevel? = null
    /**
     * Holds the 1-based level number, or -1 until a level is set.
     */
    private var levelIndex: Int = -1

    private val paint = Paint()
    private val baseMatrix = Matrix()
    private var translateAnimator: ObjectAnimator? = null

    fun getSectionId(): String? {
        return currentSection?.id
    }

    /**
     * Half of the large and the small section width, both scaled; with a large width of 200 and
     * scale 0.5, the first value is 50.
     */
    override fun getEndOffset(): Pair<Float, Float> {
        return Pair(StairLayoutConfig.INSTANCE.getSectionWidthLarge() / 2f * scale, StairLayoutConfig.INSTANCE.getSectionWidthSmall() / 2f * scale)
    }

    override fun getStairIndex(): Int {
        return 1
    }

    init {
        baseMatrix.setScale(scale, scale)
        paint.isAntiAlias = true
    }

    fun setSectionAndLevel(section: StairSection, level: Int) {
        currentSection = section
        // The level number is 1-based, so level 1 reads levelList[0]; a null levelList leaves
        // currentLevel null.
        currentLevel = section.levelList?.get(level - 1)
        levelIndex = level
        invalidate()
    }

    fun getLevelIndex(): Int {
        return levelIndex
    }

    /**
     * Reused on every draw, so onDraw allocates no matrix for the bar.
     */
    private val pointMatrix = Matrix()
    fun drawLevelBar(canvas: Canvas) {
        // Only examHasPassed == 1 gives green; any other value, or no level, gives gray.
        val bitmap = if (currentLevel?.examHasPassed == 1) greenBarBitmap else grayBarBitmap

        if (directionLeft) {
            // The config point positions and the dp nudges are all multiplied by scale.
            pointMatrix.setScale(scale, scale)
            pointMatrix.postTranslate(
                scale * (StairLayoutConfig.INSTANCE.getPointX(1, 3, true) + ResUtils.dpToPx(1f)), //左边进一格
                scale * (StairLayoutConfig.INSTANCE.getPointY(1, 4, true) + ResUtils.dpToPx(3f))
            )
        } else {
            // Scaling x by a negative value draws the bitmap leftwards from the translate point,
            // so the translation is the difference of two point X positions.
            pointMatrix.setScale(-scale, scale) // 关键：X轴翻转
            pointMatrix.postTranslate(
                scale * (StairLayoutConfig.INSTANCE.getPointX(1, 5, true) - StairLayoutConfig.INSTANCE.getPointX(1, 3, true) - ResUtils.dpToPx(1f)), //右边左移一格
                scale * (StairLayoutConfig.INSTANCE.getPointY(1, 4, true) + ResUtils.dpToPx(3f))
            )
        }
        canvas.drawBitmap(bitmap, pointMatrix, paint)
    }

    fun drawPoints(canvas: Canvas) {
        val pointList = currentLevel?.pointLearnedStatusList
        // A missing or empty status list draws no points.
        if (pointList.isNullOrEmpty()) return

        val xStep = StairLayoutConfig.INSTANCE.getSmallGap() * scale
        val yStepLeft = StairLayoutConfig.INSTANCE.getStrokeWidth() * scale
        val yStepRight = StairLayoutConfig.INSTANCE.getStrokeWidth() * scale
        val rowStepLeft = StairLayoutConfig.INSTANCE.getTextGap() * scale
        val rowStepRight = StairLayoutConfig.INSTANCE.getTextGap() * scale
        val elevation = StairLayoutConfig.INSTANCE.getTextSizeSmall() * scale

        val baseX = if (directionLeft) {
            StairLayoutConfig.INSTANCE.getMarkerOffsetA() * scale
        } else {
            StairLayoutConfig.INSTANCE.getDotRadius() * scale
        }

        val baseY = if (directionLeft) {
            StairLayoutConfig.INSTANCE.getMarkerOffsetB() * scale
        } else {
            StairLayoutConfig.INSTANCE.getDotOffset() * scale
        }

        var currentX = baseX
        var currentY = baseY
        val matrix = Matrix()
        // The scale goes in first, so each later translate moves in view pixels and the icon is
        // drawn at (currentX, currentY).
        matrix.postScale(scale, scale)
        matrix.postTranslate(currentX, currentY)

        // 每行起点
        var rowX = currentX
        var rowY = currentY
        var currentRow = 0
        pointList.forEachIndexed { index, status ->
            if (status in 0..5 && index < 50) {
                // Here currentLevel cannot be null, because pointList was read from it.
                val bitmap = if (currentLevel!!.isUnlocked) pointBitmaps[status] else lockedPointBitmap
                canvas.drawBitmap(bitmap, matrix, paint)

                // 每10个点换一行
                val row = (index + 1) / 10
                if (row != currentRow) {
                    if (directionLeft) {
                        // Each new row starts one rowStep further out and one elevation step
                        // higher than the last row start.
                        rowX -= rowStepLeft
                    } else {
                        rowX += rowStepRight
                    }
                    rowY -= elevation
                    // Moves the matrix by the gap to the new row start, so its position stays
                    // equal to (rowX, rowY).
                    matrix.postTranslate(rowX - currentX, rowY - currentY)
                    currentY = rowY
                    currentRow = row
                    currentX = rowX
                    // The point that starts a new row does not also take the diagonal step.
                    return@forEachIndexed
                }
                currentX += xStep
                if (directionLeft) {
                    currentY -= yStepLeft
                } else {
                    currentY += yStepRight
                }
                // Keeps the matrix in step with currentX and currentY: right for both directions,
                // up when the stair goes left and down when it goes right.
                matrix.postTranslate(xStep, if (directionLeft) -yStepLeft else yStepRight)
            }
        }
    }

    override fun onTap() {
        // This is the View's own elevation, not the local value in drawPoints; above 20 the tap is
        // ignored.
        if (elevation > 20f) return

        // The animator and its listener are created only on the first tap and reused afterwards.
        if (translateAnimator == null) {
            // Moves the view 20 px down and back over 200 ms.
            translateAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, 20f, 0f)
            translateAnimator!!.duration = 200
            translateAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // 动画执行完成后触发回调
                    currentSection?.let {
                        // A null section id is passed on as an empty string.
                        listener?.onSectionSelected(it.stageNo, it.stageSectionNo, it.id ?: "", levelIndex)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        } else {
            // A running bounce is cancelled so that start plays it again from the beginning.
            translateAnimator!!.cancel()
        }
        translateAnimator!!.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(stairBitmap, baseMatrix, paint)
        // Order sets the layering: the points sit on the stair and the bar is drawn over both.
        drawPoints(canvas);
        drawLevelBar(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 精准控制View大小
        val smallW = (StairLayoutConfig.INSTANCE.getSectionWidthLarge() * scale).toInt()
        val H = (StairLayoutConfig.INSTANCE.getSectionWidthSmall() * scale).toInt()
        setMeasuredDimension(smallW, H)
    }
}
