/*
 * Spaces and separates the follow feed rows by adapter position, using FollowViewModel.sectionOf
 * to sort each position into one of four sections. getItemOffsets sets vertical gaps per section
 * and side padding for visible cards. onDraw paints a full-width line at the top of the gap above
 * each later row. The first row's spacing also reads the view model's banner and state, so it
 * depends on their values at layout time.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.follow

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.brimemex.dls.marble.moudle.cards.CardViewHolder

class FollowItemDecoration(private val viewModel: FollowViewModel) : RecyclerView.ItemDecoration() {
  private val startPadding = ResUtils.dpToPxInt(16F)
  private val endPadding = ResUtils.dpToPxInt(16F)
  private val sectionTopSpacing = ResUtils.dpToPxInt(16F)
  private val sectionBottomSpacing = ResUtils.dpToPxInt(16F)
  private val itemTopSpacing = ResUtils.dpToPxInt(8F)
  private val itemBottomSpacing = ResUtils.dpToPxInt(20F)

  private val dividerPaint = Paint().apply {
    color = 0x99F7F7F7.toInt()
    style = Paint.Style.STROKE
    strokeWidth = FollowStyle.cornerRadius
    isAntiAlias = true
    strokeCap = Paint.Cap.ROUND
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    val position = parent.getChildAdapterPosition(view)
    val section = viewModel.sectionOf(position)
    // Holders that are not a CardViewHolder count as not visible, so they never get side padding.
    val cardVisible = (parent.getChildViewHolder(view) as? CardViewHolder)?.visible ?: false
    when (section) {
      FollowViewModel.SECTION_FIRST -> {
        // The first row stays flush when there is no banner or while state is 1, the value refresh
        // sets before a non-pull-down request.
        if (viewModel.banner.value.isNullOrEmpty() || viewModel.state.value == 1) {
          // No spacing
        } else {
          outRect.top = itemTopSpacing
          outRect.bottom = itemBottomSpacing
        }
      }
      FollowViewModel.SECTION_THIRD -> {
        outRect.top = sectionTopSpacing
        outRect.bottom = sectionBottomSpacing
      }
      FollowViewModel.SECTION_OTHER -> {
        outRect.top = sectionTopSpacing
        outRect.bottom = sectionBottomSpacing
      }
    }
    // SECTION_SECOND has no branch above, so position 1 gets no offsets at all; side padding goes
    // only to visible cards from position 2 onward.
    if (cardVisible && section != FollowViewModel.SECTION_SECOND && section != FollowViewModel.SECTION_FIRST) {
      outRect.left = startPadding
      outRect.right = endPadding
    }
  }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDraw(c, parent, state)
    val count = parent.childCount
    val width = parent.width.toFloat()
    for (i in 0 until count) {
      val child = parent.getChildAt(i)
      val pos = parent.getChildAdapterPosition(child)
      if (viewModel.sectionOf(pos) == FollowViewModel.SECTION_OTHER) {
        // y is the upper edge of this child's top offset, where that offset meets the previous
        // row's bottom gap.
        val y = child.top.toFloat() - sectionTopSpacing
        // sectionOf also maps NO_POSITION (-1) to SECTION_OTHER, so this check keeps children
        // without an adapter position from getting a line.
        if (pos > 2) {
          c.drawLine(0f, y, width, y, dividerPaint)
        }
      }
    }

  }
}
