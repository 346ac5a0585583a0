/*
 * Reserves bottom space between RecyclerView rows and paints a solid divider rectangle there.
 * getItemOffsets sets the gaps, and CardViewHolder rows get extra top and bottom spacing plus side
 * spacing when visible. onDrawOver uses shouldDrawDivider to pick rows and draws between the
 * insets.
 */
package cards.ui

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.brimemex.dls.marble.moudle.cards.CardViewHolder

/**
 * 分割线 Decoration
 * 用于在 RecyclerView 的 Item 之间绘制分割线
 * 
 * 支持 CardViewHolder 的特殊间距逻辑
 */
class SectionDividerDecoration(
    private val bottomSpacing: Int,
    private val dividerColor: Int,
    private val leftInset: Int = 0,
    private val rightInset: Int = 0,
    private val includeLast: Boolean = false,
    private val sideSpacing: Int = ResUtils.roundDpToPx(20f),
    private val topSpacing: Int = ResUtils.roundDpToPx(20f),
    private val bottomSpacingExtra: Int = ResUtils.roundDpToPx(20f)
) : RecyclerView.ItemDecoration() {


    private val mDrawable: Paint = Paint().apply {
        color = dividerColor
    }

    /**
     * With no adapter attached, every view counts as last, so no bottom spacing is added unless
     * includeLast is set.
     */
    private fun isLastItem(view: View, parent: RecyclerView): Boolean {
        val adapter = (parent.adapter ?: return true)
        return parent.getChildAdapterPosition(view) == (adapter.itemCount - 1)
    }

    /**
     * 判断是否应该绘制分隔线
     */
    fun shouldDrawDivider(view: View, parent: RecyclerView): Boolean {
        // Other adapter types get a divider under every child; the position, view-type and
        // last-row checks run only for ListDelegationAdapter.
        val adapter = parent.adapter ?: return false
        
        // 对于 ListDelegationAdapter 类型的 Adapter，检查更多条件
        if (adapter is ListDelegationAdapter<*>) {
            val position = parent.getChildAdapterPosition(view)
            
            // RecyclerView reports a negative position for a view with no adapter position, and
            // such a view gets no divider.
            if (position < 0 || position >= adapter.itemCount) {
                return false
            }
            
            // 检查是否是特殊类型
            if (adapter.getItemViewType(position) == 0x7FFFFFFE) {
                return false
            }
            
            // 检查是否是最后一个，如果不是 includeLast 且是最后一个，则不绘制
            if (position == adapter.itemCount - 1 && !includeLast) {
                return false
            }
        }
        
        return true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Example: with 5 items and includeLast false, rows 0 to 3 get bottom = bottomSpacing and
        // row 4 keeps 0.
        if (!isLastItem(view, parent) || includeLast) {
            outRect.bottom = bottomSpacing
        }
        val viewHolder = parent.getChildViewHolder(view)
        if (viewHolder is CardViewHolder) {
            // Side spacing is applied only while visible is true; top and extra bottom spacing
            // apply regardless.
            if (viewHolder.visible) {
                outRect.right = sideSpacing
                outRect.left = sideSpacing
            }
            outRect.top = topSpacing
            // This adds to the bottom set above, so a non-last card row ends up with bottomSpacing
            // plus bottomSpacingExtra.
            outRect.bottom += bottomSpacingExtra
        }
    }

    /**
     * 遍历子 View 的逻辑：
     * 1. 在每个需要分隔线的 Item 下面画一条高度为 bottomSpacing 的线
     * 2. 对于 CardViewHolder，线的位置再向下偏移 topSpacing
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A zero color skips drawing, but getItemOffsets still leaves the gaps.
        if (dividerColor == 0)
            return

        val childCount = parent.childCount
        val start = parent.paddingLeft + leftInset
        val end: Int = parent.width - parent.paddingRight - rightInset

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
             if (shouldDrawDivider(child, parent)) {
                // Example: a card row with bottom 300 px, topSpacing 20 and bottomSpacing 2 gets a
                // rectangle from y 320 to 322; other rows start at their bottom edge.
                var top = child.bottom
                if (parent.getChildViewHolder(child) is CardViewHolder) {
                    top += topSpacing
                }
                val bottom = top + bottomSpacing
                c.drawRect(start.toFloat(), top.toFloat(),
                    end.toFloat(), bottom.toFloat(), mDrawable)
            }
        }
    }

}
