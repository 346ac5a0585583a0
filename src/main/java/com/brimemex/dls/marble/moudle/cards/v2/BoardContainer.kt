/*
 * Renders one ranked board section as a card. It inflates its layout, pads the section's top
 * entries to a fixed row count with placeholder items, and chooses one of four nested adapters and
 * a title icon and background by board type. A click on any row or on the card itself does two
 * things: it reports an analytics click under a type-specific track name, then opens the section's
 * link. Each adapter hides a row's views when its item equals the placeholder, so the list keeps a
 * steady row count while data is short.
 */
package com.brimemex.dls.marble.moudle.cards.v2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.im.extensions.inflate
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.cards.PlaceholderItems
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.BoardItem
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.BoardSection
import com.brimemex.dls.marble.moudle.ugc.article.model.InsightCategory
import image3.ImageLoader

/**
 * Card that shows one board. Call bindData after construction to fill it; each call replaces the
 * adapter and both click handlers.
 */
class BoardContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    private val boardTitle: TextView

    private val contentView: RecyclerView

    val checkMoreView: TextView

    init {
        // The layout is inflated into this card first, so the findViewById calls below can resolve
        // views inside it.
        inflate(context, R.layout.history_item_card_board_container, this)
        boardTitle = findViewById(R.id.board_title)
        contentView = findViewById(R.id.board_content)
        checkMoreView = findViewById(R.id.check_more)

        // 初始化部分视图
        contentView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // With nested scrolling off, the list leaves scroll gestures to any scrolling parent, and
        // the fixed-size hint tells RecyclerView that adapter changes do not resize it.
        contentView.isNestedScrollingEnabled = false
        contentView.setHasFixedSize(true)
    }

    /**
     * The receiver is the board type. It selects the analytics track name before the link is
     * handed to SchemeHandler, so the click is recorded before navigation starts.
     */
    private fun Int.openLink(
        link: String?,
        holder: AnalysisModInfo,
        owner: LifecycleOwner
    ) {
        AnalysisApi.clickHolderItem(owner, holder, getBoardTrackName(this))
        SchemeHandler.getInstance().handleLink(link, true, 23)
    }

    /**
     * Builds the row list, styles the title for the type, installs the matching adapter and wires
     * both click paths to the same link.
     */
    fun bindData(
        type: Int,
        data: BoardSection?,
        placeHolderCount: Int,
        trackModInfo: AnalysisModInfo,
        lifeCycleOwner: LifecycleOwner
    ) {
        // A null section returns at once and leaves whatever a previous bind set up in place.
        data ?: return
        // 初始化
        val itemData = ArrayList<BoardItem>(placeHolderCount).apply {
            // Rows start as placeholders. With placeHolderCount 5 and a topList of 3, rows 0 to 2
            // become real items and rows 3 and 4 stay placeholders. A count of 0 gives an empty
            // list, and a negative count makes the ArrayList constructor throw.
            repeat(placeHolderCount) { add(PlaceholderItems.emptyBoardItem()) }
        }
        // Entries past the padded size are dropped. With 7 items and a count of 5, only the first
        // five are shown.
        data.topList.forEachIndexed { index, boardItem ->
            if (index < itemData.size) itemData[index] = boardItem
        }
        boardTitle.text = data.title
        // Types 5, 6 and 7 have their own styles. Every other value, including 8, falls through to
        // the insight style and adapter.
        val adapter: PreloadingRecyclerAdapter<BoardItem> = when (type) {
            5 -> {
                // 热榜
                boardTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_board_hot, 0, 0, 0)
                boardTitle.setBackgroundResource(R.drawable.bg_board_hot)
                BoardHotAdapter(itemData)
            }
            6 -> {
                // 贡献者榜
                boardTitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_board_contributor,
                    0,
                    0,
                    0
                )
                boardTitle.setBackgroundResource(R.drawable.bg_board_contributor)
                BoardContributorAdapter(itemData)
            }
            7 -> {
                // 专业人士版
                boardTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_board_vip, 0, 0, 0)
                boardTitle.setBackgroundResource(R.drawable.bg_vip_list)
                BoardVipAdapter(itemData)
            }
            else -> {
                // 洞察者
                boardTitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_board_insight,
                    0,
                    0,
                    0
                )
                boardTitle.setBackgroundResource(R.drawable.bg_insight_list)
                BoardInsightAdapter(itemData)
            }
        }
        contentView.adapter = adapter
        // The position is ignored, so every row opens the section-level link rather than a
        // per-item one.
        adapter.setOnItemClickListener { _, _, _ ->
            type.openLink(data.linkUrl, trackModInfo, lifeCycleOwner)
        }
        // Clicks on the card outside the rows take the same route as row clicks.
        setOnClickListener {
            type.openLink(data.linkUrl, trackModInfo, lifeCycleOwner)
        }
    }

    /**
     * 获取榜单的埋点字段
     */
    private fun getBoardTrackName(type: Int) = when (type) {
        5 -> "hotlistRecommend"
        6 -> "contributionList"
        7 -> "professionalRecommend"
        // Only types 5 to 8 have names. Any other type still renders with the insight adapter but
        // reports an empty track name.
        8 -> "insightLibrary"
        else -> ""
    }

    /**
     * Hot list rows show a title and a rank. The first three ranks use images and later ranks use
     * a number.
     */
    class BoardHotAdapter(data: List<BoardItem>) :
        PreloadingRecyclerAdapter<BoardItem>(
            R.layout.item_board_hot,
            data
        ) {
        override fun viewBindData(helper: RecyclerViewHolder?, item: BoardItem?, position: Int) {
            item ?: return
            helper ?: return
            // A placeholder is found by comparing against the value emptyBoardItem() returns, so
            // this check depends on how BoardItem defines equality.
            if (item == PlaceholderItems.emptyBoardItem()) {
                helper.setVisible(R.id.iv_sort, false)
                helper.setVisible(R.id.tv_sort, false)
                helper.setVisible(R.id.tv_content, false)
            } else {
                helper.setVisible(R.id.tv_content, true)
                helper.setText(R.id.tv_content, item.title)
                // Positions are zero-based and displayed ranks start at one, so position 4 shows
                // "5".
                val sortRank = position + 1
                if (position < 3) {
                    // INVISIBLE keeps the hidden number's space, so titles stay aligned with rows
                    // that show the rank image.
                    helper.getView<TextView>(R.id.tv_sort).visibility = View.INVISIBLE
                    helper.setVisible(R.id.iv_sort, true)
                    helper.setImageResource(
                        R.id.iv_sort,
                        when (position) {
                            0 -> R.drawable.hot_rank1
                            1 -> R.drawable.hot_rank2
                            else -> R.drawable.hot_rank3
                        }
                    )
                } else {
                    helper.setVisible(R.id.tv_sort, true)
                    // The rank image is made INVISIBLE here so the numbered rows keep the same
                    // layout width.
                    helper.getView<ImageView>(R.id.iv_sort).visibility = View.INVISIBLE
                    helper.setText(R.id.tv_sort, sortRank.toString())
                }
            }
        }
    }

    /**
     * Contributor rows add a circular avatar and a badge to the hot list's rank layout.
     */
    class BoardContributorAdapter(data: List<BoardItem>) :
        PreloadingRecyclerAdapter<BoardItem>(
            R.layout.item_board_contributor,
            data
        ) {
        override fun viewBindData(helper: RecyclerViewHolder?, item: BoardItem?, position: Int) {
            item ?: return
            helper ?: return
            if (item == PlaceholderItems.emptyBoardItem()) {
                helper.setVisible(R.id.iv_sort, false)
                helper.setVisible(R.id.tv_sort, false)
                helper.setVisible(R.id.tv_content, false)
                helper.setVisible(R.id.iv_avatar, false)
            } else {
                helper.setVisible(R.id.tv_content, true)
                helper.setVisible(R.id.iv_avatar, true)
                helper.setText(R.id.tv_content, item.title)
                val sortRank = position + 1
                if (position < 3) {
                    helper.getView<TextView>(R.id.tv_sort).visibility = View.INVISIBLE
                    helper.setVisible(R.id.iv_sort, true)
                    helper.setImageResource(
                        R.id.iv_sort,
                        when (position) {
                            0 -> R.drawable.contributor_rank1
                            1 -> R.drawable.contributor_rank2
                            else -> R.drawable.contributor_rank3
                        }
                    )
                } else {
                    helper.setVisible(R.id.tv_sort, true)
                    // Unlike the hot adapter, the rank image is hidden here through setVisible
                    // rather than set to INVISIBLE.
                    helper.setVisible(R.id.iv_sort, false)
                    helper.setText(R.id.tv_sort, sortRank.toString())
                }
                // The avatar is cropped to a circle, and the default head image shows until the
                // request finishes or when it fails.
                ImageLoader.newRequest(helper.context)
                    .url(item.avatar)
                    .circleCrop()
                    .placeholder(R.drawable.default_user_head)
                    .into(helper.getView<ImageView>(R.id.iv_avatar))
                    .start()
                // The badge shows for any nonzero grade, negative values included.
                helper.setVisible(R.id.iv_vip, item.grade != 0)
            }
        }
    }

    /**
     * Professional rows show an avatar, a user name and an identification line, with no rank.
     */
    class BoardVipAdapter(data: List<BoardItem>) :
        PreloadingRecyclerAdapter<BoardItem>(
            R.layout.item_board_vip,
            data
        ) {
        override fun viewBindData(helper: RecyclerViewHolder?, item: BoardItem?, position: Int) {
            item ?: return
            helper ?: return
            if (item == PlaceholderItems.emptyBoardItem()) {
                helper.setVisible(R.id.iv_avatar, false)
                helper.setVisible(R.id.tv_title, false)
                helper.setVisible(R.id.tv_sub_title, false)
                helper.setVisible(R.id.avatar_back, false)
            } else {
                helper.setVisible(R.id.iv_avatar, true)
                helper.setVisible(R.id.tv_title, true)
                helper.setVisible(R.id.tv_sub_title, true)
                helper.setVisible(R.id.avatar_back, true)
                helper.setText(R.id.tv_title, item.userName)
                // A null or blank identification is shown as an empty string, so a recycled row
                // never keeps the previous row's text.
                helper.setText(
                    R.id.tv_sub_title,
                    if (item.identification.isNullOrBlank()) "" else item.identification
                )
                ImageLoader.newRequest(helper.context)
                    .url(item.avatar)
                    .circleCrop()
                    .placeholder(R.drawable.default_user_head)
                    .into(helper.getView<ImageView>(R.id.iv_avatar))
                    .start()
                helper.setVisible(R.id.iv_vip, item.grade != 0)
            }
        }
    }

    /**
     * Insight rows show a category name, an item title and a count, with the title colour graded
     * by position.
     */
    class BoardInsightAdapter(data: List<BoardItem>) :
        PreloadingRecyclerAdapter<BoardItem>(
            R.layout.item_board_insight,
            data
        ) {
        override fun viewBindData(helper: RecyclerViewHolder?, item: BoardItem?, position: Int) {
            item ?: return
            helper ?: return
            if (item == PlaceholderItems.emptyBoardItem()) {
                helper.setVisible(R.id.tv_title, false)
                helper.setVisible(R.id.tv_sub_title, false)
            } else {
                helper.setVisible(R.id.tv_title, true)
                helper.setVisible(R.id.tv_sub_title, true)
                // The row heading comes from InsightCategory.getName on the item's category, not
                // from the item's title.
                helper.setText(R.id.tv_title, InsightCategory.getName(item.category))
                helper.setText(R.id.tv_sub_title, item.title)
                // The total is prefixed with a middle dot, so a total of 12 shows "·12". The count
                // view is not hidden for placeholder rows.
                helper.setText(R.id.tv_count, "·" + item.total)
                // Position 0 and position 1 each get their own colour, and all later rows share a
                // third.
                helper.getView<TextView>(R.id.tv_title)?.setTextColor(
                    when (position) {
                        0 -> Color.parseColor("#2881F1")
                        1 -> Color.parseColor("#2891F1")
                        else -> Color.parseColor("#28ACF1")
                    }
                )
            }
        }
    }

}
