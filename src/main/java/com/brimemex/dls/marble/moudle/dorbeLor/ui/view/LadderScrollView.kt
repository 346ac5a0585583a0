/*
 * Shows a learning ladder as a vertically scrolling zigzag of step views, with the first step near
 * the bottom and later steps rising above it. setLadderInfo turns the server data into a flat
 * TimelineStep list: one start step, then each section's levels followed by its medal.
 * computeStepPositions gives every step logical x/y coordinates scaled to the view width, and
 * updateStepViews binds pooled LadderStepView children only to steps near the visible window.
 * currentY is the shared scroll offset: drags, flings, scrollToStep and animateScrollTo all move
 * it through setCurrentY, which clamps it, rebinds views and requests a layout in which onLayout
 * maps logical y to screen position. Positions depend on the measured width, so onMeasure
 * schedules a recompute whenever the size changes.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller

import androidx.core.view.children

import app.timeline7.TimelineStep

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo

import java.util.concurrent.LinkedBlockingQueue

import kotlin.math.abs
import kotlin.math.max

import popupwindow.CourseItemAdapter

/**
 * Scrolling is done by moving currentY and re-laying out children, not through the view's own
 * scroll position.
 */
class LadderScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    // 各尺寸相对普通步骤宽度的比例
    private val wideStepRatio = 1.0357143f
    /**
     * gapRatio is the smaller vertical rise used for the first level after a start or medal step;
     * rowHeightRatio is the rise for every other step; pairOffsetRatio is the horizontal overlap
     * between a wide step and the level next to it.
     */
    private val gapRatio = 0.4047619f
    private val pairOffsetRatio = 0.17857143f
    /**
     * Consecutive levels in a row overlap by halfStepRatio, so each one advances by normal minus
     * half a step width.
     */
    private val halfStepRatio = 0.1904762f
    private val normalStepRatio = 1.0f
    private val rowHeightRatio = 0.45238096f

    // 第一个步骤的起始纵坐标
    private var baseOffset: Float = R.dimen.dp_7.getDimen()

    // 以下尺寸在 computeStepPositions 中按控件宽度换算
    private var normalStepWidth = 0f
    private var rowHeight = 0f
    private var wideStepWidth = 0f
    private var gapWidth = 0f
    private var pairOffset = 0f
    private var halfStepWidth = 0f

    // 子 view 测量后的高度
    private var normalStepHeight = 0f
    private var startStepHeight = 0f

    /**
     * Scroll offset in the same px units as the logical y coordinates, kept within 0..maxScrollY
     * by setCurrentY; raising it moves the content down to reveal higher steps.
     */
    private var currentY = 0
    private var maxScrollY = 0

    private var ladderInfo: LadderInfo? = null

    // 整个步骤列表
    private val ladderStepList by lazy {
        ArrayList<TimelineStep>()
    }
    /**
     * Largest level count of any section; it fixes how many levels the widest row holds in the
     * width formula.
     */
    private var maxLevelCount = 0
    var ladderStepListener: CourseItemAdapter? = null

    // view 缓存实现复用
    private val stepViewCache by lazy {
        // Holds at most 24 detached views: offer drops any view beyond that, and poll returns null
        // when empty, so obtainStepView then builds a new one.
        LinkedBlockingQueue<LadderStepView>(24)
    }

    private val scroller by lazy {
        OverScroller(context)
    }

    private var animator: ValueAnimator? = null
    /**
     * True while the fling runnable is still stepping, which makes onInterceptTouchEvent take
     * every event away from children.
     */
    private var flinging = false
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Set once a move passes touch slop and cleared only by the next ACTION_DOWN.
     */
    private var isDragging = false

    private val gestureDetector = GestureDetector(
        context,
        object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                // After forceFinished, the posted fling runnable sees computeScrollOffset return
                // false on its next run, so a touch halts a fling and clears flinging; returning
                // true lets the detector receive the rest of the gesture.
                scroller.forceFinished(true)
                return true
            }

            override fun onShowPress(e: MotionEvent) {
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                performClick()
                return true
            }

            override fun onScroll(
                e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
            ): Boolean {
                // distanceY is positive when the finger moves up, so currentY drops; since
                // onLayout places steps from the bottom relative to currentY, the content follows
                // the finger.
                val targetY = currentY - distanceY.toInt()
                setCurrentY(targetY)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
            }

            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
            ): Boolean {
                // The fling starts at 0 with unbounded limits, so currY is only an offset added to
                // the position captured below; the range is enforced by setCurrentY's clamp, not
                // by the scroller.
                scroller.fling(
                    0, 0,
                    velocityX.toInt(), velocityY.toInt(),
                    Int.MIN_VALUE, Int.MAX_VALUE,
                    Int.MIN_VALUE, Int.MAX_VALUE
                )
                val lastY = currentY
                flinging = true
                // 每 10ms 根据 scroller 的偏移更新一次位置，直到惯性滚动结束
                post(object : Runnable {
                    override fun run() {
                        val go = scroller.computeScrollOffset()
                        setCurrentY(lastY + scroller.currY)
                        if (go) {
                            postDelayed(this, 10L)
                        } else {
                            flinging = false
                        }
                    }
                })
                return true
            }
        }, null, true
    )

    /**
     * The upper bound is applied before 0, so a negative maxScrollY resolves to 0: with maxScrollY
     * -50 and y 30 the result is 0. Views are rebound before requestLayout so onLayout sees the
     * new set.
     */
    private fun setCurrentY(y: Int) {
        var target = y
        if (target > maxScrollY) {
            target = maxScrollY
        }
        if (target < 0) {
            target = 0
        }
        currentY = target
        updateStepViews()
        requestLayout()
    }

    /**
     * 按之字形依次计算每个步骤的逻辑坐标，每经过一个勋章步骤前进方向反转一次
     */
    fun computeStepPositions() {
        // The divisor is the widest row in step units: start-to-first-level offset (wide minus
        // overlap), maxLevelCount-1 advances of normal minus half, last-level-to-medal offset,
        // then the medal's own width, so that row's medal ends at the right edge. With
        // maxLevelCount 3 the divisor is about 4.333, so a 1080 px view gets normal steps about
        // 249 px wide.
        val width = measuredWidth.toFloat()
        val normalStepSize = width / (wideStepRatio - pairOffsetRatio +
                (normalStepRatio - halfStepRatio) * (maxLevelCount - 1) +
                normalStepRatio - pairOffsetRatio + wideStepRatio)
        normalStepWidth = normalStepSize
        rowHeight = rowHeightRatio * normalStepSize
        wideStepWidth = wideStepRatio * normalStepSize
        gapWidth = gapRatio * normalStepSize
        pairOffset = pairOffsetRatio * normalStepSize
        halfStepWidth = normalStepSize * halfStepRatio

        // y grows upward from baseOffset; x starts at the left edge, so the start step sits at x
        // 0.
        var lastY = baseOffset
        var lastX = 0f
        // Forward rows move right and backward rows move left; a full backward row of
        // maxLevelCount levels brings its medal back to x 0.
        var forward = true
        ladderStepList.forEachIndexed { stepIndex, step ->
            if (step.type == 1) {
                if (step.attachedData is TimelineStep.StartStepData) {
                    // 起始步骤
                    step.mLogicPositionX = lastX
                    step.mLogicPositionY = lastY
                } else {
                    // 勋章步骤，之后前进方向反转
                    if (forward) {
                        // The medal overlaps the row's last level by pairOffset; going backward it
                        // is placed by its own wide width less that overlap.
                        step.mLogicPositionX = lastX + normalStepWidth - pairOffset
                        step.mLogicPositionY = lastY + rowHeight
                    } else {
                        step.mLogicPositionX = lastX + pairOffset - wideStepWidth
                        step.mLogicPositionY = lastY + rowHeight
                    }
                    step.forward = forward
                    forward = !forward
                }
            } else {
                // 普通的阶段步骤
                val levelInfo = (step.attachedData as TimelineStep.LevelStatusInfo)
                if (forward) {
                    // The first level of a row rises only gapWidth above the preceding start or
                    // medal step and is shifted by that wide step's width less pairOffset; later
                    // levels move by normalStepWidth - halfStepWidth and rowHeight.
                    if (levelInfo.levelNo == 1) {
                        // 前进第一步
                        step.mLogicPositionX = lastX + wideStepWidth - pairOffset
                        step.mLogicPositionY = lastY + gapWidth
                    } else {
                        // 普通步骤
                        step.mLogicPositionX = lastX + normalStepWidth - halfStepWidth
                        step.mLogicPositionY = lastY + rowHeight
                    }
                } else {
                    // Mirror of the forward moves: the left edge shifts left by the level's own
                    // width less the overlap.
                    if (levelInfo.levelNo == 1) {
                        // 后退第一步
                        step.mLogicPositionX = lastX + pairOffset - normalStepWidth
                        step.mLogicPositionY = lastY + gapWidth
                    } else {
                        // 普通步骤
                        step.mLogicPositionX = lastX + halfStepWidth - normalStepWidth
                        step.mLogicPositionY = lastY + rowHeight
                    }
                }
                step.forward = forward
            }
            // Earlier steps get higher z values, from the list size down to 1 for the last step.
            step.mLogicPositionZ = ladderStepList.size - stepIndex
            lastX = step.mLogicPositionX
            lastY = step.mLogicPositionY
        }
        // Lets the highest step rest about a third of the height above the bottom; short ladders
        // give a negative value.
        this.maxScrollY = lastY.toInt() - measuredHeight / 3
    }

    fun updateStepViews() {
        val currentScrollTop = currentY
        val currentScrollBottom = currentScrollTop + measuredHeight
        for (ladderStep in ladderStepList) {
            val stepY = ladderStep.mLogicPositionY
            val fixStepHeight = if (ladderStep.type == 1) {
                startStepHeight
            } else {
                normalStepHeight
            }
            // A step stays bound while stepY < currentY + height and stepY + margin > currentY -
            // its measured height, the margin being gapWidth for type 1 and rowHeight for levels;
            // e.g. currentY 500, level height 200 and rowHeight 110 keep levels with y above 190.
            if (stepY + (if (ladderStep.type == 1) {
                    gapWidth
                } else {
                    rowHeight
                }) > currentScrollTop - fixStepHeight && stepY < currentScrollBottom) {
                // Steps that already have a view keep it, so scrolling only touches steps entering
                // or leaving the window.
                if (ladderStep.attachedView == null) {
                    val stepView = obtainStepView()
                    // A pooled view was removed before caching, so it normally has no parent and
                    // is appended again; its layout params width is overridden by measureChildren
                    // anyway.
                    if (stepView.parent == null) {
                        val layoutParams = stepView.layoutParams ?: createLayoutParams()
                        addView(stepView, -1, layoutParams)
                    }
                    stepView.bindStep(ladderStep, ladderStepListener)
                    ladderStep.attachedView = stepView
                }
            } else {
                // The view is reset after offer even when the full cache drops it.
                if (ladderStep.attachedView != null) {
                    val oldView = ladderStep.attachedView
                    ladderStep.attachedView = null
                    if (oldView!!.parent == this) {
                        removeView(oldView)
                    }
                    if (oldView is LadderStepView) {
                        stepViewCache.offer(oldView)
                        oldView.reset()
                    }
                }
            }
        }
    }

    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
     */
    fun createLayoutParams(): LayoutParams {
        return LayoutParams(-1, -2)
    }

    /**
     * Type 1 steps (start and medals) get wideStepWidth and all others normalStepWidth, both
     * exact, with height capped by this view; the last measured height of each kind feeds the
     * visibility margin in updateStepViews.
     */
    override fun measureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (child in children) {
            if (child is LadderStepView) {
                val ladderStep = child.mLadderStep
                if (ladderStep != null && ladderStep.type == 1) {
                    child.measure(
                        MeasureSpec.makeMeasureSpec(wideStepWidth.toInt(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
                    )
                    val childMeasureHeight = child.measuredHeight
                    startStepHeight = childMeasureHeight.toFloat()
                } else {
                    child.measure(
                        MeasureSpec.makeMeasureSpec(normalStepWidth.toInt(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
                    )
                    val childMeasureHeight = child.measuredHeight
                    normalStepHeight = childMeasureHeight.toFloat()
                }
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * Posted so the recompute runs after the current measure pass has stored the new size.
     */
    fun scheduleRelayout() {
        // 只有在已经设置了数据的情况下才进行后续的布局
        if (ladderInfo != null) {
            this@LadderScrollView.post {
                computeStepPositions()
                updateStepViews()
                requestLayout()
            }
        }
    }

    /**
     * 手指滑动超过阈值或正在惯性滚动时拦截事件，由自身处理滑动
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if ((abs(event.x - touchDownX) > ViewConfiguration.get(context).scaledTouchSlop ||
                            abs(event.y - touchDownY) > ViewConfiguration.get(context).scaledTouchSlop)) {
                    isDragging = true
                    val newEvent = MotionEvent.obtain(event)
                    newEvent.action = MotionEvent.ACTION_DOWN
                    // The copied event is turned into a DOWN so the gesture detector starts here,
                    // because the real ACTION_DOWN went to a child; onDown also stops any fling.
                    onTouchEvent(newEvent)
                }
            }
        }
        // Returning true sends the rest of the gesture to onTouchEvent and cancels it for the
        // touched child; during a fling even a fresh DOWN is taken.
        return super.onInterceptTouchEvent(event) || flinging || isDragging
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val currentYBottom = currentY + measuredHeight
        for (child in children) {
            if (child is LadderStepView) {
                val mLadderStep = child.mLadderStep
                if (mLadderStep != null) {
                    val toLeft = mLadderStep.mLogicPositionX.toInt()
                    // With height 1000 and currentY 0, a 200 px step at y 21 gets top 779, just
                    // above the bottom; raising currentY by 300 moves it to 1079, off screen,
                    // while higher steps come down.
                    val toTop = currentYBottom - mLadderStep.mLogicPositionY.toInt() - child.measuredHeight
                    child.layout(toLeft, toTop, toLeft + child.measuredWidth, toTop + child.measuredHeight)
                }
            } else {
                // Non-step children are pinned to the top-left corner.
                child.layout(0, 0, child.measuredWidth, child.measuredHeight)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val lastMeasuredWidth = measuredWidth
        val lastMeasuredHeight = measuredHeight
        // With a desired size of 0, only an EXACTLY spec yields a non-zero dimension; AT_MOST and
        // UNSPECIFIED resolve to 0.
        val measuredWidth = resolveSize(0, widthMeasureSpec)
        val measuredHeight = resolveSize(0, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
        if (this.measuredWidth != lastMeasuredWidth || this.measuredHeight != lastMeasuredHeight) {
            scheduleRelayout()
        }
        // Children are measured with the step widths already computed, which stay from the
        // previous size until the posted recompute runs and asks for another layout.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    fun obtainStepView(): LadderStepView {
        return stepViewCache.poll() ?: LadderStepView(context)
    }

    /**
     * 让指定阶段的勋章跳动
     */
    fun refreshStep(stageNo: Int, stageSectionNo: Int) {
        // Takes the first medal of that stage and section; the bounce plays only when the medal
        // currently has a bound view, otherwise nothing happens.
        val certificateStep = ladderStepList.find {
            if (it.attachedData is TimelineStep.CertificateMedalInfo) {
                val info = it.attachedData as TimelineStep.CertificateMedalInfo
                info.stageNo == stageNo && info.stageSectionNo == stageSectionNo
            } else {
                false
            }
        } ?: return
        certificateStep.attachedView?.let {
            (it as? LadderStepView)?.playMedalBounce()
        }
    }

    /**
     * 核心代码，翻译服务器信息到逻辑步骤中
     */
    fun setLadderInfo(ladderInfo: LadderInfo) {
        // Order matters: steps must exist before positions are computed, and positions before
        // views are bound. Before the first measure the width is 0, so every step lands at x 0 and
        // y baseOffset until onMeasure sees the new size and schedules a recompute.
        this.ladderInfo = ladderInfo
        rebuildLadderSteps()
        computeStepPositions()
        updateStepViews()
        requestLayout()
    }

    fun rebuildLadderSteps() {
        // 重置view状态
        ladderStepList.forEach {
            val attachedView = it.attachedView
            if (attachedView != null) {
                if (attachedView.parent == this) {
                    removeView(attachedView)
                }
                if (attachedView is LadderStepView) {
                    stepViewCache.offer(attachedView)
                    attachedView.reset()
                }
            }
        }
        ladderStepList.clear()
        maxLevelCount = 0
        // 第一步是起始步骤
        ladderStepList += TimelineStep().apply {
            this.type = 1
            this.attachedData = TimelineStep.STEP_DATA_START
        }
        ladderInfo?.let {
            // 遍历所有阶段
            it.sectionList?.forEach { sectionInfo ->
                if (!sectionInfo.levelList.isNullOrEmpty()) {
                    // 遍历所有小节
                    sectionInfo.levelList.forEachIndexed { index, sectionLevel ->
                        ladderStepList += TimelineStep().apply {
                            this.type = 0
                            this.attachedData = TimelineStep.LevelStatusInfo().apply {
                                this.ladderId = ladderInfo?.ladderId ?: 0L
                                this.stageNo = sectionInfo.stageNo
                                this.stageSectionNo = sectionInfo.stageSectionNo
                                // levelNo is 1-based within its section; computeStepPositions uses
                                // 1 to detect the first level of a row.
                                this.levelNo = index + 1
                                this.boxStatus = sectionLevel.boxStatus
                                this.toast = sectionLevel.toast
                                this.update = sectionLevel.isUpdateRemindFlag
                                // Only the level matching all three latest-learn fields is marked.
                                this.latestLearn = this.stageNo == ladderInfo?.latestLearnStageNo
                                        && this.stageSectionNo == ladderInfo?.latestLearnStageSectionNo
                                        && this.levelNo == ladderInfo?.latestLearnSectionLevel
                            }
                        }
                    }
                    maxLevelCount = max(maxLevelCount, sectionInfo.levelList.size)
                    // 结尾的阶段是荣誉勋章
                    ladderStepList += TimelineStep().apply {
                        this.type = 1
                        this.attachedData = TimelineStep.CertificateMedalInfo().apply {
                            this.ladderId = ladderInfo?.ladderId ?: 0L
                            this.linkUrl = sectionInfo.linkUrl
                            this.promptText = sectionInfo.promptText
                            this.medalStatus = sectionInfo.medalStatus
                            this.medalImage = sectionInfo.medalImage
                            this.stageNo = sectionInfo.stageNo
                            this.stageSectionNo = sectionInfo.stageSectionNo
                            this.starNum = sectionInfo.starNum
                            this.certificateId = sectionInfo.certificateId
                            this.hasCertificate = sectionInfo.hasCertificate
                            this.certificateStatus = sectionInfo.certificateStatus
                            this.certificatePromptText = sectionInfo.certificatePromptText
                        }
                    }
                }
            }
        }
    }

    /**
     * 滚动到指定阶段/勋章位置
     * @param stageNo 阶段号
     * @param stageSectionNo 小节号
     * @param levelNo 关卡号，0 表示定位到当前阶段的勋章
     * @param smooth 是否平滑滚动，默认 true
     * @param onEnd 滚动结束回调
     */
    fun scrollToStep(
        stageNo: Int,
        stageSectionNo: Int,
        levelNo: Int,
        smooth: Boolean = true,
        onEnd: (() -> Unit)? = null
    ) {
        val isMedal = levelNo == 0
        // When no step matches, the call returns without invoking onEnd.
        val target = ladderStepList.find { step ->
            val data = step.attachedData
            when {
                isMedal && data is TimelineStep.CertificateMedalInfo ->
                    data.stageNo == stageNo && data.stageSectionNo == stageSectionNo
                !isMedal && data is TimelineStep.LevelStatusInfo ->
                    data.stageNo == stageNo && data.stageSectionNo == stageSectionNo &&
                            data.levelNo == levelNo
                else -> false
            }
        } ?: return
        // 让目标 step 位于距底部约三分之一高度处
        val targetY = target.mLogicPositionY.toInt() - measuredHeight / 3
        // A target inside the first screen needs no scroll when already at the top, so onEnd runs
        // at once. Targets past maxScrollY or below 0 are clamped by setCurrentY.
        if (targetY <= 0 && currentY <= 0) {
            onEnd?.invoke()
            return
        }
        if (smooth) {
            animateScrollTo(targetY, onEnd)
        } else {
            setCurrentY(targetY)
            requestLayout()
            onEnd?.invoke()
        }
    }

    /**
     * 创建滑动动画，会先取消上一次的动画
     */
    fun animateScrollTo(targetY: Int, onEnd: (() -> Unit)? = null) {
        // ValueAnimator.cancel also reports onAnimationEnd, so an earlier scroll still running has
        // its onEnd invoked.
        animator?.cancel()
        // targetY is not clamped here; each frame goes through setCurrentY, so a target past
        // maxScrollY stops at the bound early while onEnd still waits the full 300 ms.
        animator = ValueAnimator.ofInt(currentY, targetY).apply {
            duration = 300L
            addUpdateListener { anim ->
                setCurrentY(anim.animatedValue as Int)
                requestLayout()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) { onEnd?.invoke() }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }
}
