/*
 * A balance puzzle view: four stars start on a table row, and the user drags them one at a time
 * into a left or a right plate of four slots each. Three occupancy lists hold the state, and each
 * is index-aligned with its list of slot ImageViews. A ViewDragHelper moves a temporary copy of
 * the touched star, and onViewReleased moves one occupancy entry to the first free slot of the
 * region it was dropped in. When the drag goes idle, the copy is removed and the star images, beam
 * tilt and confirm button are redrawn from those lists. The confirm button reports the two plate
 * star counts to the listener.
 */
package com.brimemex.dls.marble.common.view.libraView

import android.annotation.SuppressLint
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
import app.binding.LibraAiLadderBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import kotlin.math.sin
import libra.LibraTextData

/**
 * 天平视图：把桌面上的星星拖到左右托盘，横梁按两边星星数量倾斜
 */
class AILadderLibraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LibraAiLadderBinding

    /**
     * Each list is ordered like the occupancy list of the same region, so index i in both refers
     * to the same slot.
     */
    private val tableSlotViews: List<ImageView>
    private val leftPlateSlotViews: List<ImageView>
    private val rightPlateSlotViews: List<ImageView>

    /**
     * Holds SLOT_OCCUPIED or SLOT_EMPTY per slot, so sum() is a star count; the table starts with
     * all four stars and both plates empty.
     */
    private val tableOccupancy = MutableList(SLOT_COUNT) { SLOT_OCCUPIED }

    private val leftPlateOccupancy = MutableList(SLOT_COUNT) { SLOT_EMPTY }

    private val rightPlateOccupancy = MutableList(SLOT_COUNT) { SLOT_EMPTY }

    enum class WeightPos { TABLE, LEFT_PLATE, RIGHT_PLATE, INVALID }

    /**
     * onWeightsConfirmed receives the star counts of the left and right plates; the pick and drop
     * callbacks fire when a drag copy is created and when a drag has fully settled.
     */
    interface LibraListener {
        fun onWeightsConfirmed(leftPos: Int, rightPos: Int)
        fun onStarPicked()
        fun onStarDropped()
    }

    var libraListener: LibraListener? = null

    /**
     * Set by tryCaptureView for the slot being dragged; read by findDropTarget and onViewReleased
     * to know which entry to empty.
     */
    private var dragSourcePos: WeightPos = WeightPos.INVALID
    private var dragSourceIndex: Int = -1

    private var viewDragHelper: ViewDragHelper? = null
    /**
     * The copy exists only from capture until the drag state returns to idle; originStarView is
     * the touched slot, dimmed meanwhile, and highlightedStarView is the slot currently marked as
     * drop target.
     */
    private var draggedStarView: ImageView? = null
    private var originStarView: ImageView? = null
    private var highlightedStarView: ImageView? = null

    companion object {
        const val SLOT_EMPTY = 0
        const val SLOT_OCCUPIED = 1

        const val SLOT_COUNT = 4

        const val BEAM_LEVEL = 0
        const val BEAM_LEFT_DOWN = 1
        const val BEAM_RIGHT_DOWN = 2

        /**
         * The beam rotates to minus this angle when the left side is heavier and to plus it when
         * the right side is; a positive View rotation is clockwise, so it lowers the right end.
         */
        const val MAX_BEAM_TILT_DEGREES = 6f
    }

    private var beamState = BEAM_LEVEL

    /**
     * Horizontal distance from the view's centre to the left plate's centre, recomputed in
     * onLayout and used to turn the beam angle into a plate height change.
     */
    private var plateOffset = 0

    init {
        binding = LibraAiLadderBinding.inflate(LayoutInflater.from(context), this)
        tableSlotViews = listOf(
            binding.imgTableWeight1, binding.imgTableWeight2,
            binding.imgTableWeight3, binding.imgTableWeight4
        )
        leftPlateSlotViews = listOf(
            binding.imgPlateLeftWeight1, binding.imgPlateLeftWeight2,
            binding.imgPlateLeftWeight3, binding.imgPlateLeftWeight4
        )
        rightPlateSlotViews = listOf(
            binding.imgPlateRightWeight1, binding.imgPlateRightWeight2,
            binding.imgPlateRightWeight3, binding.imgPlateRightWeight4
        )

        // The first render shows four filled table stars and hides the confirm button, because the
        // table is not yet empty.
        refreshAllStars()
        updateConfirmButton()

        binding.btnSubmit.setOnClickListener {
            // Slot values are 0 or 1, so the sums are star counts; the button is only enabled when
            // the table is empty, so the two counts add up to four.
            val left = leftPlateOccupancy.sum()
            val right = rightPlateOccupancy.sum()
            libraListener?.onWeightsConfirmed(left, right)
        }

        viewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                // Only the first pointer can start a drag, so a second finger is ignored.
                if (pointerId != 0) return false

                when {
                    child == binding.imgTableWeight1 && tableOccupancy[0] == SLOT_OCCUPIED -> {
                        dragSourcePos = WeightPos.TABLE;
                        dragSourceIndex = 0
                    }

                    child == binding.imgTableWeight2 && tableOccupancy[1] == SLOT_OCCUPIED -> {
                        dragSourcePos = WeightPos.TABLE;
                        dragSourceIndex = 1
                    }

                    child == binding.imgTableWeight3 && tableOccupancy[2] == SLOT_OCCUPIED -> {
                        dragSourcePos = WeightPos.TABLE;
                        dragSourceIndex = 2
                    }

                    child == binding.imgTableWeight4 && tableOccupancy[3] == SLOT_OCCUPIED -> {
                        dragSourcePos = WeightPos.TABLE;
                        dragSourceIndex = 3
                    }

                    child == binding.imgPlateLeftWeight1 && leftPlateOccupancy[0] == SLOT_OCCUPIED -> {
                        dragSourcePos = WeightPos.LEFT_PLATE;
                        dragSourceIndex = 0
                    }

                    child == binding.imgPlateLeftWeight2 && leftPlateOccupancy[1] == SLOT_OCCUPIED -> {
                        dragSourcePos = WeightPos.LEFT_PLATE;
                        dragSourceIndex = 1
                    }

                    child == binding.imgPlateLeftWeight3 && leftPlateOccupancy[2] == SLOT_OCCUPIED -> {
                        dragSourcePos = WeightPos.LEFT_PLATE;
                        dragSourceIndex = 2
                    }

                    child == binding.imgPlateLeftWeight4 && leftPlateOccupancy[3] == SLOT_OCCUPIED -> {
                        dragSourcePos = WeightPos.LEFT_PLATE;
                        dragSourceIndex = 3
                    }

                    child == binding.imgPlateRightWeight1 && rightPlateOccupancy[0] == SLOT_OCCUPIED -> {
                        dragSourcePos = WeightPos.RIGHT_PLATE;
                        dragSourceIndex = 0
                    }

                    child == binding.imgPlateRightWeight2 && rightPlateOccupancy[1] == SLOT_OCCUPIED -> {
                        dragSourcePos = WeightPos.RIGHT_PLATE;
                        dragSourceIndex = 1
                    }

                    child == binding.imgPlateRightWeight3 && rightPlateOccupancy[2] == SLOT_OCCUPIED -> {
                        dragSourcePos = WeightPos.RIGHT_PLATE;
                        dragSourceIndex = 2
                    }

                    child == binding.imgPlateRightWeight4 && rightPlateOccupancy[3] == SLOT_OCCUPIED -> {
                        dragSourcePos = WeightPos.RIGHT_PLATE;
                        dragSourceIndex = 3
                    }

                    else -> {
                        dragSourcePos = WeightPos.INVALID;
                        dragSourceIndex = -1
                    }
                }

                // Empty slots and views other than the twelve star slots fall into the else branch
                // and cannot be dragged.
                if (dragSourcePos == WeightPos.INVALID || dragSourceIndex < 0) return false
                // Only one star can be dragged at a time.
                if (viewDragHelper?.capturedView != null) return false

                // 拖动的是一个新建的星星副本，原位置的星星只变半透明
                draggedStarView = ImageView(context)
                draggedStarView?.setImageResource(R.drawable.icon_libra_star)
                // The copy gets the touched slot's size and is placed at its x and y, so it first
                // appears exactly over the original.
                val lp = ConstraintLayout.LayoutParams(
                    child.width,
                    child.height
                )
                draggedStarView!!.apply {
                    x = child.x
                    y = child.y
                }
                addView(draggedStarView, lp)

                // The copy is captured here, so returning false below stops the helper from also
                // capturing the touched slot itself.
                viewDragHelper?.captureChildView(draggedStarView!!, pointerId)
                originStarView = child as ImageView
                originStarView!!.alpha = 0.5f

                libraListener?.onStarPicked()

                return false
            }

            // Both clamps return the proposed position unchanged, so the copy can be dragged
            // anywhere inside the view.
            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                return left
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                return top
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                if (draggedStarView != null) {
                    // With no highlighted slot, the copy settles back onto the slot it came from.
                    val target = when {
                        highlightedStarView != null -> highlightedStarView
                        else -> originStarView
                    }
                    if (target != null) {
                        val centerX = releasedChild.x
                        val centerY = releasedChild.y
                        // The occupancy lists are updated right away; the images are only redrawn
                        // once the settle animation ends and the state becomes idle.
                        findDropTarget(centerX, centerY)?.let { (toPos, toIndex) ->
                            moveOccupancy(dragSourcePos, dragSourceIndex, toPos, toIndex)
                        }

                        // Settles the copy by the offset from the origin slot to the target, which
                        // lands it over the target because its position at capture was the
                        // origin's.
                        viewDragHelper?.settleCapturedViewAt(
                            (target.x - originStarView!!.x).toInt(),
                            (target.y - originStarView!!.y).toInt()
                        )

                        invalidate()
                    }
                }
                // Clears the highlight drawable; refreshAllStars at idle then draws the real state
                // of that slot.
                highlightedStarView?.setImageResource(R.drawable.icon_libra_star_empty)
            }

            override fun onViewPositionChanged(
                changedView: View, left: Int, top: Int, dx: Int, dy: Int
            ) {
                // While the copy animates into place, the highlight is left as set at release.
                if (viewDragHelper?.viewDragState == ViewDragHelper.STATE_SETTLING) return
                val centerX = changedView.x
                val centerY = changedView.y
                if (changedView == draggedStarView) {
                    if (findDropTarget(centerX, centerY) == null) {
                        highlightedStarView?.setImageResource(R.drawable.icon_libra_star_empty)
                        highlightedStarView = null
                    }
                    findDropTarget(centerX, centerY)?.let { (pos, index) ->
                        val newHighlight = when (pos) {
                            WeightPos.TABLE -> tableSlotViews[index]
                            WeightPos.LEFT_PLATE -> leftPlateSlotViews[index]
                            WeightPos.RIGHT_PLATE -> rightPlateSlotViews[index]
                            else -> null
                        }
                        // When the finger moves to another region, the old highlight is reset
                        // before the new one is drawn.
                        if (highlightedStarView != null && highlightedStarView != newHighlight) {
                            highlightedStarView!!.setImageResource(R.drawable.icon_libra_star_empty)
                        }
                        highlightedStarView = newHighlight
                        highlightedStarView?.setImageResource(R.drawable.icon_libra_star_highlight)
                    }
                }
            }

            override fun onViewDragStateChanged(state: Int) {

                // Idle follows both a settle and a cancelled drag, so all redrawing happens here
                // in one place; resetDragState runs first so the copy is gone and the origin is
                // opaque again before the images are refreshed.
                if (state == ViewDragHelper.STATE_IDLE) {
                    resetDragState()
                    refreshAllStars()
                    updateBeamState()
                    updateConfirmButton()
                    libraListener?.onStarDropped()
                }
            }
        })
    }

    /**
     * Drives settleCapturedViewAt one frame at a time; invalidate schedules the next frame until
     * settling finishes.
     */
    override fun computeScroll() {
        if (viewDragHelper?.continueSettling(true) == true) {
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return viewDragHelper?.shouldInterceptTouchEvent(event!!) ?: super.onInterceptTouchEvent(event)
    }

    /**
     * Always returns true so the helper receives the rest of the gesture after the down event.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        viewDragHelper?.processTouchEvent(event!!)
        return true
    }

    private fun resetDragState() {
        originStarView?.alpha = 1.0f
        originStarView = null
        highlightedStarView = null
        draggedStarView?.let {
            removeView(it);
            draggedStarView = null
        }
    }

    fun bindData(data: LibraTextData) {
        binding.txtLibraLeft.text = data.leftText
        binding.txtLibraRight.text = data.rightText
    }

    fun updateBeamState() {
        // Example: three stars on the left and one on the right choose BEAM_LEFT_DOWN; equal
        // counts, including zero and zero, choose BEAM_LEVEL.
        val leftCount = leftPlateOccupancy.sum()
        val rightCount = rightPlateOccupancy.sum()
        when {
            leftCount == rightCount -> setBeamState(BEAM_LEVEL)
            leftCount > rightCount -> setBeamState(BEAM_LEFT_DOWN)
            else -> setBeamState(BEAM_RIGHT_DOWN)
        }
    }

    fun updateConfirmButton() {
        // Because moves only shift stars between slots, an empty table means all four stars are on
        // the plates; while disabled, the button's background and text are made transparent.
        val enable = tableOccupancy.all { it == SLOT_EMPTY }
        binding.btnSubmit.isEnabled = enable

        binding.btnSubmit.setBackgroundResource(if (enable) R.drawable.back_button_green_dark else R.color.transparent)
        binding.btnSubmit.setTextColor(ResUtils.getColor(if (enable) R.color.white else R.color.transparent))
    }

    private fun findFreeSlot(arr: List<Int>): Int? {
        // Example: [1, 1, 0, 0] gives 2; a full list gives null because indexOfFirst returns -1.
        return arr.indexOfFirst { it == SLOT_EMPTY }.takeIf { it >= 0 }
    }

    fun findDropTarget(x: Float, y: Float): Pair<WeightPos, Int>? {
        // Regions are checked in order: anything above the bottom of the first table slot is the
        // table, then left of the left plate's right edge, then right of the right plate's left
        // edge; the gap between the plates is INVALID.
        val tableBottom = binding.imgTableWeight1.bottom
        val leftBarRight = binding.imgLibraPlateLeft.right
        val rightBarLeft = binding.imgLibraPlateRight.left
        val pos = when {
            y < tableBottom -> WeightPos.TABLE
            x < leftBarRight -> WeightPos.LEFT_PLATE
            x > rightBarLeft -> WeightPos.RIGHT_PLATE
            else -> WeightPos.INVALID
        }
        val index = when (pos) {
            WeightPos.TABLE -> findFreeSlot(tableOccupancy)
            WeightPos.LEFT_PLATE -> findFreeSlot(leftPlateOccupancy)
            WeightPos.RIGHT_PLATE -> findFreeSlot(rightPlateOccupancy)
            else -> null
        }
        // Dropping into the region the star came from, or into a full region, gives null, so the
        // star settles back to its origin and nothing moves.
        return if (pos == WeightPos.INVALID || pos == dragSourcePos || index == null) null
        else pos to index
    }

    fun setBeamState(newState: Int) {
        // Calling again with the current state starts no animation.
        if (beamState == newState) return

        val startDeg = when (beamState) {
            BEAM_LEFT_DOWN -> -MAX_BEAM_TILT_DEGREES
            BEAM_RIGHT_DOWN -> MAX_BEAM_TILT_DEGREES
            else -> 0f
        }
        val endDeg = when (newState) {
            BEAM_LEFT_DOWN -> -MAX_BEAM_TILT_DEGREES
            BEAM_RIGHT_DOWN -> MAX_BEAM_TILT_DEGREES
            else -> 0f
        }



        ObjectAnimator.ofFloat(binding.imgLibraPole, "rotation", startDeg, endDeg).apply {
            duration = 500
            interpolator = BounceInterpolator()

            // Moves the plates in opposite directions by plateOffset times the sine of the current
            // angle; example: plateOffset 300 at -6 degrees gives 300 × -0.1045 = -31.35,
            // truncated to -31 for the left plate and 31 for the right.
            addUpdateListener { animator ->
                val deg = animator.animatedValue as Float
                val rad = Math.toRadians(deg.toDouble())
                val delta = (plateOffset * sin(rad).toFloat()).toInt()
                setPlateBottomMargin(binding.imgLibraPlateLeft, delta)
                setPlateBottomMargin(binding.imgLibraPlateRight, -delta)

            }
            start()
        }

        // Recorded after the animator starts, so the next call begins its animation from this
        // state's nominal angle.
        beamState = newState

    }

    fun getOccupancyList(pos: WeightPos): MutableList<Int>? = when (pos) {
        WeightPos.TABLE -> tableOccupancy
        WeightPos.LEFT_PLATE -> leftPlateOccupancy
        WeightPos.RIGHT_PLATE -> rightPlateOccupancy
        WeightPos.INVALID -> null
    }

    fun getSlotViews(pos: WeightPos): List<ImageView>? = when (pos) {
        WeightPos.TABLE -> tableSlotViews
        WeightPos.LEFT_PLATE -> leftPlateSlotViews
        WeightPos.RIGHT_PLATE -> rightPlateSlotViews
        WeightPos.INVALID -> null
    }

    /**
     * The source is emptied before the target is filled; an INVALID position maps to null, so its
     * side of the move is skipped.
     */
    fun moveOccupancy(fromPos: WeightPos, fromIdx: Int, toPos: WeightPos, toIdx: Int) {
        getOccupancyList(fromPos)?.set(fromIdx, SLOT_EMPTY)
        getOccupancyList(toPos)?.set(toIdx, SLOT_OCCUPIED)
    }

    fun refreshStarImages(pos: WeightPos) {
        getOccupancyList(pos)?.forEachIndexed { i, v ->
            getSlotViews(pos)?.getOrNull(i)?.setImageResource(
                if (v == 0) R.drawable.icon_libra_star_empty
                else R.drawable.icon_libra_star
            )
        }
    }

    fun refreshAllStars() {
        refreshStarImages(WeightPos.TABLE)
        refreshStarImages(WeightPos.LEFT_PLATE)
        refreshStarImages(WeightPos.RIGHT_PLATE)
    }

    /**
     * Setting translationY to 0 keeps the margin as the plate's only vertical offset, and
     * reassigning layoutParams makes the new margin take effect.
     */
    fun setPlateBottomMargin(view: View, margin: Int) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = margin

        view.translationY = 0f

        view.layoutParams = params
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // A layout pass during a drag, such as one caused by plate margin changes, would put the
        // unconstrained copy back at its laid-out position, so its left and top are saved and
        // restored by offsets around super.onLayout.
        val dragged = draggedStarView
        val savedLeft = dragged?.left
        val savedTop = dragged?.top
        super.onLayout(changed, l, t, r, b)
        if (dragged != null && savedLeft != null && savedTop != null) {
            dragged.offsetLeftAndRight(savedLeft - dragged.left)
            dragged.offsetTopAndBottom(savedTop - dragged.top)
        }

        // Example: width 1000 with the left plate at x 100 and 200 wide gives 500 - 200 = 300;
        // before the first layout it is 0, so the plates do not move.
        plateOffset = (width / 2 - (binding.imgLibraPlateLeft.x + binding.imgLibraPlateLeft.width / 2)).toInt()
    }


}
