/*
 * Lays out a RecyclerView's items in one row or column that wraps from the last adapter position
 * back to the first, so scrolling in infinite mode never reaches an end. onLayoutChildren rebuilds
 * the visible run starting from the current first visible item. Each scroll call then asks a fill
 * method to add wrapped items until the shifted viewport would be covered, moves all children by
 * the full delta, and recycles children left wholly outside the view. The fill code relies on
 * child index order matching on-screen order, with index 0 as the leading item and the last index
 * as the trailing one.
 */
package com.brimemex.dls.marble.moudle.monument.monumentGuide.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.getMarginBottom
import app.view.getMarginEnd
import app.view.getMarginStart
import app.view.getMarginTop

class InfiniteLayoutManager : LinearLayoutManager {

    /**
     * Read only by the two scroll overrides; layout passes wrap positions whatever its value.
     */
    private var infiniteScroll = true

    /**
     * Does not request a layout, so the new mode applies from the next scroll call and children
     * already placed stay where they are.
     */
    fun setInfiniteScroll(infiniteScroll: Boolean) {
        this.infiniteScroll = infiniteScroll
    }

    fun getInfiniteScroll() = infiniteScroll

    constructor(ctx: Context) : super(ctx)
    constructor(
        ctx: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(ctx, orientation, reverseLayout)

    /**
     * This four-argument signature is the one RecyclerView looks up when the manager is named in
     * an XML layout attribute.
     */
    constructor(
        ctx: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(ctx, attrs, defStyleAttr, defStyleRes)

    /**
     * Scroll ability depends only on orientation, so the matching scroll override below is reached
     * in both modes.
     */
    override fun canScrollHorizontally() = orientation == RecyclerView.HORIZONTAL

    override fun canScrollVertically() = orientation == RecyclerView.VERTICAL

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

    /**
     * An empty adapter leaves no children. Returning during pre-layout means nothing is laid out
     * for predictive animations; the real pass rebuilds every child from scratch.
     */
    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) {
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }
        if (state.isPreLayout) {
            return
        }
        if (orientation == VERTICAL) {
            layoutVerticalItems(recycler, state)
        } else { //HORIZONTAL
            layoutHorizontalItems(recycler, state)
        }
    }

    /**
     * Rebuilds the column while keeping the current scroll position. The first visible position
     * and the top of child 0 are read, the children are scrapped, then items are stacked downward
     * with wrapped positions until the bottom reaches the RecyclerView height. itemCount must be
     * above 0, since the modulo divides by it.
     */
    private fun layoutVerticalItems(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) {
        val firstVisiblePos = findFirstVisibleItemPosition()
        // The modulo applies to the whole if-expression and folds a stale position into range,
        // e.g. first visible 7 with 5 items gives 2.
        var position = if (firstVisiblePos == RecyclerView.NO_POSITION) {
            0
        } else {
            firstVisiblePos
        } % itemCount
        val firstChild = getChildAt(0)
        // Child 0 is the top child, so its decorated top, which may be negative after scrolling,
        // becomes the starting y; with no children the column starts at the top padding.
        var y = if (firstChild == null) {
            paddingTop
        } else {
            getDecoratedTop(firstChild)
        }
        // This must follow the reads above, because once the children are scrapped neither
        // findFirstVisibleItemPosition nor getChildAt sees them.
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            return
        }
        val startPosition = position
        val startY = y
        while (true) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            // Sizes include margins because layoutDecoratedWithMargins takes the margin box. These
            // locals shadow the LayoutManager's height and width, which is why the exit test calls
            // getHeight().
            val height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            val width = getDecoratedMeasuredWidth(view) + lp.marginStart + lp.marginEnd
            val left = paddingStart
            val top = y
            val right = left + width
            y += height
            // Example: y 0 and a decorated height of 200 with margins of 10 each give the slot
            // 0..220, and the next item starts at 220.
            layoutDecoratedWithMargins(view, left, top, right, y)
            // A short list repeats items until the view is full, e.g. three 300px items in a
            // 1000px view lay out positions 0, 1, 2 and 0.
            if (y >= getHeight()) {
                break
            }
            // After the last adapter position, the next item is position 0.
            position++
            if (position == itemCount) {
                position = 0
            }
            // y grows by each item's height, so this start state recurs only when a whole cycle
            // adds no height, such as when every item measures zero; it keeps the loop from
            // running forever.
            if (position == startPosition && y == startY) {
                break
            }
        }
    }

    /**
     * Mirrors layoutVerticalItems along x: items are placed left to right from child 0's left edge
     * or the start padding, each top-aligned at paddingTop, until x reaches getWidth().
     */
    private fun layoutHorizontalItems(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) {
        val firstVisiblePos = findFirstVisibleItemPosition()
        var position = if (firstVisiblePos == RecyclerView.NO_POSITION) {
            0
        } else {
            firstVisiblePos
        } % itemCount
        val firstChild = getChildAt(0)
        var x = if (firstChild == null) {
            paddingStart
        } else {
            getDecoratedLeft(firstChild)
        }
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            return
        }
        val startPosition = position
        val startX = x
        while (true) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            val height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            val width = getDecoratedMeasuredWidth(view) + lp.marginStart + lp.marginEnd
            val left = x
            val top = paddingTop
            val right = left + width
            // Each bottom comes from that item's own height, so items of different heights share
            // only their top line.
            val bottom = paddingTop + height
            layoutDecoratedWithMargins(view, left, top, right, bottom)
            x += width
            // getWidth() is called because the local width shadows the property.
            if (x >= getWidth()) {
                break
            }
            position++
            if (position == itemCount) {
                position = 0
            }
            if (position == startPosition && x == startX) {
                break
            }
        }
    }

    /**
     * Call when scrolling horizontally
     */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) = if (infiniteScroll) {
        // The fill returns either 0 or the whole dx. Returning dx tells RecyclerView the full
        // scroll was consumed, so in this mode a fling never stops at an edge.
        fillHorizontalDelta(dx, recycler, state).also { delta ->
            if (delta != 0) {
                // Children move opposite to the scroll, so a positive dx shifts them left by dx.
                offsetChildrenHorizontal(-delta)
                //clear the views outside the screen
                for (i in childCount - 1 downTo 0) {
                    getChildAt(i)?.let { view ->
                        if (getDecoratedRight(view) <= 0 || getDecoratedLeft(view) >= width) {
                            removeAndRecycleView(view, recycler)
                        }
                    }
                }
            }
        }
    } else { //NON-INFINITE
        // With infinite mode off, LinearLayoutManager does both the scrolling and the filling.
        super.scrollHorizontallyBy(dx, recycler, state)
    }

    /**
     * Call when scrolling vertically
     */
    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) = if (infiniteScroll) {
        // Same steps as the horizontal scroll along y, with children removed once they lie wholly
        // outside 0..height.
        fillVerticalDelta(dy, recycler, state).also { delta ->
            if (delta != 0) {
                offsetChildrenVertical(-delta)
                //clear the views outside the screen
                for (i in childCount - 1 downTo 0) {
                    getChildAt(i)?.let { view ->
                        if (getDecoratedBottom(view) <= 0 || getDecoratedTop(view) >= height) {
                            removeAndRecycleView(view, recycler)
                        }
                    }
                }
            }
        }
    } else { //NON-INFINITE
        super.scrollVerticallyBy(dy, recycler, state)
    }

    /**
     * Adds children on the side the content moves away from, without moving any existing child.
     * The caller offsets children afterward, so every test here compares edges shifted by -delta.
     * The result is 0 when there are fewer than two items or no children; otherwise it is the full
     * delta.
     */
    private fun fillHorizontalDelta(
        delta: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) = if (itemCount == 0 || itemCount == 1) { // no fill to do or needed
        // With a single item nothing is consumed, so that list does not scroll at all in infinite
        // mode.
        0
    } else {
        if (delta > 0) { // scrolling right
            // Appended children go to the end of the child list, so the last index is the
            // rightmost child.
            val rightMostChild = getChildAt(childCount - 1) // rightmost child
            if (rightMostChild == null) {
                0
            } else {
                var rightEdge = getDecoratedRight(rightMostChild) + rightMostChild.getMarginEnd()
                var childPos = getPosition(rightMostChild)
                // Example: width 1000, right edge 1000 and delta 30 give 970 < 1000, so a 300-wide
                // item is added; the edge becomes 1300 and 1270 ends the loop. The condition reads
                // the LayoutManager width, and the local width only shadows it inside the body.
                while (rightEdge - delta < width) {
                    // Setting -1 makes the next fetched position 0.
                    if (childPos == itemCount - 1) {
                        childPos = -1
                    }
                    val newView = recycler.getViewForPosition(childPos + 1); //childPos++
                    addView(newView)
                    measureChildWithMargins(newView, 0, 0)
                    val lp = newView.layoutParams as ViewGroup.MarginLayoutParams
                    val height =
                        getDecoratedMeasuredHeight(newView) + lp.topMargin + lp.bottomMargin
                    val width =
                        getDecoratedMeasuredWidth(newView) + lp.marginStart + lp.marginEnd
                    // The new item starts at the old right edge and stays off-screen until the
                    // caller offsets the children.
                    val left = rightEdge
                    val top = paddingTop
                    val right = left + width
                    val bottom = paddingTop + height
                    layoutDecoratedWithMargins(newView, left, top, right, bottom)
                    rightEdge += width
                    childPos++
                } //while
                delta
            }
        } else { // scrolling left
            // This branch also receives a delta of 0, which adds items only if the leftmost edge
            // is already past 0.
            val leftMostChild = getChildAt(0) // leftmost child
            if (leftMostChild == null) {
                0
            } else {
                var leftEdge = getDecoratedLeft(leftMostChild) - leftMostChild.getMarginStart()
                var childPos = getPosition(leftMostChild)
                // Example: left edge 0 and delta -40 give 40 > 0, so a 300-wide item is placed at
                // -300..0; the edge becomes -300 and -260 ends the loop.
                if (leftEdge - delta > 0) {
                    while (leftEdge - delta >= 0) {
                        // Setting itemCount makes the fetched position the last item.
                        if (childPos == 0) {
                            childPos = itemCount
                        }
                        val newView = recycler.getViewForPosition(childPos - 1); //childPos--
                        // Inserting at index 0 keeps getChildAt(0) as the leftmost child.
                        addView(newView, 0);
                        measureChildWithMargins(newView, 0, 0);
                        val lp = newView.layoutParams as ViewGroup.MarginLayoutParams
                        val height =
                            getDecoratedMeasuredHeight(newView) + lp.topMargin + lp.bottomMargin
                        val width =
                            getDecoratedMeasuredWidth(newView) + lp.marginStart + lp.marginEnd
                        val right = leftEdge
                        val top = paddingTop
                        val left = right - width
                        val bottom = top + height
                        layoutDecoratedWithMargins(newView, left, top, right, bottom)
                        leftEdge -= width;
                        childPos--;
                    }
                }
                delta
            }//if-else
        }//if-else
    }

    /**
     * Same contract as fillHorizontalDelta along y: items are appended below the bottom child or
     * prepended above the top child, each at paddingStart.
     */
    private fun fillVerticalDelta(
        delta: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ) = if (itemCount == 0 || itemCount == 1) { // no fill to do or needed
        0
    } else {
        if (delta > 0) { // scrolling down
            val bottomMostChild = getChildAt(childCount - 1) // bottom child
            if (bottomMostChild == null) {
                0
            } else {
                var bottomEdge = getDecoratedBottom(bottomMostChild) + bottomMostChild.getMarginBottom()
                var childPos = getPosition(bottomMostChild)
                // The condition reads the LayoutManager height, and the local height only shadows
                // it inside the body.
                while (bottomEdge - delta < height) {
                    if (childPos == itemCount - 1) {
                        childPos = -1
                    }
                    val newView = recycler.getViewForPosition(childPos + 1); //childPos++
                    addView(newView)
                    measureChildWithMargins(newView, 0, 0)
                    val lp = newView.layoutParams as ViewGroup.MarginLayoutParams
                    val height =
                        getDecoratedMeasuredHeight(newView) + lp.topMargin + lp.bottomMargin
                    val width =
                        getDecoratedMeasuredWidth(newView) + lp.marginStart + lp.marginEnd
                    val left = paddingStart
                    val top = bottomEdge
                    val right = left + width
                    val bottom = top + height
                    layoutDecoratedWithMargins(newView, left, top, left + width, bottom)
                    bottomEdge += height
                    childPos++
                }//while
                delta
            }
        } else { // scrolling up
            // This is the top child, since prepended items go to index 0.
            val leftMostChild = getChildAt(0) // top child
            if (leftMostChild == null) {
                0
            } else {
                var leftEdge = getDecoratedTop(leftMostChild) - leftMostChild.getMarginTop()
                var childPos = getPosition(leftMostChild)
                // Adds items only if, after the shift, the top child's decorated top would sit
                // below 0 and leave a gap; the loop itself then works from the margin-adjusted
                // edge.
                if (getDecoratedTop(leftMostChild) - delta > 0) {
                    while (leftEdge - delta >= 0) {
                        if (childPos == 0) {
                            childPos = itemCount
                        }
                        val newView = recycler.getViewForPosition(childPos - 1); //childPos--
                        addView(newView, 0);
                        measureChildWithMargins(newView, 0, 0);
                        val lp = newView.layoutParams as ViewGroup.MarginLayoutParams
                        val height =
                            getDecoratedMeasuredHeight(newView) + lp.topMargin + lp.bottomMargin
                        val width =
                            getDecoratedMeasuredWidth(newView) + lp.marginStart + lp.marginEnd
                        val left = paddingStart
                        val bottom = leftEdge
                        val right = left + width
                        val top = bottom - height
                        layoutDecoratedWithMargins(newView, left, top, left + width, bottom)
                        // Moving up by the margin-inclusive height places the next prepended item
                        // directly above this one.
                        leftEdge -= height
                        childPos--;
                    }
                }
                delta
            }//if-else
        }//if-else
    }
}
