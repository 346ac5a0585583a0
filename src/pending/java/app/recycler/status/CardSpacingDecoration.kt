/*
 * Adds spacing around card rows of a ConcatAdapter2 whose last sub-adapter is a CardAdapter, and
 * paints into that spacing. getItemOffsets and onDrawOver map each adapter position into the
 * CardAdapter's data in the same way. PostArticleBean rows get space above and below plus room for
 * a divider that onDrawOver draws. Rows typed "LocalSquareTopicMore" get a bottom gap that
 * onDrawOver fills with the background color. Any other adapter setup leaves rows untouched.
 */
package app.recycler.status

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardAdapter
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean

class CardSpacingDecoration : RecyclerView.ItemDecoration() {
    /**
     * All sizes and colors are resolved once, when the decoration is constructed.
     */
    private val spacing = ResUtils.roundDpToPx(20f)
    private val dividerPaint = Paint()
    private val dividerColor = ResUtils.getColor(R.color.divider_color_1)
    private val backgroundColor = ResUtils.getColor(R.color.background_color)
    private val dividerHeight = ResUtils.roundDpToPx(0.5f)
    private val bottomSpacing=ResUtils.roundDpToPx(8f)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.getAdapter()
        val concat = if (adapter is ConcatAdapter2) adapter else null

        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        if (concat == null || concat.adapterCount == 0) {
            return
        }

        val concatAdapterCount = concat.adapterCount
        val lastAdapter = concat.getAdapterAt(concatAdapterCount - 1)

        if (lastAdapter !is CardAdapter) {
            return
        }

        // 获取 Item 在 CardAdapter 中的真实位置
        val cardItemPosition = position - concatAdapterCount + 1
        // The index is position - adapterCount + 1, which holds only if each sub-adapter before
        // the last shows exactly one row. For example, with 3 sub-adapters, adapter position 2 is
        // card 0. Positions before the cards come out negative and are skipped.
        if (cardItemPosition < 0 || cardItemPosition >= lastAdapter.getItemCount()) {
            return
        }

        val singleData = lastAdapter.datas[cardItemPosition]

        val holder = parent.getChildViewHolder(view)
        val cardHolder = if (holder is CardViewHolder) holder else null

        // Horizontal insets apply to any CardViewHolder whose isVisible is true, whatever its data
        // type.
        if (cardHolder != null && cardHolder.isVisible) {
            outRect.left = spacing
            outRect.right = spacing
        }


        // 检查 PostArticleBean：上下留出间距，并为分割线预留空间
        if (singleData.infoObj is PostArticleBean) {
            // The bottom offset is spacing plus dividerHeight, so the divider that onDrawOver
            // places at view.bottom + spacing fills the last dividerHeight pixels of this gap. The
            // return keeps the LocalSquareTopicMore rule off these rows.
            outRect.top = spacing
            outRect.bottom = spacing + dividerHeight
            return
        }

        // LocalSquareTopicMore 底部留出 bottomSpacing
        if (singleData.type == "LocalSquareTopicMore") {
            outRect.bottom = bottomSpacing
        }

    }

    /**
     * 每次滚动后实时刷新，直接用来画内部的分割线
     * */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.getAdapter()
        val concat = if (adapter is ConcatAdapter2) adapter else null
        if (concat == null || concat.adapterCount == 0) {
            return
        }

        val concatAdapterCount = concat.adapterCount
        val lastAdapter = concat.getAdapterAt(concatAdapterCount - 1)

        if (lastAdapter !is CardAdapter) {
            return
        }

        val childCount = parent.getChildCount()
        // Covers attached children only; no NO_POSITION check is needed, because -1 maps to a
        // negative card index and fails the range check.
        for (i in 0..<childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            val cardItemPosition = position - concatAdapterCount + 1
            if (cardItemPosition < 0 || cardItemPosition >= lastAdapter.getItemCount()) {
                continue
            }

            val singleData = lastAdapter.datas[cardItemPosition]
            if (singleData.infoObj is PostArticleBean) {
                // 分割线画在 Item 底部下方 spacing 处
                dividerPaint.color = dividerColor
                // The divider spans view.left to view.right, the card's own width, so it stays
                // inside the left and right insets.
                val dividerTop = view.bottom + spacing.toFloat()
                val dividerBottom = dividerTop + dividerHeight.toFloat()

                c.drawRect(
                    view.left.toFloat(),
                    dividerTop,
                    view.right.toFloat(),
                    dividerBottom,
                    dividerPaint
                )
            } else if (singleData.type == "LocalSquareTopicMore") {
                // 用背景色填充 Item 底部 bottomSpacing 的区域
                dividerPaint.color = backgroundColor
                val area_height = bottomSpacing

                // Fills exactly the bottomSpacing gap that getItemOffsets reserved below these
                // rows. One Paint serves both cases, which is why its color is set for each row
                // before drawing.
                val area_top = view.bottom.toFloat()
                val area_bottom = area_top + area_height

                c.drawRect(
                    view.left.toFloat(),
                    area_top,
                    view.right.toFloat(),
                    area_bottom,
                    dividerPaint
                )
            }
        }
    }
}
