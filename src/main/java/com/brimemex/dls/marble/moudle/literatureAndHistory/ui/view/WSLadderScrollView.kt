/*
 * Lays out a vertical ladder of steps: one start step, then each stage's level steps followed by
 * its medal step, and an optional next step. The steps zigzag from the bottom of the view upward.
 * Data flows through rebuildStepList, which builds the step list, then computeStepPositions, which
 * gives each step logical X/Y coordinates scaled to the view width. updateStepViews then attaches
 * pooled LadderStepView children only to steps near the viewport, and onLayout maps logical Y to
 * screen Y using the scroll offset currentY. Dragging, flinging and scrollToStep all move the view
 * through setCurrentY, which clamps the offset and repeats the attach and layout steps.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view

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
import com.brimemex.dls.marble.R
import app.learning.LadderPlanInfo
import app.timeline7.TimelineStep
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.LadderStepView
import popupwindow.CourseItemAdapter
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.abs

/**
 * ViewGroup that positions step views itself rather than scrolling its content. Children are
 * added, removed and pooled as currentY changes, and each child's place comes from its bound
 * step's logical position.
 */
@Suppress("UNUSED")
class WSLadderScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Non-null only after setLadderInfo; postRelayout does nothing while it is null, and
     * rebuildStepList reads it to fill the level and next steps.
     */
    @JvmField var ladderInfo: LadderPlanInfo? = null
    /**
     * Handed to every step view in bindStep, so views bound before a change keep the old listener
     * until they are rebound.
     */
    var ladderStepListener: CourseItemAdapter? = null

    // =============================
    // 数据结构
    // =============================

    private val ladderStepList: ArrayList<TimelineStep> by lazy { arrayListOf() }
    /**
     * Longest levelList among the stages that have levels; computeStepPositions uses it to size
     * one horizontal row to the view width.
     */
    private var maxLevelCount = 0

    // =============================
    // 排版缩放比（基于 startStep 宽度）
    // =============================
    private val columnWidthRatio = 1f
    private val levelWidthRatio = 0.45238096f
    /**
     * leftRatio equals rightRatio and levelWidthRatio equals levelHeightRatio, so every level and
     * medal step moves sideways by about 0.8095 × scaleFactor and up by about 0.4524 × scaleFactor
     * from the step before it.
     */
    private val leftRatio = 0.19047619f
    private val rightRatio = 0.19047619f
    private val columnSpacingRatio = 1f
    private val levelHeightRatio = 0.45238096f
    /**
     * The next step is wider than a column, so when the row runs backward it is shifted left by
     * nextWidth and not by one column width.
     */
    private val nextRatio = 1.3690476f

    /**
     * Stays 0 until computeStepPositions runs after a measure with nonzero width; until then level
     * children are measured at width 0.
     */
    private var scaleFactor = 0f // 单元格宽度

    private var stepHeight = 0f
    /**
     * Set from the last measured level child, and also used by updateStepViews as the margin below
     * the viewport for level and next steps.
     */
    private var levelViewHeight = 0f

    private var startStepWidth = 0f
    private var levelWidth = 0f

    /**
     * Measured from type-1 children, which include medal steps as well as the start step because
     * both types have the value 1.
     */
    private var startViewHeight = 0f

    private var leftOffset = 0f
    private var rightOffset = 0f
    /**
     * Logical Y of the start step, so even the bottom step sits this far above the bottom edge
     * when currentY is 0.
     */
    private var baseY = R.dimen.dp_7.getDimen().toFloat()

    private var nextWidth = 0f

    // =============================
    // View 复用
    // =============================
    private val stepViewCache: LinkedBlockingQueue<LadderStepView> by lazy {
        // Bounded pool; once it holds 24 views, offer refuses further views and they are not kept
        // for reuse.
        LinkedBlockingQueue(24)
    }

    // =============================
    // 滚动控制
    // =============================
    private var maxScrollY = 0
    /**
     * Scroll offset in logical units: 0 shows the start step at the bottom, and larger values
     * reveal steps higher up the ladder.
     */
    private var currentY = 0
    /**
     * Set by onInterceptTouchEvent once a move passes the touch slop, so later events of that
     * gesture go to this view instead of the children.
     */
    private var isMoving = false

    private var downY = 0f
    private var downX = 0f

    private var scrollAnimator: ValueAnimator? = null

    // #region 滚动与触摸
    private val scroller by lazy { OverScroller(context) } // 滚动控制器
    /**
     * True while the fling polling runnable is running; onInterceptTouchEvent uses it so a touch
     * during a fling goes to the scroller and does not reach a child.
     */
    private var isFlinging = false

    private val gestureDetector = GestureDetector(
        context,
        object : GestureDetector.OnGestureListener {

            override fun onDown(e: MotionEvent): Boolean {
                // Stopping the scroller makes computeScrollOffset report finished, so a running
                // fling loop applies one last position and clears isFlinging.
                scroller.forceFinished(true)
                return true
            }

            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent,
                velocityX: Float, velocityY: Float
            ): Boolean {
                // The fling starts at origin 0 with no bounds, so scroller.currY is a relative
                // distance; setCurrentY does the clamping against maxScrollY.
                scroller.fling(
                    0, 0,
                    velocityX.toInt(), velocityY.toInt(),
                    Int.MIN_VALUE, Int.MAX_VALUE,
                    Int.MIN_VALUE, Int.MAX_VALUE
                )
                // Captured once, so each polled scroller offset is added to the position the fling
                // started from and not to the moving currentY.
                val initialY = this@WSLadderScrollView.currentY
                this@WSLadderScrollView.isFlinging = true
                // 持续读取 Scroller 的位置，直到惯性滚动结束
                post(object : Runnable {
                    override fun run() {
                        val computed = scroller.computeScrollOffset()
                        setCurrentY(initialY + scroller.currY)
                        if (computed) {
                            // Re-posts itself every 10 ms until the scroller finishes, applying
                            // each new position through setCurrentY.
                            postDelayed(this, 10)
                        } else {
                            isFlinging = false
                        }
                    }
                })
                return true
            }

            override fun onScroll(
                e1: MotionEvent?, e2: MotionEvent,
                distanceX: Float, distanceY: Float
            ): Boolean {
                // distanceY is positive when the finger moves up. Subtracting it lowers currentY,
                // so the ladder, which grows upward, follows the finger.
                setCurrentY(this@WSLadderScrollView.currentY - distanceY.toInt())
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A tap that reaches this view's own touch handling counts as a click on the whole
                // ladder view.
                performClick()
                return true
            }

            override fun onLongPress(e: MotionEvent) {}

            override fun onShowPress(e: MotionEvent) {}
        },
        null,
        true
    )

    // #endregion

    /**
     * 计算所有步骤的逻辑位置（world-space）
     */
    private fun computeStepPositions() {

        // 重新计算缩放比
        scaleFactor = measuredWidth / (
                columnWidthRatio - leftRatio + (columnSpacingRatio - rightRatio) * (maxLevelCount - 1)
                        + columnSpacingRatio - leftRatio + columnWidthRatio)
        // The divisor above is the logical width of the widest forward row: start column,
        // maxLevelCount level advances, one medal advance, plus one more column. With 4 levels
        // that is 0.8095 × 5 + 1 ≈ 5.048, so a 1080-px width gives scaleFactor ≈ 214.
        stepHeight = scaleFactor * levelHeightRatio
        startStepWidth = scaleFactor * columnWidthRatio
        levelWidth = scaleFactor * levelWidthRatio
        leftOffset = scaleFactor * leftRatio
        rightOffset = scaleFactor * rightRatio
        nextWidth = scaleFactor * nextRatio

        // Running anchor. Every step's position is an offset from the step placed just before it,
        // so list order decides the whole path.
        var stepX = 0f
        var stepY = baseY
        // Horizontal direction of the current stage. Only a medal step flips it, so each stage
        // runs the opposite way from the one before.
        var isForward = true

        ladderStepList.forEachIndexed { index, step ->
            if (step.type == TYPE_START || step.type == TYPE_NEXT) {
                // Start and next steps also have type 1 or 2, so this branch tells the start,
                // medal and next steps apart by the class of attachedData.
                val stepInfo = step.attachedData
                if (stepInfo is TimelineStep.StartStepData) {
                    step.mLogicPositionX = stepX
                    step.mLogicPositionY = stepY
                } else if (stepInfo is TimelineStep.CertificateMedalInfo) {
                    if (isForward) {
                        step.mLogicPositionX = stepX + scaleFactor - leftOffset
                        step.mLogicPositionY = stepY + stepHeight
                    } else {
                        step.mLogicPositionX = stepX + leftOffset - startStepWidth
                        step.mLogicPositionY = stepY + stepHeight
                    }
                    step.forward = isForward
                    // The medal keeps its stage's direction and then flips it for the following
                    // stage's levels.
                    isForward = !isForward
                } else if (stepInfo is TimelineStep.NextStepInfo) {
                    if (isForward) {
                        step.mLogicPositionX = stepX + startStepWidth - leftOffset
                        step.mLogicPositionY = stepY + levelWidth
                    } else {
                        // Shifted left by nextWidth so the wider next view ends near the previous
                        // step when the row runs backward.
                        step.mLogicPositionX = stepX + leftOffset - nextWidth
                        step.mLogicPositionY = stepY + levelWidth
                    }
                    step.forward = isForward
                }
            } else {
                // Every step whose type is not 1 or 2 is a level step, built with LevelStatusInfo
                // data in rebuildStepList.
                val stepInfo =
                    step.attachedData as TimelineStep.LevelStatusInfo
                if (isForward) {
                    // The first level of a stage steps off the previous medal or start step; later
                    // levels step off the previous level.
                    if (stepInfo.levelNo == 1) {
                        step.mLogicPositionX = stepX + startStepWidth - leftOffset
                        step.mLogicPositionY = stepY + levelWidth
                    } else {
                        step.mLogicPositionX = stepX + scaleFactor - rightOffset
                        step.mLogicPositionY = stepY + stepHeight
                    }
                } else {
                    if (stepInfo.levelNo == 1) {
                        step.mLogicPositionX = stepX + leftOffset - scaleFactor
                        step.mLogicPositionY = stepY + levelWidth
                    } else {
                        step.mLogicPositionX = stepX + rightOffset - scaleFactor
                        step.mLogicPositionY = stepY + stepHeight
                    }
                }
                step.forward = isForward
            }
            // Decreasing value, so the start step gets the list size and the last step gets 1.
            step.mLogicPositionZ = ladderStepList.size - index
            stepX = step.mLogicPositionX
            stepY = step.mLogicPositionY
        }

        // Highest scroll offset, which leaves the topmost step about half the view height above
        // the bottom. It is negative when the ladder is shorter than half the view, and
        // setCurrentY then holds currentY at 0.
        maxScrollY = stepY.toInt() - measuredHeight / 2
    }

    /**
     * View 复用（只保留视口附近的 Step）
     */
    fun updateStepViews() {
        // Window in logical coordinates: a step at logical Y is drawn on screen at (currentY +
        // measuredHeight − Y), counted from the top.
        val visibleTop = currentY
        val visibleBottom = currentY + measuredHeight

        ladderStepList.forEach { step ->
            val top = step.mLogicPositionY
            val bottom =
                if (step.type == TYPE_START || step.type == TYPE_NEXT) {
                    step.mLogicPositionY + levelWidth
                } else {
                    step.mLogicPositionY + stepHeight
                }
            // Start and medal steps use the type-1 height; level and next steps both use
            // levelViewHeight.
            val height = if (step.type == TYPE_START) startViewHeight else levelViewHeight
            // The window is widened below by the view height. For example, with currentY 300,
            // height 150 and a step from Y 120 to 217, 217 > 150 counts the step as visible, so
            // views attach before they scroll into sight.
            val visible = bottom > visibleTop - height && top < visibleBottom
            if (visible) {
                // 需要显示
                if (step.attachedView == null) {
                    val view = obtainStepView()
                    // A pooled view that was removed earlier has no parent and is added again; its
                    // layoutParams are reused when present.
                    if (view.parent == null) {
                        var layoutParams = view.layoutParams
                        if (layoutParams == null) {
                            layoutParams = createLayoutParams()
                        }
                        // Index −1 appends, so child order is attach order and not step order.
                        addView(view, -1, layoutParams)
                    }
                    view.bindStep(step, ladderStepListener)
                    step.attachedView = view
                }
            } else {
                // 回收
                step.attachedView?.let { attached ->
                    step.attachedView = null
                    // The view is removed before it is pooled so that obtainStepView can add it
                    // again without a second parent.
                    if (attached.parent == this) {
                        removeView(attached)
                    }
                    if (attached is LadderStepView) {
                        // Only LadderStepView instances are pooled; reset runs after the offer,
                        // even when a full pool refuses the view.
                        stepViewCache.offer(attached)
                        attached.reset()
                    }
                }
            }
        }
    }

    private fun createLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Sizes children from scaleFactor and not from the incoming specs: widths are exact, and
     * heights may reach the whole view height.
     */
    override fun measureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        for (child in children) {
            if (child is LadderStepView) {
                val stepView = child.mLadderStep
                // A child with no bound step matches no branch and is not measured.
                when (stepView?.type) {
                    TYPE_LEVEL -> {
                        child.measure(
                            MeasureSpec.makeMeasureSpec(
                                scaleFactor.toInt(),
                                MeasureSpec.EXACTLY
                            ),
                            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
                        )
                        // Each measured level child overwrites this value, so the last one wins.
                        levelViewHeight = child.measuredHeight.toFloat()
                    }

                    TYPE_START -> {
                        child.measure(
                            MeasureSpec.makeMeasureSpec(
                                startStepWidth.toInt(),
                                MeasureSpec.EXACTLY
                            ),
                            MeasureSpec.makeMeasureSpec(
                                measuredHeight,
                                MeasureSpec.AT_MOST
                            )
                        )
                        // This branch also measures medal children, since TYPE_CERTIFICATE_MEDAL
                        // equals TYPE_START.
                        startViewHeight = child.measuredHeight.toFloat()
                    }

                    TYPE_NEXT -> {
                        child.measure(
                            MeasureSpec.makeMeasureSpec(
                                nextWidth.toInt(),
                                MeasureSpec.EXACTLY
                            ),
                            MeasureSpec.makeMeasureSpec(
                                measuredHeight,
                                MeasureSpec.AT_MOST
                            )
                        )
                    }
                }
            } else {
                // Children added from outside, for example from XML, use the standard measure and
                // are placed at the origin in onLayout.
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * Posted so the new positions and requestLayout run after the current measure pass instead of
     * inside onMeasure.
     */
    private fun postRelayout() {
        ladderInfo?.let {
            post {
                computeStepPositions()
                updateStepViews()
                requestLayout()
            }
        }
    }

    /**
     * 处理滑动冲突
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // A child gets the touch first. This only watches DOWN and MOVE until the gesture turns
        // into a drag.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                isMoving = false
            }

            MotionEvent.ACTION_MOVE -> {
                // A move past the slop on either axis counts as a drag, including sideways moves.
                if (abs(event.x - downX) > ViewConfiguration.get(context).scaledTouchSlop
                    || abs(event.y - downY) > ViewConfiguration.get(context).scaledTouchSlop
                ) {
                    isMoving = true
                    // The gesture detector never saw the real DOWN, because a child took it. This
                    // copy, with its action changed to DOWN, starts tracking at the current point.
                    val motionEvent = MotionEvent.obtain(event)
                    motionEvent.action = MotionEvent.ACTION_DOWN
                    onTouchEvent(motionEvent)
                }
            }
        }
        // Once this returns true, the rest of the gesture goes straight to onTouchEvent, so the
        // synthetic DOWN is sent only once per gesture.
        return (super.onInterceptTouchEvent(event) || isFlinging || isMoving)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // Screen Y of logical 0. Logical Y grows upward, so a larger currentY pushes every step
        // further down the screen.
        val top = currentY + measuredHeight

        for (child in children) {

            // 放置child
            if (child is LadderStepView) {
                val ladderStep = child.mLadderStep
                if (ladderStep != null) {
                    val childLeft = ladderStep.mLogicPositionX.toInt()
                    // The bottom edge sits at the step's logical Y. For example, with currentY
                    // 200, height 1600, Y 500 and child height 150, the child spans from 1150 to
                    // 1300.
                    val childTop =
                        top - ladderStep.mLogicPositionY.toInt() - child.measuredHeight
                    child.layout(
                        childLeft,
                        childTop,
                        childLeft + child.measuredWidth,
                        childTop + child.measuredHeight
                    )
                }
            } else {
                // Children other than step views are pinned at the top-left and do not scroll.
                child.layout(0, 0, child.measuredWidth, child.measuredHeight)
            }

        }
    }

    /**
     * resolveSize(0, spec) takes the exact size from an EXACTLY spec and 0 otherwise, so the view
     * needs a fixed or match-parent size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val oldWidth = measuredWidth
        val oldHeight = measuredHeight
        val measuredWidth = resolveSize(0, widthMeasureSpec)
        val measuredHeight = resolveSize(0, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
        // Positions depend on width and height, so only a size change queues a recompute; other
        // measure passes reuse the current positions.
        if (this.measuredWidth != oldWidth || this.measuredHeight != oldHeight) {
            postRelayout()
        }
        // Runs after setMeasuredDimension because the child heights are capped at measuredHeight.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // All touch handling goes through the gesture detector, which calls setCurrentY or
        // performClick.
        return gestureDetector.onTouchEvent(event)
    }

    private fun obtainStepView(): LadderStepView {
        // A pooled view comes first; a new WSLadderStepView is created only when the pool is
        // empty.
        return stepViewCache.poll() ?: WSLadderStepView(context)
    }

    /**
     * 设置天梯信息并重建步骤
     */
    fun setLadderInfo(info: LadderPlanInfo) {
        // The order matters: positions need the new list, and visibility needs the new positions.
        ladderInfo = info
        rebuildStepList()
        computeStepPositions()
        updateStepViews()
        requestLayout()
    }

    /**
     * 构建 LadderStepList
     */
    private fun rebuildStepList() {

        // 回收旧view
        ladderStepList.forEach { step ->
            val view = step.attachedView
            // Old views are detached and pooled before clear(), since the steps that held them are
            // dropped.
            if (view != null) {
                if (view.parent == this) {
                    removeView(view)
                }
                if (view is LadderStepView) {
                    stepViewCache.offer(view)
                    view.reset()
                }
            }
        }

        // maxLevelCount is reset here, so the scale is based only on the new data.
        ladderStepList.clear()
        maxLevelCount = 0

        // 开始步骤
        ladderStepList += TimelineStep().apply {
            // The start step is always present, even when info has no sections.
            type = TYPE_START
            attachedData = TimelineStep.STEP_DATA_START
        }

        // When sectionList is null only the start step is built; the next step is checked inside
        // this block, so it is skipped too.
        ladderInfo?.let { info ->
            info.sectionList?.let { stages ->
                stages.forEach { stageInfo ->
                    stageInfo.levelList?.let { levelList ->
                        if (levelList.isNotEmpty()) {
                            // A stage with a null or empty levelList adds neither levels nor a
                            // medal.
                            levelList.forEachIndexed { index: Int, levelInfo: LadderInfo.SectionList.LevelList ->
                                // 关卡步骤
                                ladderStepList += TimelineStep().apply {
                                    type = TYPE_LEVEL
                                    attachedData = TimelineStep.LevelStatusInfo().apply {
                                        ladderId = ladderInfo?.ladderId ?: 0L
                                        stageNo = stageInfo.stageNo
                                        stageSectionNo = stageInfo.stageSectionNo
                                        // Numbered by position within the stage's list starting at
                                        // 1, not taken from the data; scrollToStep matches on this
                                        // number.
                                        levelNo = index + 1
                                        boxStatus = levelInfo.boxStatus
                                        toast = levelInfo.toast
                                        update = levelInfo.isUpdateRemindFlag
                                    }
                                }
                            }
                            // For example, stages with 3, 5 and 2 levels give maxLevelCount 5, so
                            // every row is scaled to fit five levels.
                            maxLevelCount = maxOf(maxLevelCount, levelList.size)
                            // 勋章步骤
                            ladderStepList += TimelineStep().apply {
                                // The medal's type value is 1, so later type checks treat it like
                                // the start step.
                                type = TYPE_CERTIFICATE_MEDAL
                                attachedData = TimelineStep.CertificateMedalInfo().apply {
                                    linkUrl = stageInfo.linkUrl
                                    promptText = stageInfo.promptText
                                    medalStatus = stageInfo.medalStatus
                                    medalImage = stageInfo.medalImage
                                    stageNo = stageInfo.stageNo
                                    stageSectionNo = stageInfo.stageSectionNo
                                    starNum = stageInfo.starNum
                                }
                            }
                        }
                    }
                }
                // The next step is added only when nextLinkUrl is neither null nor empty, and it
                // is always the last step.
                info.nextLinkUrl.let {
                    if (!it.isNullOrEmpty()) {
                        // 下一个关卡步骤
                        ladderStepList += TimelineStep().apply {
                            type = TYPE_NEXT
                            attachedData = TimelineStep.NextStepInfo().apply {
                                nextImageUrl = ladderInfo?.nextImageUrl
                                nextLinkUrl = ladderInfo?.nextLinkUrl
                                nextTitle = ladderInfo?.nextTitle
                                nextHasPrivilege = ladderInfo?.isNextHasPrivilege ?: false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Goes through setCurrentY, so the views and layout update at once and a running fling or
     * animation can still move the view afterwards.
     */
    fun resetScroll() {
        setCurrentY(0)
    }

    /**
     * 设置滚动位置
     */
    private fun setCurrentY(t: Int) {
        // The result is within [0, maxScrollY], or 0 when maxScrollY is negative.
        currentY = when {
            t > maxScrollY -> maxOf(maxScrollY, 0)
            t < 0 -> 0
            else -> t
        }
        // Each offset change rebinds the views in the window before layout, so the views needed
        // are attached when onLayout runs.
        updateStepViews()
        requestLayout()
    }

    /**
     * 跳转到指定关卡，可带动画效果
     * levelNo 为 0 时定位到该阶段的勋章步骤
     */
    fun scrollToStep(stageNo: Int,
                     stageSectionNo: Int,
                     levelNo: Int,
                     animate: Boolean = true,
                     onScrollFinished: (() -> Unit)? = null) {
        // Takes the first matching step. When none matches, it returns without calling
        // onScrollFinished.
        val target = ladderStepList.firstOrNull {
            if (levelNo == 0) {
                it.attachedData is TimelineStep.CertificateMedalInfo
                        && (it.attachedData as? TimelineStep.CertificateMedalInfo)?.stageNo == stageNo
                        && (it.attachedData as? TimelineStep.CertificateMedalInfo)?.stageSectionNo == stageSectionNo
            } else {
                it.attachedData is TimelineStep.LevelStatusInfo
                        && (it.attachedData as? TimelineStep.LevelStatusInfo)?.stageNo == stageNo
                        && (it.attachedData as? TimelineStep.LevelStatusInfo)?.stageSectionNo == stageSectionNo
                        && (it.attachedData as? TimelineStep.LevelStatusInfo)?.levelNo == levelNo

            }
        } ?: return

        // Places the target's bottom edge one third of the height above the view's bottom. For
        // example, with Y 2000 and height 1500, the target offset is 1500 and the bottom edge
        // lands at screen Y 1000, unless maxScrollY clamps it.
        val targetScrollY = target.mLogicPositionY.toInt() - measuredHeight / 3

        // A target near the bottom finishes at once without moving when the view is already at the
        // top; otherwise it scrolls back, and setCurrentY clamps a negative target to 0.
        if (targetScrollY <= 0 && currentY <= 0) {
            onScrollFinished?.invoke()
            return
        }

        // The non-animated path calls the callback at once; the animated path calls it when the
        // animator ends.
        if (animate) {
            animateScrollTo(targetScrollY, onScrollFinished)
        } else {
            // The target is clamped inside setCurrentY, so the callback runs even if the target
            // offset could not be reached.
            setCurrentY(targetScrollY)
            requestLayout()
            onScrollFinished?.invoke()
        }
    }

    // ---------------- 动画滚动 ----------------
    private fun animateScrollTo(targetY: Int, onScrollFinished: (() -> Unit)? = null) {
        // Cancelling also ends the earlier animator, and its listener then runs that earlier
        // onScrollFinished.
        scrollAnimator?.cancel()

        // The animation starts from the current offset, so a call made mid-scroll continues
        // smoothly instead of jumping.
        val animator = ValueAnimator.ofInt(currentY, targetY).apply {
            duration = 300L
            addUpdateListener { anim ->
                setCurrentY(anim.animatedValue as Int)
                requestLayout()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                // Also runs after a cancel, since a cancelled ValueAnimator still reports its end.
                override fun onAnimationEnd(animation: Animator) {
                    onScrollFinished?.invoke()
                }
            })

        }

        animator.start()
        scrollAnimator = animator
    }


    companion object {
        // 开始步骤与勋章步骤共用同一类型值
        private const val TYPE_LEVEL = 0
        /**
         * Because these two share a value, a check for TYPE_START also matches medal steps, and
         * the data class decides which one it is.
         */
        private const val TYPE_START = 1
        private const val TYPE_CERTIFICATE_MEDAL = 1
        private const val TYPE_NEXT = 2
    }

}
