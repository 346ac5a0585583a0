/*
 * Lists billboard entries, each with a title, an optional tag label and, for MORE entries, a
 * trailing arrow. Entries with a top100Item get their own layout. Both the tag rule and the
 * analytics tag offset the position by the count of such entries, so the first two entries after
 * that offset are treated as tagged. A click maps boardType to a BoardType constant, logs an
 * analytics event and opens the matching screen.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.model.bean.BoardType
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PainterBillboardActivity
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PaintingBillboardActivity
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PaintMoreBillboardActivity
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

class PaintingBoardAdapter: SingleLayoutAdapter<BoardBean>() {
    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set once here to a
     * 12sp square that every MORE row shares.
     */
    private val arrowDrawable = ResUtils.getDrawable(R.drawable.more_right_gray_6d).apply {
        val px = ResUtils.spToPx(12f).toInt()
        setBounds(0, 0, px, px)
    }

    override fun getLayoutId(position: Int): Int {
        return position
    }

    override fun viewBindData(holder: RecyclerViewHolder, datas: MutableList<BoardBean>, position: Int) {
        val bean = datas[position]
        val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = bean.title
        // Counts top100 entries across the whole list, not just those before this position.
        // Example: with one top100 entry, position 1 gives index 0 and shows the tag, while
        // position 3 gives index 2.
        var hasTag = data.count { it.top100Item != null }
        val index = position - hasTag

        // 处理top100和其他排行榜标签显示问题
        when (index) {
            0, 1 -> holder.setVisibility(R.id.tv_tag, View.VISIBLE)
            else -> {
                // Top100 entries outside indexes 0 and 1 keep the tag visibility they already
                // have; other entries hide the tag.
                if (bean.top100Item == null) {
                    holder.setVisibility(R.id.tv_tag, View.GONE)
                }
            }
        }

        // 处理更多图标显示问题
        if (bean.boardType == "MORE") {
            tvTitle.setCompoundDrawables(null, null, arrowDrawable, null)
        } else {
            // Cleared on non-MORE rows so a recycled view does not keep the arrow.
            tvTitle.setCompoundDrawables(null, null, null, null)
        }

        holder.setOnClickListener {
            handleBoardClick(bean, holder, this, position, it)
        }
    }

    /**
     * A top100Item takes precedence over boardType when choosing the layout.
     */
    override fun getItemViewType(position: Int, t: BoardBean): Int {
        if (t.top100Item != null) {
            return R.layout.item_painting_board_top100
        }
        return R.layout.item_painting_board
    }

    /**
     * Returns "2" for the two entries right after the top100 offset and "0" otherwise, matching
     * the rows that show the tag for non-top100 entries. For example, with no top100 entries,
     * positions 0 and 1 give "2".
     */
    fun getBillboardTag(position: Int): String {
        var hasTag = data.count { it.top100Item != null }
        val index = position - hasTag

        return when (index) {
            0, 1 -> "2"
            else -> "0"
        }
    }

    companion object {
        /**
         * Each branch casts holder.context to LifecycleOwner, so the rows must live in a context
         * that implements it.
         */
        private fun handleBoardClick(bean: BoardBean, holder: RecyclerViewHolder, adapter: PaintingBoardAdapter, position: Int, view: View) {
            // A null boardType, or one that names no BoardType constant, opens nothing.
            when (BoardType.entries.firstOrNull { it.name == bean.boardType }) {
                BoardType.PAINTING -> {
                    AnalysisApi.clickModItem(holder.context as LifecycleOwner, "list", "result", "listID", bean.id, "billboardCategory", bean.boardType, "billboardTag", adapter.getBillboardTag(position))
                    PaintingBillboardActivity.actionStart(holder.context, bean.id, bean.isStrongRank)
                }
                BoardType.ARTIST -> {
                    AnalysisApi.clickModItem(holder.context as LifecycleOwner, "list", "result", "listID", bean.id, "billboardCategory", bean.boardType, "billboardTag", adapter.getBillboardTag(position))
                    PainterBillboardActivity.actionStart(holder.context, bean.id)
                }
                BoardType.MORE -> {
                    AnalysisApi.clickModItem(holder.context as LifecycleOwner, "list", "more")
                    PaintMoreBillboardActivity.actionStart(holder.context)
                }
                BoardType.ARTICLE -> {
                    AnalysisApi.clickModItem(holder.context as LifecycleOwner, "list", "result", "listID", bean.id, "billboardCategory", bean.boardType, "billboardTag", adapter.getBillboardTag(position))
                    H5Builder(view.context).id(2, bean.articleId)
                        .start()
                }
                BoardType.TOP100 -> {
                    AnalysisApi.clickModItem(holder.context as LifecycleOwner, "list", "result", "listID", bean.id, "billboardCategory", "topHundred")
                    // The !! requires a TOP100 entry to carry a top100Item; without one this
                    // throws.
                    Top100CategoryListActivity.actionStart(holder.context, bean.top100Item!!)
                }
                null -> {}
            }
        }
    }
}
