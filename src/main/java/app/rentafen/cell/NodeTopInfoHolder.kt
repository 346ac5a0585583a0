/*
 * Binds the node detail header cell, which holds a vertical and a horizontal copy of the avatar,
 * title, time, featured, ancient-book and 3D views. bindDetail picks which copy to show from
 * ttsMode, the avatar and its media size through isSquarish. It then fills both copies the same
 * way, so whichever one is visible shows the same content. Icon clicks go through the companion
 * helpers back to openAncientBook and open3dViewer. Those send an analytics click and start the
 * target screen with recyclerView's context.
 */
package app.rentafen.cell

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.view.ExpandableTextView2
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2
import com.brimemex.dls.marble.moudle.monument.monumentDetail.ui.MonumentDetailActivity
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import image3.ImageLoader
import image3.*

/**
 * 详情页头部信息区 Cell
 *
 * 同时包含竖版和横版两套布局，根据 [isSquarish] 切换显示。
 */
class NodeTopInfoHolder(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val onContentHeightChanged: (Int) -> Unit,
    /** TTS 模式：始终显示竖版布局并启用 TTS 播放 */
    private val ttsMode: Boolean = false
) : SingleViewAdapter(recyclerView, R.layout.cell_nodedetail_topinfo) {

    // Each header view exists twice, once per layout variant, and bindDetail writes to both
    // copies.
    private val tvTitle: TextView = findViewById(com.folioreader.R.id.tv_title)
    private val tvTitleVertical: TextView = findViewById(R.id.tv_title_vertical)
    private val rivAvatar: RoundImageView = findViewById(R.id.riv_avatar)
    private val rivAvatarVertical: RoundImageView = findViewById(R.id.riv_avatar_vertical)
    private val tvTimeDesc: TextView = findViewById(R.id.tv_timeDesc)
    private val tvTimeDescVertical: TextView = findViewById(R.id.tv_timeDesc_vertical)
    private val expandableSummary: ExpandableTextView2 = findViewById(R.id.expandableTextView)

    private val ivAncientBooks = findViewById<ImageView>(R.id.iv_ancient_books)
    private val ivAncientBooksVertical = findViewById<ImageView>(R.id.iv_ancient_books_vertical)
    private val ivDetail3d = findViewById<ImageView>(R.id.iv_detail_3d)
    private val ivDetail3dVertical = findViewById<ImageView>(R.id.iv_detail_3d_vertical)
    private val ivFeaturedVertical = findViewById<ImageView>(R.id.iv_node_detail_featured_vertical)
    private val ivFeatured = findViewById<ImageView>(R.id.iv_node_detail_featured)
    private val imgTts = findViewById<ImageView>(R.id.img_tts)

    // Root containers of the two variants; only their visibility decides which one the user sees.
    private val includeVertical = findViewById<LinearLayout>(R.id.include_node_detail_top_vertical)
    private val includeHorizontal = findViewById<ConstraintLayout>(R.id.include_node_detail_top_horizontal)

    companion object {
        /** 标题行数 > 2 时自动缩小字号 */
        private fun resetTitleSizeIfMultiline(holder: NodeTopInfoHolder) {
            // lineCount is only meaningful after the text has been laid out, which is why
            // bindDetail posts this call. A title that wraps to 3 lines drops to 16sp, while 1 or
            // 2 lines keep the layout's size.
            if (holder.tvTitleVertical.lineCount > 2) {
                holder.tvTitleVertical.textSize = 16f
            }
        }

        /** TTS 播放处理逻辑 */
        private fun playTts(detail: NodeDetailV2, view: View) {
            // Without ttsAudio nothing is played and no message is shown.
            val ttsAudio = detail.ttsAudio ?: return

            val music = Music().apply {
                id = ttsAudio.id
                url = ttsAudio.url
                name = ttsAudio.title
                duration = ttsAudio.duration.toInt()
            }

            // The title goes both into the Music and as a separate argument, with a null title
            // passed as an empty string.
            TtsDataManager.setMusic(music, true, ttsAudio.title ?: "")
        }

        /** 古籍图标点击处理 */
        private fun onAncientBooksClick(holder: NodeTopInfoHolder, detail: NodeDetailV2, view: View) {
            // Both layout variants route ancient-book clicks to the same holder method.
            holder.openAncientBook(detail)
        }

        /** 古籍图标点击处理（竖版） */
        private fun onAncientBooksVerticalClick(holder: NodeTopInfoHolder, detail: NodeDetailV2, view: View) {
            holder.openAncientBook(detail)
        }

        /** 3D 图标点击处理 */
        private fun on3dClick(holder: NodeTopInfoHolder, detail: NodeDetailV2, view: View) {
            // Both layout variants route 3D clicks to the same holder method.
            holder.open3dViewer(detail)
        }

        /** 3D 图标点击处理（竖版） */
        private fun on3dVerticalClick(holder: NodeTopInfoHolder, detail: NodeDetailV2, view: View) {
            holder.open3dViewer(detail)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindDetail(detail: NodeDetailV2) {
        // 根据图片宽高比决定显示竖版还是横版
        if (ttsMode) {
            // TTS 模式：始终显示竖版布局
            includeVertical.visibility = View.VISIBLE
        } else {
            // Branch order matters: an empty avatar always gives the horizontal layout, even when
            // media info exists. Otherwise media 1600x900 gives horizontal, 900x1600 gives
            // vertical, and a missing mediainfo gives vertical.
            when {
                detail.avatar.isNullOrEmpty() -> {
                    // 没有图片，显示横版布局
                    includeHorizontal.visibility = View.VISIBLE
                    includeVertical.visibility = View.GONE
                }
                detail.avatarMedia?.mediainfo != null -> {
                    // 根据图片宽高比决定显示竖版还是横版
                    val mediaInfo = detail.avatarMedia?.mediainfo
                    if (mediaInfo != null) {
                        if (isSquarish(mediaInfo.height, mediaInfo.width)) {
                            // 接近正方形或竖长形，显示竖版布局
                            includeVertical.visibility = View.VISIBLE
                            includeHorizontal.visibility = View.GONE
                        } else {
                            // 横长形，显示横版布局
                            includeHorizontal.visibility = View.VISIBLE
                            includeVertical.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    // 有图片但无media信息，显示竖版布局
                    includeVertical.visibility = View.VISIBLE
                    includeHorizontal.visibility = View.GONE
                }
            }
        }

        // 加载图片
        ImageLoader.newRequest(recyclerView.context).into(rivAvatar)
            .load(detail.avatar)
            .placeholder(com.folioreader.R.color.gray)
            .error(R.drawable.backgroud_tree_node_detail)
            .centerCrop()
            .start()
        // The vertical avatar loads the same URL without centerCrop. Both requests use the gray
        // placeholder and the same error drawable.
        ImageLoader.newRequest(recyclerView.context).into(rivAvatarVertical)
            .load(detail.avatar)
            .placeholder(com.folioreader.R.color.gray)
            .error(R.drawable.backgroud_tree_node_detail)
            .start()

        // 精选标记
        if (detail.degree == 1) {
            // Only degree 1 turns the featured marks on; other values leave their visibility as it
            // already is.
            ivFeaturedVertical.visibility = View.VISIBLE
            ivFeatured.visibility = View.VISIBLE
        }

        // 标题
        tvTitle.text = detail.itemName ?: ""
        tvTitleVertical.text = detail.itemName ?: ""
        // Posted so the check runs after the new text is laid out and lineCount reflects it.
        tvTitleVertical.post {
            resetTitleSizeIfMultiline(this@NodeTopInfoHolder)
        }

        // 时间描述
        if (detail.timeDesc.isNullOrEmpty().not()) {
            // categoryProp 1 puts the 生卒 prefix before timeDesc; any other category shows timeDesc
            // unchanged.
            if (detail.categoryProp == 1) {
                tvTimeDesc.text = "生卒：${detail.timeDesc}"
                tvTimeDesc.visibility = View.VISIBLE
                tvTimeDescVertical.text = "生卒：${detail.timeDesc}"
                tvTimeDescVertical.visibility = View.VISIBLE
            } else {
                tvTimeDesc.text = detail.timeDesc
                tvTimeDesc.visibility = View.VISIBLE
                tvTimeDescVertical.text = detail.timeDesc
                tvTimeDescVertical.visibility = View.VISIBLE
            }
        } else {
            // A null or empty timeDesc hides both time views.
            tvTimeDesc.visibility = View.GONE
            tvTimeDescVertical.visibility = View.GONE
        }

        // TTS 播放（仅 TTS 模式）
        if (!ttsMode) {
            // Outside TTS mode the play icon is hidden and no click listener is attached to it.
            imgTts.visibility = View.GONE
        } else {
            // isShowTts must be exactly true; a null value counts as false.
            imgTts.visibility = if (detail.isShowTts == true) View.VISIBLE else View.GONE
            // The listener captures this detail, so each bindDetail call replaces it with the
            // newest one.
            imgTts.setOnClickListener {
                playTts(detail, it)
            }
        }

        // 古籍图标
        if (detail.zalnoMex.isNullOrEmpty().not()) {
            // Shown when zalnoMex has at least one entry. The listeners below are attached either
            // way, and openAncientBook ignores clicks when there is no usable first book.
            ivAncientBooks.visibility = View.VISIBLE
            ivAncientBooksVertical.visibility = View.VISIBLE
        }
        ivAncientBooks.setOnClickListener {
            onAncientBooksClick(this, detail, it)
        }
        ivAncientBooksVertical.setOnClickListener {
            onAncientBooksVerticalClick(this, detail, it)
        }

        // 3D 图标
        ivDetail3d.setOnClickListener {
            on3dClick(this, detail, it)
        }
        ivDetail3dVertical.setOnClickListener {
            on3dVerticalClick(this, detail, it)
        }

        // 检查是否显示 3D 图标
        detail.itemId?.let { itemId ->
            if (CardManager.hasInfoWithOid(itemId)) {
                // The 3D icons appear only when itemId is non-null and CardManager has info for
                // it.
                ivDetail3d.visibility = View.VISIBLE
                ivDetail3dVertical.visibility = View.VISIBLE
            }
        }

        // 摘要
        if (detail.summary.isNullOrEmpty()) {
            // A null or empty summary hides the view. Otherwise the text is set first and then
            // fullLine is set.
            expandableSummary.visibility = View.GONE
        } else {
            expandableSummary.setText(detail.summary ?: "")
            expandableSummary.fullLine = true
        }
    }

    /**
     * 判断图片是否接近正方形或竖长形
     * @param height 高度
     * @param width 宽度
     * @return true 表示接近正方形或竖长形，false 表示横长形
     */
    fun isSquarish(height: Int, width: Int): Boolean {
        // A zero side gives no usable ratio, so it returns true and the vertical layout is used;
        // this also avoids dividing by zero.
        if (height == 0 || width == 0) return true // 默认显示竖版
        // Ratio is width over height as floats. 1200x1000 gives 1.2 (true, vertical); 1500x1000
        // gives exactly 1.5 (false, horizontal); 1600x900 gives about 1.78 (false).
        val aspectRatio = width.toFloat() / height.toFloat()
        // 宽高比 < 1.5 认为是接近正方形或竖长形
        return aspectRatio < 1.5
    }

    fun open3dViewer(detail: NodeDetailV2) {
        // The analytics click is sent before the screen is started.
        AnalysisApi.clickModItem(lifecycleOwner, "", "3dOpen")
        // Requires a non-null itemId; the 3D icons are only made visible when it is present.
        val itemId = detail.itemId!!
        MonumentDetailActivity.actionStart(recyclerView.context, itemId)
    }

    fun openAncientBook(detail: NodeDetailV2) {
        // Only the first zalnoMex entry is opened. An empty list or a null id does nothing, and no
        // analytics event is sent.
        val book = detail.zalnoMex.getOrNull(0)
        if (book != null && book.id != null) {
            AnalysisApi.clickModItem(lifecycleOwner, "", "ancientBooks")
            BookDetailActivity.actionStart(recyclerView.context, book.id!!)
        }
    }
}
