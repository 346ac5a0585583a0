/*
 * A ViewGroup that positions no children itself, clips their drawing to clipPath, and, when
 * showPeriod is on, draws a period band over a pillar described by pillarHelper. drawPeriod,
 * called from onDraw, turns the start and end year strings into pillar offsets, draws cap bitmaps
 * at both ends, and fills the space between them with a translucent color whose cap areas are cut
 * out by a mask. drawPeriodIcons, called from onDrawForeground, places icons beside those ends.
 * The icons reuse periodTopY and periodBottomY, so they depend on onDraw having run earlier in the
 * same frame, which the View draw order provides.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import com.brimemex.dls.marble.R
import app.pillar.PillarLayout
import app.timespace.filter.TimeFormatter
import time.TimeUtils2 as TimeUtils
import app.util.ResUtils

class CardContainerView @JvmOverloads constructor(
    context: Context,
    private val pillarHelper: PillarLayout,
    private val container: TimeSpacePillarView,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attributeSet, defStyle) {

    /**
     * Kept so that onSizeChanged can tell whether the clip is still the default full-view
     * rectangle.
     */
    private var clipBounds: RectF? = null

    private val clipPath = Path()

    private val paint = Paint()

    // 缓存bitmap
    private val periodTopBitmap by lazy { ResUtils.getBitmap(R.drawable.pillar_period_top) }
    /**
     * These cap and mask bitmaps are loaded on their first use and kept for later draws.
     */
    private val periodBottomBitmap by lazy { ResUtils.getBitmap(R.drawable.pillar_period_bottom) }
    private val periodMaskBitmap by lazy { ResUtils.getBitmap(R.drawable.pillar_period_mask) }

    // icon的宽度
    private val iconWidth: Int = ResUtils.dpToPxInt(44f)

    // icon的高度
    private val iconHeight: Int = ResUtils.dpToPxInt(39f)

    // 显示历史时期
    var showPeriod: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    // 历史时期起点年份
    private var startTime: String = ""
    // 历史时期终点年份
    private var endTime: String? = null
    // 开始时期在柱上的纵坐标
    private var periodBottomY: Int = 0
    // 结束时期在柱上的纵坐标
    private var periodTopY: Int = 0
    // 开始是否在左侧
    private var isStartLeft = false
    // 开始时期icon
    private val periodStartIcon get() = run {
        // This is a getter, not a cached value: each access calls ResUtils.getBitmap again and
        // follows the current isStartLeft.
        ResUtils.getBitmap(
            if(isStartLeft){
                R.drawable.icon_pillar_period_start_l
            }else{
                R.drawable.icon_pillar_period_start_r
            }
        )
    }
    // 结束时期icon
    private val periodEndIcon get() = run {
        ResUtils.getBitmap(
            if(isStartLeft){
                R.drawable.icon_pillar_period_end_l
            }else{
                R.drawable.icon_pillar_period_end_r
            }
        )
    }

    init {
        paint.color = ResUtils.getColor(R.color.white)
        paint.textSize = ResUtils.dpToPx(13f)
        paint.isAntiAlias = true
        // ViewGroups skip onDraw by default, and without this call the period would never be
        // drawn.
        setWillNotDraw(false)
    }

    fun setClipRect(left: Float, top: Float, right: Float, bottom: Float) {
        val newClip = RectF(left, top, right, bottom)
        clipBounds = newClip

        clipPath.reset()
        clipPath.addRect(newClip, Path.Direction.CW)
    }

    /**
     * The showPeriod setter calls invalidate, which only schedules a redraw, so isStartLeft
     * assigned after it still reaches the next draw.
     */
    fun setPeriod(show:Boolean, startTime: String = "1", endTime: String? = null, isStartLeft:Boolean = false) {
        this.startTime = startTime
        this.endTime = endTime
        this.showPeriod = show
        this.isStartLeft = isStartLeft
    }

    /**
     * 画出具体内容
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Only the children are clipped here, while the band drawn in onDraw and the icons drawn
        // in onDrawForeground fall outside this save/restore.
        val saved = canvas.save()

        // 裁切掉超出范围的子View
        canvas.clipPath(clipPath)

        super.dispatchDraw(canvas)

        canvas.restoreToCount(saved)
    }

    /**
     * This class assigns no bounds to its children.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(showPeriod){
            drawPeriod(canvas, startTime, endTime)
        }
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        if(showPeriod){
            drawPeriodIcons(canvas)
        }
    }

    fun drawPeriod(
        canvas: Canvas,
        startTime: String,
        endTime: String?
    ) {
        val startIndex = pillarHelper.toInternalYear(TimeFormatter.parseYear(startTime))
        // A null endTime extends the period up to the current year.
        val endIndex = pillarHelper.toInternalYear(
                if (endTime == null) TimeUtils.currentYear() else TimeFormatter.parseYear(endTime)
            )

        val paddingTop = pillarHelper.headerHeight

        // The start year gives periodBottomY and the end year gives periodTopY, each offset by
        // headerHeight minus container.transY.
        periodBottomY =
            paddingTop + pillarHelper.computeOffsetWithScale(startIndex) - container.transY

        periodTopY =
            paddingTop + pillarHelper.computeOffsetWithScale(endIndex) - container.transY

        // This centers a cap of height selectedIndex in a slot of height minSpacing. For example,
        // minSpacing 40 and selectedIndex 20 give mPadding 10, a cap from Y+10 to Y+30 centered on
        // Y+20, which is the same Y + minSpacing/2 where the fill ends.
        val mPadding = (pillarHelper.minSpacing-pillarHelper.selectedIndex)/2

        // zoomFactor serves as the band's left x, and zoomFactor + scrollOffset serves as its
        // right x.
        canvas.drawBitmap(
            periodTopBitmap,
            null,
            Rect(
                pillarHelper.zoomFactor.toInt(),
                periodTopY + mPadding,
                (pillarHelper.zoomFactor + pillarHelper.scrollOffset).toInt(),
                periodTopY + pillarHelper.selectedIndex + mPadding
            ),
            paint
        )

        canvas.drawBitmap(
            periodBottomBitmap,
            null,
            Rect(
                pillarHelper.zoomFactor.toInt(),
                periodBottomY + mPadding,
                (pillarHelper.zoomFactor + pillarHelper.scrollOffset).toInt(),
                periodBottomY + pillarHelper.selectedIndex + mPadding
            ),
            paint
        )

        // The fill and masks go into an offscreen layer so DST_OUT erases from the fill alone. The
        // caps drawn earlier lie below the layer and show through wherever the mask removed fill.
        val saveLayer = canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        paint.color = Color.parseColor("#6B50F8FF")
        canvas.drawRect(
            pillarHelper.zoomFactor,
            periodTopY + (pillarHelper.minSpacing /2f),
            pillarHelper.zoomFactor + pillarHelper.scrollOffset,
            periodBottomY + (pillarHelper.minSpacing /2f),
            paint
        )
        // Restores the color set in init before the paint is reused.
        paint.color = ResUtils.getColor(R.color.white)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        canvas.drawBitmap(
            periodMaskBitmap,
            null,
            Rect(
                pillarHelper.zoomFactor.toInt(),
                periodTopY + mPadding,
                (pillarHelper.zoomFactor + pillarHelper.scrollOffset).toInt(),
                periodTopY + pillarHelper.selectedIndex + mPadding
            ),
            paint
        )

        canvas.drawBitmap(
            periodMaskBitmap,
            null,
            Rect(
                pillarHelper.zoomFactor.toInt(),
                periodBottomY + mPadding,
                (pillarHelper.zoomFactor + pillarHelper.scrollOffset).toInt(),
                periodBottomY + pillarHelper.selectedIndex + mPadding
            ),
            paint
        )

        // Cleared so that the icons and later frames draw with this paint using normal blending.
        paint.xfermode = null
        canvas.restoreToCount(saveLayer)
    }

    fun drawPeriodIcons(
        canvas: Canvas
    ) {
        // Icons sit 10 px outside the band: iconWidth + 10 to the left of zoomFactor, or 10 to the
        // right of zoomFactor + scrollOffset.
        val left = (if (isStartLeft) {
            pillarHelper.zoomFactor - iconWidth - 10f
        } else {
            pillarHelper.zoomFactor + pillarHelper.scrollOffset + 10f
        }).toInt()

        // Each icon is vertically centered on Y + minSpacing/2, the line where the fill ends.
        val startTop = (periodBottomY + pillarHelper.minSpacing /2f - iconHeight / 2f).toInt()
        val startRight = left + iconWidth
        val startBottom = startTop + iconHeight

        val endTop = (periodTopY + pillarHelper.minSpacing /2f - iconHeight / 2f).toInt()
        val endBottom = endTop + iconHeight

        // 画开始icon
        canvas.drawBitmap(
            periodStartIcon,
            null,
            Rect(left, startTop, startRight, startBottom),
            paint
        )
        // 画结束icon
        if(endTime != null) {
            // Only a period with an end year gets an end icon, and it reuses the start icon's
            // horizontal span.
            canvas.drawBitmap(periodEndIcon, null, Rect(left, endTop, startRight, endBottom), paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 默认clip整个区域
        if (clipBounds == null || clipBounds == RectF(0f, 0f, oldw.toFloat(), oldh.toFloat())) {
            setClipRect(0f, 0f, w.toFloat(), h.toFloat())
        }
    }
}
