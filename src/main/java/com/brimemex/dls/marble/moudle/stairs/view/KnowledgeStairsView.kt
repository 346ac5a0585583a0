package com.brimemex.dls.marble.moudle.stairs.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import app.stairs.LadderDetail
import app.stairs.getLatestLearnSectionId
import app.stairs.getMaxCanLearnSectionId
import app.stairs.sectionIndex
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.stairs.bean.StairSection
import kotlin.math.abs

/**
 * The ladder drawn from the bottom up: the start stage, then for each section its level stairs and
 * its stage with the stars. The robot stands on the stage of the section being learned and walks
 * there one section at a time when a newer ladder comes in; stars a section newly earned pop one
 * after another. Scrolls vertically by dragging.
 */
class KnowledgeStairsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val scale = resources.displayMetrics.widthPixels / StairLayoutConfig.CONTAINER_WIDTH
    private val robot = RobotView(context, scale)
    private var sections: List<StairSection> = emptyList()
    private val stageViews = mutableListOf<StageView>()
    internal var robotPos = 0
    private var contentHeight = 0
    internal var animating = false
    internal val starViews = mutableListOf<View>()
    internal val starPositions = mutableListOf<Pair<Int, Int>>()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastY = 0f
    private var dragging = false

    /** Gets the taps: a stage shows its section's exam tips, a level stair opens its level. */
    var sectionView: StairSectionView? = null
    private val tapListener = object : StairSectionListener {
        override fun onTipsChanged(sectionId: String?) {
            sectionId?.let { sectionView?.showExamTips(it) }
        }

        override fun onSectionSelected(sectionNo: Int, levelNo: Int, sectionId: String, nodeStatus: Int) {
            sectionView?.calculateNodePosition(sectionNo, levelNo, sectionId, nodeStatus)
        }
    }

    fun getRobotCurPos(): Int = robotPos

    /** Id of the section the robot stands on, empty before a ladder is bound. */
    fun getCurSectionId(): String = sections.getOrNull(robotPos)?.id ?: ""

    /**
     * Lays out the ladder of [detail]. On a later ladder the robot walks from its section to the
     * latest one and the stars gained since the last ladder animate in.
     */
    fun bindLadder(detail: LadderDetail) {
        val old = sections
        val first = old.isEmpty()
        sections = detail.sectionList.orEmpty()
        val target = (detail.getLatestLearnSectionId() ?: detail.getMaxCanLearnSectionId())
            ?.let { detail.sectionIndex(it) } ?: 0
        layoutLadder()
        robot.bindUser(detail.user)
        // A walk still under way stops where it is and starts again toward the new target.
        robot.animate().setListener(null).cancel()
        setAnimating(this, starViews.isNotEmpty())
        if (first) {
            setRobotPos(this, target)
            placeRobot(target)
            post { scrollToPositionTime(this, robotPos, 0L) }
        } else if (target != robotPos) {
            val forward = target > robotPos
            animateRobotTo(this, if (forward) robotPos + 1 else robotPos - 1, target, forward)
        } else {
            placeRobot(robotPos)
        }
        if (!first && starViews.isEmpty()) playNewStars(old)
    }

    private fun layoutLadder() {
        removeAllViews()
        stageViews.clear()
        val stageW = StairLayoutConfig.SECTION_WIDTH_WIDE * scale
        val stageH = StairLayoutConfig.ROW_HEIGHT * scale
        val stairW = StairLayoutConfig.SECTION_WIDTH_LARGE * scale
        val stairH = StairLayoutConfig.SECTION_WIDTH_SMALL * scale
        val width = StairLayoutConfig.CONTAINER_WIDTH * scale
        // Heights above the bottom edge first; turned into y once the whole height is known.
        val placed = mutableListOf<Triple<View, Float, Float>>()
        var up = StairLayoutConfig.BOTTOM_HEIGHT * scale
        var x = (width - stageW) / 2
        placed += Triple(StageView(context, false, scale, true), x, up + stageH)
        up += stageH * 0.6f
        sections.forEachIndexed { i, section ->
            val left = i % 2 == 1
            val levels = section.levelList.orEmpty()
            val from = x + (stageW - stairW) / 2
            val to = if (left) 0f else width - stairW
            levels.indices.forEach { k ->
                val stair = StairView(context, left, scale, tapListener)
                stair.setSectionAndLevel(section, k + 1)
                placed += Triple(stair, from + (to - from) * (k + 1) / (levels.size + 1), up + stairH)
                up += stairH * 0.6f
            }
            x = if (left) 0f else width - stageW
            val stage = StageView(context, left, scale)
            stage.setStairSection(section)
            stage.clickListener = tapListener
            stageViews += stage
            placed += Triple(stage, x, up + stageH)
            up += stageH * 0.6f
        }
        contentHeight = (up + StairLayoutConfig.TOP_HEIGHT * scale).toInt()
        // Lower stairs are added last so they overlap the ones above them.
        for ((view, px, top) in placed.asReversed()) {
            view.x = px
            view.y = contentHeight - top
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        addView(robot, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Where the robot stands on the stage of section [index]: its shadow on the stage's middle. */
    internal fun robotSpot(index: Int): Pair<Float, Float> {
        val stage = stageViews.getOrNull(index) ?: return robot.x to robot.y
        val stageW = StairLayoutConfig.SECTION_WIDTH_WIDE * scale
        val stageH = StairLayoutConfig.ROW_HEIGHT * scale
        return stage.x + (stageW - StairLayoutConfig.LABEL_TOP * scale) / 2 to
                stage.y + stageH / 2 - StairLayoutConfig.COMBINED_HEIGHT * scale
    }

    private fun placeRobot(index: Int) {
        val (rx, ry) = robotSpot(index)
        robot.x = rx
        robot.y = ry
    }

    internal fun moveRobot(index: Int, listener: RobotStepListener) {
        val (rx, ry) = robotSpot(index)
        robot.animate().x(rx).y(ry).setDuration(StairLayoutConfig.ANIMATION_DURATION).setListener(listener).start()
    }

    /** Stars a section holds now beyond what it held in [old], each over its place on the stage. */
    private fun playNewStars(old: List<StairSection>) {
        sections.forEachIndexed { i, section ->
            val before = old.firstOrNull { it.id == section.id }?.starNum ?: return@forEachIndexed
            val stage = stageViews[i]
            for (star in before until section.starNum.coerceAtMost(3)) {
                starPositions += stage.starPosition(star)
            }
        }
        if (starPositions.isEmpty()) return
        val size = resources.getDrawable(R.drawable.icon_stair_star_light, null).let {
            (it.intrinsicWidth * scale).toInt() to (it.intrinsicHeight * scale).toInt()
        }
        for ((sx, sy) in starPositions) {
            val star = ImageView(context)
            star.setImageResource(R.drawable.icon_stair_star_light)
            star.scaleType = ImageView.ScaleType.FIT_XY
            star.x = sx.toFloat()
            star.y = sy.toFloat()
            star.alpha = 0f
            starViews += star
            addView(star, LayoutParams(size.first, size.second))
        }
        setAnimating(this, true)
        startStarAnimation(this, 0)
    }

    /** Scroll that puts the robot standing on section [index] in the middle of the view. */
    internal fun scrollTargetFor(index: Int): Int =
        (robotSpot(index).second + StairLayoutConfig.COMBINED_HEIGHT * scale / 2 - height / 2f).toInt()
            .coerceIn(0, (contentHeight - height).coerceAtLeast(0))

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.y - lastY) > touchSlop) {
                dragging = true
                lastY = ev.y
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = event.y
            MotionEvent.ACTION_MOVE -> {
                scrollTo(0, (scrollY + (lastY - event.y).toInt()).coerceIn(0, (contentHeight - height).coerceAtLeast(0)))
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }
}

internal fun setAnimating(view: KnowledgeStairsView, animating: Boolean) {
    view.animating = animating
}

internal fun setRobotPos(view: KnowledgeStairsView, pos: Int) {
    view.robotPos = pos
}

/** Scrolls so the robot on section [pos] sits in the middle of the view, over [duration] ms. */
internal fun scrollToPositionTime(view: KnowledgeStairsView, pos: Int, duration: Long = StairLayoutConfig.ANIMATION_DURATION) {
    ObjectAnimator.ofInt(view, "scrollY", view.scrollY, view.scrollTargetFor(pos)).setDuration(duration).start()
}

/** Walks the robot one section to [index]; its listener goes on toward [endIndex]. */
internal fun animateRobotTo(view: KnowledgeStairsView, index: Int, endIndex: Int, isForward: Boolean) {
    view.moveRobot(index, RobotStepListener(index, endIndex, view, isForward))
}

internal fun getStarViews(view: KnowledgeStairsView): MutableList<View> = view.starViews

internal fun getStarPositions(view: KnowledgeStairsView): MutableList<Pair<Int, Int>> = view.starPositions

/** Pops star [index] in; its listener starts the next one, and removes them all after the last. */
internal fun startStarAnimation(view: KnowledgeStairsView, index: Int) {
    val star = view.starViews[index]
    ObjectAnimator.ofPropertyValuesHolder(
        star,
        PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
        PropertyValuesHolder.ofFloat("scaleX", 0f, 1.4f, 1f),
        PropertyValuesHolder.ofFloat("scaleY", 0f, 1.4f, 1f)
    ).setDuration(300).apply { addListener(SectionClearListener(index, view)) }.start()
}
