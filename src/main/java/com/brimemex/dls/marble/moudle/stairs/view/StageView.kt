/*
 * Draws one stair stage: a scaled stage bitmap plus either a start marker or three stars lit
 * according to the bound section's starNum. The view has a fixed size from scale, reports its
 * center as both start and end offset, and forwards taps to clickListener with the section id.
 * starPosition computes the same star positions that onDraw uses, in the parent's coordinates.
 */
package com.brimemex.dls.marble.moudle.stairs.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.stairs.bean.StairSection

/**
 * 关卡
 */
class StageView(
    context: Context,
    leftSide: Boolean,
    scale: Float,
    private val showStart: Boolean = false
) : BaseStairView(context, leftSide, scale), StairOffsetProvider {
    private val stageBitmap = ResUtils.getBitmap(R.drawable.icon_stair_stage)
    private val startBitmap = ResUtils.getBitmap(R.drawable.icon_stair_start)
    private val starLightBitmap = ResUtils.getBitmap(R.drawable.icon_stair_star_light)
    private val starDarkBitmap = ResUtils.getBitmap(R.drawable.icon_stair_star_dark)
    private val paint = Paint()
    private val stageMatrix = Matrix()
    private val startMatrix = Matrix()
    private val starMatrix = Matrix()

    private var stairSection: StairSection? = null
    var clickListener : StairSectionListener? = null

    val sectionId: String?
        get() = stairSection?.id

    /**
     * Adds the view's x and y to the star offset used in onDraw. Star i sits at (iconSizeC +
     * i*iconSizeE, iconSizeD - i*iconPadding) times scale, so each star is further right and
     * higher than the one before.
     */
    fun starPosition(index: Int): Pair<Int, Int> =
        (x + (StairLayoutConfig.INSTANCE.iconSizeC + index * StairLayoutConfig.INSTANCE.iconSizeE) * scale).toInt() to (y + (StairLayoutConfig.INSTANCE.iconSizeD - StairLayoutConfig.INSTANCE.iconPadding * index) * scale).toInt()

    init {
        stageMatrix.postScale(scale, scale)
        startMatrix.postScale(scale, scale)
        // postTranslate after postScale means the marker is scaled first and then moved by offsets
        // that are themselves multiplied by scale.
        startMatrix.postTranslate(StairLayoutConfig.INSTANCE.iconSizeA * scale, StairLayoutConfig.INSTANCE.iconSizeB * scale)
    }

    override fun onTap() {
        // Passes null when no section has been set.
        clickListener?.onTipsChanged(stairSection?.id)
    }

    override fun getStairIndex(): Int = if (showStart) 3 else 2
    /**
     * 关卡数据填充
     */
    fun setStairSection(section: StairSection) {
        stairSection = section
        invalidate()
    }

    /**
     * Both offsets are the view center: half its width and half its height.
     */
    override fun getStartOffset(): Pair<Float, Float> = (StairLayoutConfig.SECTION_WIDTH_WIDE / 2 * scale) to (StairLayoutConfig.ROW_HEIGHT / 2 * scale)

    override fun getEndOffset(): Pair<Float, Float> = (StairLayoutConfig.SECTION_WIDTH_WIDE / 2 * scale) to (StairLayoutConfig.ROW_HEIGHT / 2 * scale)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(stageBitmap, stageMatrix, paint)
        if (showStart) {
            canvas.drawBitmap(startBitmap, startMatrix, paint)
        } else {
            // setScale resets the matrix on every draw, since the loop's postTranslate calls would
            // otherwise accumulate across frames.
            starMatrix.setScale(scale, scale)
            starMatrix.postTranslate(StairLayoutConfig.INSTANCE.iconSizeC * scale, StairLayoutConfig.INSTANCE.iconSizeD * scale)
            // No stars are drawn until a section has been set.
            stairSection?.let { sec ->
                for (starIndex in 0 until 3) {
                    // A star is lit when starNum exceeds its index. starNum 2 lights stars 0 and 1
                    // and leaves star 2 dark, while starNum 0 or less gives three dark stars.
                    canvas.drawBitmap(if (sec.starNum > starIndex) starLightBitmap else starDarkBitmap, starMatrix, paint)
                    starMatrix.postTranslate(StairLayoutConfig.INSTANCE.iconSizeE * scale, -StairLayoutConfig.INSTANCE.iconPadding * scale)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size is fixed from scale and ignores the parent's specs.
        setMeasuredDimension((StairLayoutConfig.SECTION_WIDTH_WIDE * scale).toInt(), (StairLayoutConfig.ROW_HEIGHT * scale).toInt())
    }
}
