/*
 * Hosts two stacked fragment pages in one view and lets a vertical drag pull the top page up to
 * reveal the bottom page, or pull it back down. The position lives entirely in the top container's
 * topMargin: 0 means collapsed, topBarHeight - height means expanded, and each change is reported
 * as a fraction through pagerChangeCallback. dispatchTouchEvent routes each gesture by
 * currentStatus. It forwards the event to the top container, forwards it shifted to the bottom
 * container, or hands it to onTouchEvent. onTouchEvent moves the margin with logarithmic damping
 * and, on release, starts an animation whose end listener sets the next status. Sizes come from
 * onMeasure and are applied once per size change in onLayout.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.util.BarUtils
import app.util.ResUtils
import camera.flags.CameraFlagSource
import com.bratelor.dls.marble.basesdk.utils.AnimUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseFragment
import kotlin.math.ln

class Pager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Status cycle: IDLE goes to BOTTOM_DRAG on touch-down, then to ANIMATING on release, ending
     * in TOP_DRAG (expanded) or IDLE. From TOP_DRAG, a downward first move while topPending is set
     * enters TOP_SETTLE, whose release also goes through ANIMATING.
     */
    companion object {
        const val STATUS_IDLE = 0 //初始状态
        const val STATUS_TOP_DRAG = 1 //底部展示态，事件交给底部
        const val STATUS_BOTTOM_DRAG = 2 //向上拖动顶部
        const val STATUS_TOP_SETTLE = 3 //向下拖动收回
        const val STATUS_ANIMATING = 4  //动画中
    }

    /**
     * Both containers are laid out as LinearLayout children; every read of their params casts to
     * LinearLayout.LayoutParams.
     */
    private var topLayout: FrameLayout
    private var bottomLayout: FrameLayout

    /**
     * Last size taken from onMeasure; height is the full page height, used for the top container
     * and for the expanded margin.
     */
    private var width = 0
    private var height = 0

    //顶部fragment和底部fragment之间过渡百分比，作为回调callback参数使用
    var pagerChangeCallback: ((transPercent: Float) -> Unit)? = null

    private var topFragment: CameraFlagSource? = null

    /**
     * Set only when the attached bottom fragment implements CameraFlagSource; when null, the
     * expanded-state touch-down treats the check as false, so topPending becomes true.
     */
    private var bottomFragment: CameraFlagSource? = null

    var currentStatus = STATUS_IDLE

    /**
     * Touch-down position and the top margin at that moment; onTouchEvent measures drag offsets
     * from these, so each gesture starts from where the page was resting.
     */
    private var downX = 0f
    private var downY = 0f
    private var startTopMargin = 0
    /**
     * While true in the expanded state, the first non-zero move decides the gesture: upward goes
     * to the bottom page, downward starts pulling the top page back.
     */
    private var topPending = false

    /**
     * Set when the measured size changes so that onLayout rebuilds the containers' params only
     * once per change.
     */
    private var needsLayout = true

    /**
     * 顶部保留区域的高度，可包含状态栏高度
     */
    private var topBarHeight: Int = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.Pager, defStyleAttr, 0)
        // Reserved height at the top of the expanded page: the topBarHeight attribute plus the
        // status bar height when statusPaddingTop is true, e.g. 48px + 72px = 120px.
        topBarHeight = a.getDimensionPixelSize(R.styleable.Pager_topBarHeight, 0) +
                if (a.getBoolean(R.styleable.Pager_statusPaddingTop, false))
                    BarUtils.getStatusBarHeight(context)
                else
                    0
        a.recycle()
        View.inflate(context, R.layout.layout_knowledge_tree_pager, this)
        topLayout = findViewById(R.id.fl_top)
        bottomLayout = findViewById(R.id.fl_bottom)
    }

    /**
     * Reports topMargin / (topBarHeight - height), which is 0 when collapsed and 1 when expanded;
     * with height 2000 and topBarHeight 200, a margin of -900 gives -900 / -1800 = 0.5.
     */
    fun dispatchProgress() {
        val topMargin = (topLayout.layoutParams as LinearLayout.LayoutParams).topMargin
        val transPercent = topMargin.toFloat() / (topBarHeight - height)
        pagerChangeCallback?.invoke(transPercent)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {

                //当前动画中，不处理事件
                if (currentStatus == STATUS_ANIMATING) {
                    // Returning false on a down while an animation runs rejects the whole gesture,
                    // so none of its later events arrive here.
                    return false
                }
                //按下时坐标 记录
                downX = ev.x
                downY = ev.y

                //顶部Margin 记录
                val params = topLayout.layoutParams as LinearLayout.LayoutParams
                startTopMargin = params.topMargin

                if (currentStatus == STATUS_IDLE) {
                    // The down reaches the top page so it can begin its own handling, but the
                    // status switches at once, so later moves of this gesture go to onTouchEvent
                    // instead.
                    topLayout.dispatchTouchEvent(ev)
                    currentStatus = STATUS_BOTTOM_DRAG
                }
                if (currentStatus == STATUS_TOP_DRAG) {
                    //这里转换告诉Bottom的坐标必须减去顶部栏高度
                    val bottomEvent = ev.apply { offsetLocation(0f, -topBarHeight.toFloat()) }
                    bottomLayout.dispatchTouchEvent(bottomEvent)
                    // Pending unless the bottom fragment's isTorchAvailable() returns true; when
                    // true, the whole gesture goes straight to the bottom page.
                    topPending = !(bottomFragment?.isTorchAvailable() ?: false)
                }
                // Outside animation, a down is always claimed, so this view keeps receiving the
                // rest of the gesture.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                //拖动中，始终交给自身
                if (currentStatus == STATUS_BOTTOM_DRAG || currentStatus == STATUS_TOP_SETTLE) {
                    return onTouchEvent(ev)
                }

                if (topPending) {
                    // dy is measured from the down point; a move with dy of exactly 0 leaves
                    // topPending set, so the next move decides again.
                    val dy = ev.y - downY
                    // 向上滑动交给底部
                    if (dy < 0) {
                        topPending = false
                        val bottomEvent = ev.apply { offsetLocation(0f, -topBarHeight.toFloat()) }
                        bottomLayout.dispatchTouchEvent(bottomEvent)
                    } else if (dy > 0) { //向下滑动即切换为下拉收回状态
                        // From here on, the rest of the gesture takes the TOP_SETTLE branch above
                        // into onTouchEvent.
                        currentStatus = STATUS_TOP_SETTLE
                        return onTouchEvent(ev)
                    }
                } else {
                    // Reached once an upward direction was chosen, or when topPending was never
                    // set, so moves keep going to the bottom page.
                    val bottomEvent = ev.apply { offsetLocation(0f, -topBarHeight.toFloat()) }
                    bottomLayout.dispatchTouchEvent(bottomEvent)
                }

            }
            MotionEvent.ACTION_UP -> {
                //拖动中松手，交给自身
                if (currentStatus == STATUS_BOTTOM_DRAG || currentStatus == STATUS_TOP_SETTLE) {
                    return onTouchEvent(ev)
                }
                if (currentStatus == STATUS_TOP_DRAG) {
                    val bottomEvent = ev.apply { offsetLocation(0f, -topBarHeight.toFloat()) }
                    bottomLayout.dispatchTouchEvent(bottomEvent)
                }
            }
            else -> {
            }
        }
        // Actions not listed, such as ACTION_CANCEL, and cases that did not return above use the
        // normal FrameLayout dispatch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 阻尼公式实现，对数阻尼
     */
    private fun applyDamping(x: Float): Float {
        // Computes 150 * ln(x / 150 + 1) after capping x at 1500, so the output grows ever more
        // slowly and stays below about 360: x = 150 gives about 104, x = 300 about 165, x = 1500
        // about 360. Callers pass x >= 0, keeping the logarithm's argument at least 1.
        val maxSlide = 1500f // 最大滑动距离
        val damping = 10f
        val clampedX = if (x > maxSlide) maxSlide else x
        return maxSlide * (ln(clampedX / maxSlide * damping + 1.0).toFloat() / damping)

    }

    /**
     * Animates the margin to topBarHeight - height, leaving only a topBarHeight strip of the top
     * page visible. It reports progress on every update and at the end. ANIMATING in between makes
     * dispatchTouchEvent refuse new gestures until TOP_DRAG is set.
     */
    fun animateToExpanded(duration: Int) {
        currentStatus = STATUS_ANIMATING
        AnimUtils.animateMarginWithListener(
            topLayout,
            (topBarHeight - height),
            duration,
            AnimUtils.Direction.TOP,
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    currentStatus = STATUS_TOP_DRAG
                    dispatchProgress()
                }
            }
        ).addUpdateListener {
            dispatchProgress()
        }
    }

    /**
     * Same as animateToExpanded, but the margin returns to 0 and the status ends as IDLE, so the
     * next touch-down starts a fresh upward drag.
     */
    fun animateToCollapsed(duration: Int) {
        currentStatus = STATUS_ANIMATING
        AnimUtils.animateMarginWithListener(
            topLayout,
            0,
            duration,
            AnimUtils.Direction.TOP,
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    currentStatus = STATUS_IDLE
                    dispatchProgress()
                }
            }).addUpdateListener {
            dispatchProgress()
        }
    }

    /**
     * Replaces the bottom container's content and commits. The fragment is kept for the torch
     * check only when it implements CameraFlagSource; otherwise any previously stored one stays.
     */
    fun attachBottomFragment(manager: FragmentManager, fragment: BaseFragment) {
        if (fragment is CameraFlagSource) {
            this.bottomFragment = fragment
        }
        manager.beginTransaction()
            .replace(R.id.fl_bottom, fragment)
            .commit()
    }

    /**
     * Same as attachBottomFragment, but for the top container and topFragment.
     */
    fun attachTopFragment(manager: FragmentManager, fragment: BaseFragment) {
        if (fragment is CameraFlagSource) {
            this.topFragment = fragment
        }
        manager.beginTransaction()
            .replace(R.id.fl_top, fragment)
            .commit()
    }

    /**
     * The top container takes the full height and the bottom one height - topBarHeight, which
     * exactly fills the space under the top bar when expanded. The new params carry a topMargin of
     * 0, placing the top page at the collapsed position.
     */
    private fun applySizes() {
        topLayout.layoutParams = LinearLayout.LayoutParams(width, height)
        val bottomHeight = height - topBarHeight
        bottomLayout.layoutParams = LinearLayout.LayoutParams(width, bottomHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Setting params requests another layout; clearing the flag stops that pass from applying
        // them again.
        if (needsLayout) {
            applySizes()
            needsLayout = false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec sizes, not the measured ones, become the page size; only a change in either
        // value marks the containers for resizing.
        val screenWidth = MeasureSpec.getSize(widthMeasureSpec)
        val screenHeight = MeasureSpec.getSize(heightMeasureSpec)
        if (width != screenWidth || height != screenHeight) {
            needsLayout = true
            width = screenWidth
            height = screenHeight
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                if (currentStatus == STATUS_BOTTOM_DRAG) {
                    val dy = ev.y - downY
                    val params = topLayout.layoutParams as LinearLayout.LayoutParams
                    //向上滑时y减小，dy为负
                    //限制顶部不要过度向下滑，最大为0
                    val topMargin = (startTopMargin + dy.toInt()).let { if (it > 0) 0 else it }
                    // The damping acts on the pull distance: with startTopMargin 0, a 300px upward
                    // drag gives topMargin -300, applyDamping(300) of about 164.8, and a margin of
                    // -164 after truncation.
                    val dampingOffset = -applyDamping(-topMargin.toFloat())
                    params.topMargin = dampingOffset.toInt()
                    topLayout.layoutParams = params
                    dispatchProgress()
                }

                if (currentStatus == STATUS_TOP_SETTLE) {
                    val dy = ev.y - downY
                    // Upward movement is clamped to 0, so the margin never rises above where the
                    // drag started; a 150px downward drag adds about 104px.
                    val dampingOffset =
                        applyDamping(if (dy < 0) 0f else dy)
                    val params = topLayout.layoutParams as LinearLayout.LayoutParams
                    //向下滑动y增加，dy为正
                    //向下拖动，dampingOffset不小于0
                    params.topMargin = startTopMargin + dampingOffset.toInt()

                    topLayout.layoutParams = params
                    dispatchProgress()
                }
            }
            MotionEvent.ACTION_UP -> {
                if (currentStatus == STATUS_BOTTOM_DRAG) {
                    val params = topLayout.layoutParams as LinearLayout.LayoutParams
                    //向上超过60dp松手，触发展开动画
                    if (params.topMargin < -ResUtils.roundDpToPx(60f)) {
                        // Past the threshold, a 350ms expand runs; otherwise a 100ms snap back
                        // runs and the up goes to the top page, which also received this gesture's
                        // down.
                        animateToExpanded(350)
                    } else {
                        //回弹动画
                        animateToCollapsed(100)
                        //需要传递给顶部
                        topLayout.dispatchTouchEvent(ev)
                    }
                }

                if (currentStatus == STATUS_TOP_SETTLE) {
                    val params = topLayout.layoutParams as LinearLayout.LayoutParams
                    //向下超过60dp松手，触发收回动画，
                    // 否则回弹
                    if (params.topMargin - startTopMargin > ResUtils.roundDpToPx(60f)) {
                        animateToCollapsed(350)
                    } else {
                        animateToExpanded(100)
                        val upEvent = ev.apply { offsetLocation(0f, -topBarHeight.toFloat()) }
                        bottomLayout.dispatchTouchEvent(upEvent)
                    }
                }
            }
        }
        return super.onTouchEvent(ev)
    }

}
