/*
 * Binds billboard summary rows showing a title, a description, a colored type label, a relative
 * edit date and a 70dp icon, with the tap action chosen from the board's boardType string. The
 * constructor's mode decides how taps are logged: mode 0 sends a module click tied to the holder's
 * context, mode 1 sends a page click that carries the row position, and any other mode logs
 * nothing. Each of the four private companion open functions logs in that way and then opens its
 * own destination, which is a painting billboard, a painter billboard, an H5 article or a Top 100
 * category list. onCreateViewHolder supplies CardViewHolder instances, which viewBindData and the
 * mode 0 branches cast to.
 */
package app.billboard

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.model.bean.BoardType
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PainterBillboardActivity
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PaintingBillboardActivity
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import image3.ImageLoader
import image3.*
import time.TimeUtils2

class PaintingMoreBoardAdapter(private val mode: Int) :
    PreloadingRecyclerAdapter<BoardBean>(R.layout.item_painting_more_board) {
    companion object {
        /**
         * Opens the painting billboard for bean.id and passes isStrongRank along; the when block
         * before it holds the logging, which is repeated unchanged in the other three open
         * functions.
         */
        private fun openPainting(
            pAdapter: PaintingMoreBoardAdapter,
            holder: RecyclerViewHolder,
            bean: BoardBean,
            position: Int,
            itemView: View
        ) {
            // Mode 0 casts the holder to CardViewHolder and its context to LifecycleOwner, so it
            // relies on the holders built by onCreateViewHolder, while mode 1 logs bean.id and the
            // position as a string without using the holder.
            when (pAdapter.mode) {
                0 -> AnalysisApi.clickModItem(
                    (holder as CardViewHolder).context as LifecycleOwner,
                    "contentArea",
                    "result",
                    "listID",
                    bean.id,
                    "billboardCategory",
                    bean.boardType
                )
                1 -> AnalysisApi.clickPageItem(
                    pageName = "musicArtTopList",
                    modName = "",
                    modItemName = "artBillboard",
                    "ID",
                    bean.id,
                    "position",
                    position.toString()
                )
            }
            PaintingBillboardActivity.actionStart(itemView.context, bean.id, bean.isStrongRank)
        }

        /**
         * Logs the click the same way as openPainting, then opens the painter billboard with
         * bean.id alone.
         */
        private fun openArtist(
            pAdapter: PaintingMoreBoardAdapter,
            holder: RecyclerViewHolder,
            bean: BoardBean,
            position: Int,
            itemView: View
        ) {
            when (pAdapter.mode) {
                0 -> AnalysisApi.clickModItem(
                    (holder as CardViewHolder).context as LifecycleOwner,
                    "contentArea",
                    "result",
                    "listID",
                    bean.id,
                    "billboardCategory",
                    bean.boardType
                )
                1 -> AnalysisApi.clickPageItem(
                    pageName = "musicArtTopList",
                    modName = "",
                    modItemName = "artBillboard",
                    "ID",
                    bean.id,
                    "position",
                    position.toString()
                )
            }
            PainterBillboardActivity.actionStart(itemView.context, bean.id)
        }

        /**
         * Logs the click the same way, then opens an H5 page through H5Builder, passing
         * bean.articleId together with the 2 shown.
         */
        private fun openArticle(
            pAdapter: PaintingMoreBoardAdapter,
            holder: RecyclerViewHolder,
            bean: BoardBean,
            position: Int,
            itemView: View
        ) {
            when (pAdapter.mode) {
                0 -> AnalysisApi.clickModItem(
                    (holder as CardViewHolder).context as LifecycleOwner,
                    "contentArea",
                    "result",
                    "listID",
                    bean.id,
                    "billboardCategory",
                    bean.boardType
                )
                1 -> AnalysisApi.clickPageItem(
                    pageName = "musicArtTopList",
                    modName = "",
                    modItemName = "artBillboard",
                    "ID",
                    bean.id,
                    "position",
                    position.toString()
                )
            }
            H5Builder(itemView.context)
                .id(2, bean.articleId)
                .start()
        }

        /**
         * Logs the click the same way, then opens the Top 100 category list; bean.top100Item must
         * be non-null for TOP100 boards or the !! throws.
         */
        private fun openTop100(
            pAdapter: PaintingMoreBoardAdapter,
            holder: RecyclerViewHolder,
            bean: BoardBean,
            position: Int,
            itemView: View
        ) {
            when (pAdapter.mode) {
                0 -> AnalysisApi.clickModItem(
                    (holder as CardViewHolder).context as LifecycleOwner,
                    "contentArea",
                    "result",
                    "listID",
                    bean.id,
                    "billboardCategory",
                    bean.boardType
                )
                1 -> AnalysisApi.clickPageItem(
                    pageName = "musicArtTopList",
                    modName = "",
                    modItemName = "artBillboard",
                    "ID",
                    bean.id,
                    "position",
                    position.toString()
                )
            }
            Top100CategoryListActivity.actionStart(itemView.context, bean.top100Item!!)
        }
    }

    /**
     * The edge of the icon thumbnail in pixels, 70dp rounded, used for both the width and the
     * height of the image request.
     */
    private val imageSize = ResUtils.roundDpToPx(70f)
    /**
     * The tints are built once per adapter and reused on every bind for the PAINTING, ARTIST and
     * ARTICLE labels.
     */
    private val paintingTint =
        ColorStateList.valueOf(ResUtils.getColor(com.folioreader.R.color.color_886EA8))
    private val artistTint =
        ColorStateList.valueOf(ResUtils.getColor(com.folioreader.R.color.color_6E78A8))
    private val articleTint =
        ColorStateList.valueOf(ResUtils.getColor(com.folioreader.R.color.color_F7B500))

    override fun viewBindData(holder: RecyclerViewHolder, bean: BoardBean, position: Int) {
        holder.setTextVisible(R.id.tv_paintingBillBoardName, bean.title)
        holder.setTextVisible(R.id.tv_boardDesc, bean.boardDesc)
        (holder as CardViewHolder).modName = "artBillboard_show"
        holder.setKeyValues("ID", bean.id, "position", position.toString())
        val tvBoardTypeName = holder.getView(R.id.tv_boardTypeName) as TextView
        // The label background is reset to the shared drawable first because a TOP100 row replaces
        // it; without this step, a recycled holder would keep the Top 100 background for a row of
        // another type.
        tvBoardTypeName.setBackgroundResource(R.drawable.background_favorite_label)
        // A null boardType skips this block, and an unmatched string reaches the empty else; in
        // both cases no tint and no click listener are set during this bind.
        bean.boardType?.let {
            when (it) {
                "PAINTING" -> {
                    tvBoardTypeName.backgroundTintList = paintingTint
                    holder.setOnClickListener { view ->
                        openPainting(this@PaintingMoreBoardAdapter, holder, bean, position, view)
                    }
                }
                "ARTIST" -> {
                    tvBoardTypeName.backgroundTintList = artistTint
                    holder.setOnClickListener {
                        openArtist(this@PaintingMoreBoardAdapter, holder, bean, position, it)
                    }
                }
                "ARTICLE" -> {
                    tvBoardTypeName.backgroundTintList = articleTint
                    holder.setOnClickListener {
                        openArticle(this@PaintingMoreBoardAdapter, holder, bean, position, it)
                    }
                }
                "TOP100" -> {
                    // TOP100 uses its own drawable and clears the tint so that the drawable's
                    // colors show unaltered.
                    tvBoardTypeName.setBackgroundResource(R.drawable.board_type_top100_background)
                    tvBoardTypeName.backgroundTintList = null
                    holder.setOnClickListener {
                        openTop100(this@PaintingMoreBoardAdapter, holder, bean, position, it)
                    }
                }
                else -> {
                }
            }
        }
        // A null boardType, or one that names no BoardType constant, leaves the label empty.
        holder.setText(R.id.tv_boardTypeName, BoardType.entries.firstOrNull { it.name == bean.boardType }?.cnType)
        // lastEditTime is shown as a time relative to now, formatted by TimeUtils2.
        holder.setText(R.id.tv_date, TimeUtils2.formatRelativeString(bean.lastEditTime))
        // This load is not posted because its size comes from the fixed imageSize rather than from
        // the view's measured size.
        ImageLoader.newRequest(holder.getContext())
            .url(bean.imageUrl)
            .thumbnailSize(imageSize, imageSize)
            .placeholderRes(com.folioreader.R.color.gray)
            .into(holder.getView(R.id.iv_boardIcon) as ImageView)
            .load()
    }

    /**
     * Returning CardViewHolder is what lets the casts in viewBindData and in the mode 0 logging
     * succeed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return CardViewHolder(parent, R.layout.item_painting_more_board)
    }
}
