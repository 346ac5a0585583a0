/*
 * Implements a drag-and-drop balance scale: four weights start on a table row, and the user drags
 * them onto a left or right plate. The pole then tilts toward the heavier side, and a submit
 * button reports the two plate totals. Occupancy lives in three 0/1 lists that parallel three
 * lists of slot images; drag code edits only the lists and redraws images once a drag has settled.
 * A ViewDragHelper drives each drag by capturing a temporary floating copy of the touched weight,
 * highlighting a target slot while it moves, updating the lists on release and settling the copy.
 * When the helper returns to idle, the copy is removed, and then slots, tilt and button are
 * recomputed in that order before onDragSettled fires.
 */
package com.brimemex.dls.marble.common.view.libraView

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.widget.ViewDragHelper
import app.binding.LibraViewBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import libra.LibraTextData
import kotlin.math.sin

/**
 * The view passes itself to ViewDragHelper and to a click listener during construction, which is
 * why the LeakingThis warning is suppressed.
 */
@Suppress("LeakingThis")
class LibraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * INVALID means no region; it maps to null lists in getWeights and getSlots, and moveWeight
     * skips that side.
     */
    enum class WeightPos { TABLE, LEFT_PLATE, RIGHT_PLATE, INVALID }

    private val binding = LibraViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Index i in each slot list is drawn from index i of the matching weight list.
     */
    private var tableSlots: List<ImageView> =
        listOf(
            binding.imgTableWeight1,
            binding.imgTableWeight2,
            binding.imgTableWeight3,
            binding.imgTableWeight4
        )
    private var leftPlateSlots: List<ImageView> =
        listOf(
            binding.imgPlateLeftWeight1,
            binding.imgPlateLeftWeight2,
            binding.imgPlateLeftWeight3,
            binding.imgPlateLeftWeight4
        )
    private var rightPlateSlots: List<ImageView> =
        listOf(
            binding.imgPlateRightWeight1,
            binding.imgPlateRightWeight2,
            binding.imgPlateRightWeight3,
            binding.imgPlateRightWeight4
        )

    // 1代表有，0代表无
    private val tableWeights = MutableList(4) { 1 }
    /**
     * The plates start empty while all four table entries start at 1; entries stay 0 or 1, so a
     * sum is a count of weights.
     */
    private val leftPlateWeights = MutableList(4) { 0 }
    private val rightPlateWeights = MutableList(4) { 0 }

    // 状态
    private var originPos = WeightPos.INVALID
    /**
     * originPos and originIndex identify the slot the current drag started from; tryCaptureView
     * writes them and findDropTarget reads originPos.
     */
    private var originIndex = -1
    /**
     * Temporary copy of the lifted weight that actually follows the finger; it exists only from
     * capture until resetDrag removes it at idle.
     */
    private var floatingWeight: ImageView? = null
    /**
     * Slot the drag started from, dimmed to half alpha while the copy is dragged.
     */
    private var originSlot: ImageView? = null
    /**
     * Slot currently shown highlighted as the drop destination, or null when the copy is over no
     * valid target.
     */
    private var hoveredSlot: ImageView? = null
    /**
     * Last state that animateTilt was asked for, one of the STATE_ constants.
     */
    private var tiltState = STATE_BALANCED
    /**
     * Scale for the plates' vertical travel, recomputed in every onLayout.
     */
    private var plateOffset = 0

    var libraListener: LibraListener? = null

    private var dragHelper: ViewDragHelper? = null

    init {
        refreshAllSlots()
        updateConfirmButton()

        binding.btnSubmit.setOnClickListener {
            onConfirmClick(it)
        }

        dragHelper =
            ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
                override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                    // Only pointer id 0 can start a drag, so a second finger cannot lift another
                    // weight.
                    if (pointerId != 0) return false

                    // These are reset first, so a touch on an empty slot or on any other child
                    // leaves originPos INVALID and lifts nothing.
                    originPos = WeightPos.INVALID
                    originIndex = -1

                    // 记录起始位置和初始权重
                    when (child) {
                        binding.imgTableWeight1 -> if (tableWeights[0] == 1) {
                            originPos = WeightPos.TABLE
                            originIndex = 0
                        }

                        binding.imgTableWeight2 -> if (tableWeights[1] == 1) {
                            originPos = WeightPos.TABLE
                            originIndex = 1
                        }

                        binding.imgTableWeight3 -> if (tableWeights[2] == 1) {
                            originPos = WeightPos.TABLE
                            originIndex = 2
                        }

                        binding.imgTableWeight4 -> if (tableWeights[3] == 1) {
                            originPos = WeightPos.TABLE
                            originIndex = 3
                        }

                        binding.imgPlateLeftWeight1 -> if (leftPlateWeights[0] == 1) {
                            originPos = WeightPos.LEFT_PLATE
                            originIndex = 0
                        }

                        binding.imgPlateLeftWeight2 -> if (leftPlateWeights[1] == 1) {
                            originPos = WeightPos.LEFT_PLATE
                            originIndex = 1
                        }

                        binding.imgPlateLeftWeight3 -> if (leftPlateWeights[2] == 1) {
                            originPos = WeightPos.LEFT_PLATE
                            originIndex = 2
                        }

                        binding.imgPlateLeftWeight4 -> if (leftPlateWeights[3] == 1) {
                            originPos = WeightPos.LEFT_PLATE
                            originIndex = 3
                        }

                        binding.imgPlateRightWeight1 -> if (rightPlateWeights[0] == 1) {
                            originPos = WeightPos.RIGHT_PLATE
                            originIndex = 0
                        }

                        binding.imgPlateRightWeight2 -> if (rightPlateWeights[1] == 1) {
                            originPos = WeightPos.RIGHT_PLATE
                            originIndex = 1
                        }

                        binding.imgPlateRightWeight3 -> if (rightPlateWeights[2] == 1) {
                            originPos = WeightPos.RIGHT_PLATE
                            originIndex = 2
                        }

                        binding.imgPlateRightWeight4 -> if (rightPlateWeights[3] == 1) {
                            originPos = WeightPos.RIGHT_PLATE
                            originIndex = 3
                        }

                        else -> {
                            originPos = WeightPos.INVALID
                            originIndex = -1
                        }
                    }

                    // 只有有权重时才允许拖动
                    if (originPos != WeightPos.INVALID && originIndex >= 0) {
                        // create floating ImageView if no view is captured yet
                        if (dragHelper?.capturedView == null) {
                            // The touched slot never moves. A new ImageView of the same size is
                            // placed at the slot's position and captured in its place, and the
                            // capturedView check stops a second copy from being made while one is
                            // being dragged.
                            floatingWeight = ImageView(context).apply {
                                setImageResource(R.drawable.icon_libra_weight)
                                val lp = LayoutParams(child.width, child.height)
                                x = child.x
                                y = child.y
                                this@LibraView.addView(this, lp)
                                dragHelper?.captureChildView(this, pointerId)
                            }
                            // The origin slot is dimmed to show that its weight was lifted;
                            // resetDrag restores alpha 1.
                            originSlot = (child as ImageView).apply {
                                alpha = .5f
                            }

                            libraListener?.onWeightLifted()
                        }
                    }

                    // Returning false keeps the touched slot uncaptured, so only the floating copy
                    // captured above follows the finger.
                    return false
                }

                // Positions are not clamped, so the copy can be dragged anywhere, even outside
                // this view.
                override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
                    left

                override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = top

                override fun onViewPositionChanged(
                    changedView: View,
                    left: Int,
                    top: Int,
                    dx: Int,
                    dy: Int
                ) {
                    // Moves made during the release settle animation are ignored, so the highlight
                    // chosen at release stays.
                    if (dragHelper?.viewDragState == ViewDragHelper.STATE_SETTLING) return

                    // 实时稍微凸显替代区域
                    val midX = changedView.x + changedView.width / 2f
                    val midY = changedView.y + changedView.height / 2f
                    if (changedView == floatingWeight) {
                        // The region is picked from the copy's top-left corner. The highlighted
                        // slot is the first free slot in that region, not the slot under the
                        // finger: with the left plate at [1, 1, 0, 0], any point over the left
                        // side highlights index 2.
                        findDropTarget(changedView.x, changedView.y)?.let { (pos, index) ->
                            val slot = getSlots(pos)?.get(index)
                            // The previous highlight is cleared only when the target slot changes.
                            hoveredSlot?.let {
                                if (it != slot) {
                                    it.setImageResource(R.drawable.icon_libra_weight_empty)
                                }
                            }
                            hoveredSlot = slot
                            hoveredSlot?.setImageResource(R.drawable.icon_libra_weight_highlight)
                        } ?: run {
                            hoveredSlot?.setImageResource(R.drawable.icon_libra_weight_empty)
                            hoveredSlot = null
                        }
                    }
                }

                // The drop is decided again from the release point with the same findDropTarget
                // rule as the highlight; if no target is found, the lists stay as they are and the
                // refresh at idle shows the weight back in its origin slot.
                override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                    floatingWeight?.let {
                        // 执行替换逻辑
                        val to = hoveredSlot ?: originSlot

                        to?.let {
                            // moveWeight clears the origin entry and sets the target entry. With
                            // origin TABLE index 0 and target LEFT_PLATE index 2, the table
                            // becomes [0, 1, 1, 1] and the left plate gets a 1 at index 2.
                            findDropTarget(
                                releasedChild.x,
                                releasedChild.y
                            )?.let { (toPos, toIndex) ->
                                moveWeight(originPos, originIndex, toPos, toIndex)
                            }

                            // This starts the settle animation of the copy; computeScroll keeps it
                            // running until the helper goes idle.
                            dragHelper?.settleCapturedViewAt(
                                (it.x - originSlot!!.x).toInt(),
                                (it.y - originSlot!!.y).toInt()
                            )
                            this@LibraView.invalidate()
                        }
                    }

                    // The highlight image is cleared at release; refreshAllSlots at idle redraws
                    // every slot from the lists as well.
                    hoveredSlot?.setImageResource(R.drawable.icon_libra_weight_empty)

                }

                // All end-of-drag work waits for STATE_IDLE, after settling ends: the copy is
                // removed and origin alpha restored, slots are redrawn from the lists, and then
                // tilt and button are derived from the updated sums.
                override fun onViewDragStateChanged(state: Int) {
                    if (state == ViewDragHelper.STATE_IDLE) {
                        resetDrag()
                        refreshAllSlots()
                        updateTilt()
                        updateConfirmButton()
                        libraListener?.onDragSettled()
                    }
                }
            })
    }

    /**
     * Advances the settle animation by one step per draw pass; invalidate schedules the next pass
     * until continueSettling returns false.
     */
    override fun computeScroll() {
        if (dragHelper?.continueSettling(true) == true) invalidate()
    }

    /**
     * Lets the helper take the gesture from child views once it starts dragging; the default is
     * used only when there is no helper.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        dragHelper?.shouldInterceptTouchEvent(ev!!) ?: super.onInterceptTouchEvent(ev)

    /**
     * Always consumes the event, so later move and up events of the gesture keep reaching the
     * helper.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        dragHelper?.processTouchEvent(event!!)
        return true
    }

    /**
     * Sets only the two labels; the weight state is not touched.
     */
    fun bindData(data: LibraTextData) {
        binding.txtLibraLeft.text = data.getLeftText()
        binding.txtLibraRight.text = data.getRightText()
    }

    /** 获取指定位置的权重列表 */
    fun getWeights(pos: WeightPos): MutableList<Int>? = when (pos) {
        // Returns the live list, so writes through it change the scale state, but the images
        // change only after refreshSlots.
        WeightPos.TABLE -> tableWeights
        WeightPos.LEFT_PLATE -> leftPlateWeights
        WeightPos.RIGHT_PLATE -> rightPlateWeights
        WeightPos.INVALID -> null
    }

    /** 获取指定位置的槽位视图列表 */
    fun getSlots(pos: WeightPos): List<ImageView>? = when (pos) {
        WeightPos.TABLE -> tableSlots
        WeightPos.LEFT_PLATE -> leftPlateSlots
        WeightPos.RIGHT_PLATE -> rightPlateSlots
        WeightPos.INVALID -> null
    }

    /** 移动砝码逻辑 */
    fun moveWeight(fromPos: WeightPos, fromIndex: Int, toPos: WeightPos, toIndex: Int) {
        (getWeights(fromPos))?.let { it[fromIndex] = 0 }
        (getWeights(toPos))?.let { it[toIndex] = 1 }
    }

    /**
     * Maps a point in this view's coordinates to a region and its first free index, or returns
     * null. The checks run in order: any point below the left plate's bottom edge counts as the
     * table whatever its x; otherwise a point left of the left plate's right edge is the left
     * plate, and right of the right plate's left edge is the right plate; the gap between them is
     * INVALID.
     */
    private fun findDropTarget(
        x: Float,
        y: Float
    ): Pair<WeightPos, Int>? {
        // 确定落点区域
        val region = when {
            y > binding.imgLibraPlateLeft.bottom -> WeightPos.TABLE
            x < binding.imgLibraPlateLeft.right -> WeightPos.LEFT_PLATE
            x > binding.imgLibraPlateRight.left -> WeightPos.RIGHT_PLATE
            else -> WeightPos.INVALID
        }

        // 找到目标区域中第一个空权重的槽位索引
        val freeIndex = when (region) {
            // indexOfFirst gives -1 when the region is full, which makes the result null.
            WeightPos.TABLE -> tableWeights.indexOfFirst { it == 0 }
            WeightPos.LEFT_PLATE -> leftPlateWeights.indexOfFirst { it == 0 }
            WeightPos.RIGHT_PLATE -> rightPlateWeights.indexOfFirst { it == 0 }
            WeightPos.INVALID -> -1
        }

        // 返回有效的目标区域和索引
        return if (region != WeightPos.INVALID && region != originPos && freeIndex >= 0) {
            // A target in the drag's own region is rejected, so weights are never rearranged
            // within the table or within one plate.
            region to freeIndex
        } else null
    }

    private fun animateTilt(newState: Int) {
        // When the state is unchanged nothing animates: adding a third weight to a left plate that
        // already holds 2 against 0 keeps it left-heavy.
        if (tiltState == newState) return
        val fromAngle = when (tiltState) {
            STATE_LEFT_HEAVY -> -MAX_TILT_DEGREES
            STATE_RIGHT_HEAVY -> MAX_TILT_DEGREES
            else -> 0f
        }
        val toAngle = when (newState) {
            STATE_LEFT_HEAVY -> -MAX_TILT_DEGREES
            STATE_RIGHT_HEAVY -> MAX_TILT_DEGREES
            else -> 0f
        }
        // Each run starts from the angle of the previous state, so going from left-heavy to
        // right-heavy swings the pole from -6 to 6 degrees.
        val animator = ObjectAnimator.ofFloat(binding.imgLibraPole, "rotation", fromAngle, toAngle)
        animator.duration = 500
        animator.interpolator = BounceInterpolator()
        animator.addUpdateListener {
            val angle = it.animatedValue as Float
            // The plates move in opposite directions by plateOffset times the sine of the pole
            // angle. With plateOffset 300 at 6 degrees, sin is about 0.1045, giving about 31 px:
            // +31 on the left plate's bottom margin and -31 on the right; at -6 degrees the signs
            // swap.
            val triY = plateOffset * sin(Math.toRadians(angle.toDouble())).toFloat()
            binding.imgLibraPlateLeft.applyBottomMargin(triY.toInt())
            binding.imgLibraPlateRight.applyBottomMargin(-triY.toInt())
        }
        animator.start()
        // The state is recorded when the animation starts, so a change requested mid-animation is
        // compared with the new target.
        tiltState = newState
    }

    /**
     * Reassigning layoutParams requests a new layout, which moves the plate; translationY is
     * zeroed so only the margin sets its position.
     */
    private fun View.applyBottomMargin(bottomMargin: Int) {
        layoutParams = (layoutParams as LayoutParams).apply {
            this.bottomMargin = bottomMargin
        }
        translationY = 0f
    }

    /** 刷新所有区域槽位图标 */
    private fun refreshAllSlots() {
        refreshSlots(WeightPos.TABLE)
        refreshSlots(WeightPos.LEFT_PLATE)
        refreshSlots(WeightPos.RIGHT_PLATE)
    }

    /** 刷新单个区域槽位图标 */
    fun refreshSlots(pos: WeightPos) {
        val slots = getSlots(pos) ?: return
        val weights = getWeights(pos) ?: return
        // getOrNull tolerates a weight list that is longer than its slot list.
        weights.forEachIndexed { i, weightNum ->
            slots.getOrNull(i)?.setImageResource(if (weightNum == 0) R.drawable.icon_libra_weight_empty else R.drawable.icon_libra_weight)
        }
    }

    /**
     * Compares the plate counts; equal sums, including 0 against 0, mean balanced.
     */
    private fun updateTilt() {
        val leftWeight = leftPlateWeights.sum()
        val rightWeight = rightPlateWeights.sum()
        when {
            leftWeight == rightWeight -> animateTilt(STATE_BALANCED)
            leftWeight > rightWeight -> animateTilt(STATE_LEFT_HEAVY)
            else -> animateTilt(STATE_RIGHT_HEAVY)
        }
    }

    private fun updateConfirmButton() {
        // Submit is enabled only when every table entry is 0, that is, when all four weights are
        // on the plates; its background and text colour change with it.
        val arrangeFinished = tableWeights.all { it == 0 }
        binding.btnSubmit.isEnabled = arrangeFinished
        binding.btnSubmit.setBackgroundResource(
            if (arrangeFinished) R.drawable.back_button_yellow
            else R.drawable.back_button_gray
        )
        binding.btnSubmit.setTextColor(
            ResUtils.getColor(
                if (arrangeFinished) R.color.color_673800
                else R.color.white
            )
        )
    }

    /**
     * Clears all per-drag references so the next capture starts from a fresh state.
     */
    private fun resetDrag() {
        originSlot?.alpha = 1f
        originSlot = null
        hoveredSlot = null
        floatingWeight?.let {
            this@LibraView.removeView(it)
            floatingWeight = null
        }
    }

    /**
     * Under the 0/1 invariant each reported count is between 0 and 4.
     */
    private fun onConfirmClick(view: View?) {
        val leftWeight = leftPlateWeights.sum()
        val rightWeight = rightPlateWeights.sum()

        libraListener?.onConfirm(leftWeight, rightWeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Any relayout, such as the one each plate margin change requests during the tilt
        // animation, would put the floating copy back where its layout params place it. Its left
        // and top are therefore saved before super.onLayout and offset back afterward, so a drag
        // in progress does not jump.
        val dragged = floatingWeight
        val savedLeft = dragged?.left
        val savedTop = dragged?.top
        super.onLayout(changed, l, t, r, b)
        if (dragged != null && savedLeft != null && savedTop != null) {
            dragged.offsetLeftAndRight(savedLeft - dragged.left)
            dragged.offsetTopAndBottom(savedTop - dragged.top)
        }
        // Horizontal distance from the left plate's centre to this view's centre: a width of 1000
        // with the plate at x 100 and 200 wide gives 500 - 200 = 300.
        plateOffset = (width.div(2) - (binding.imgLibraPlateLeft.x + (binding.imgLibraPlateLeft.width / 2))).toInt()
    }

    /**
     * onWeightLifted fires when a floating copy is created, onDragSettled after every settle, and
     * onConfirm with the left and right plate counts when submit is clicked.
     */
    interface LibraListener {
        fun onWeightLifted()
        fun onDragSettled()
        fun onConfirm(left: Int, right: Int)
    }

    companion object {
        // 指定左右盘索引
        private const val SIDE_LEFT = 0
        private const val SIDE_RIGHT = 1

        // 天平状态
        private const val STATE_BALANCED = 0
        private const val STATE_LEFT_HEAVY = 1
        private const val STATE_RIGHT_HEAVY = 2

        /**
         * Pole angle in degrees for either heavy state; the left-heavy state uses the negative
         * value.
         */
        private const val MAX_TILT_DEGREES = 6f

        /**
         * Equals the four entries in every weight and slot list.
         */
        const val SLOTS_PER_PLATE = 4
    }
}
