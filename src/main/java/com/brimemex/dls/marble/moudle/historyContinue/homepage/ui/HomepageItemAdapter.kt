/*
 * Binds the home feed's rows from ArticleItem objects, picking one of four layouts by each item's
 * type string and filling its views, cover image and click handler in onBindViewHolder.
 * getViewType turns the type into a view type number, and getItemLayout turns that number into a
 * layout. The same type string then selects the binding branch, so these three mappings have to
 * stay in step. The HistoryContinueFragment passed in supplies the context, the image-loading
 * scope, the shared columnAdapter for column rows and the target of the companion's click
 * handlers, each of which navigates and then logs an analytics event.
 */
package com.brimemex.dls.marble.moudle.historyContinue.homepage.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.DateUtils
import app.common.util.buildSizedUrl
import article.list.ArticleAdapter.CoverImageTarget as ArticleCoverTarget
import article.list.ArticleAdapter.CoverImageTarget as RecommendCoverTarget
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.historyContinue.AllNowColumnDetailActivity
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import imageloader.ImageLoader
import article.model.ArticleItem

/**
 * The constructor parameter named adapter holds the fragment, not a RecyclerView adapter; its
 * context is force-unwrapped with !! throughout, so binding expects the fragment to be attached.
 */
class HomepageItemAdapter(private val adapter: HistoryContinueFragment) : AllNowAdapter<ArticleItem>() {
    /**
     * View type -1, given to any unknown type string, falls to the platform simple_list_item_1
     * layout; onBindViewHolder has no branch for such items, so that row stays unbound.
     */
    override fun getItemLayout(parent: ViewGroup, viewType: Int): Int = when (viewType) {
        0 -> R.layout.item_ghn_recommend_a
        1 -> R.layout.item_ghn_recommend_b
        2 -> R.layout.item_ghn_column_001
        3 -> R.layout.item_ghn_article_001
        else -> android.R.layout.simple_list_item_1
    }

    override fun getViewType(item: ArticleItem): Int = when (item.type) {
        "ghn_recommendA" -> 0
        "ghn_recommendB" -> 1
        "ghn_column_001" -> 2
        "ghn_article_001" -> 3
        else -> -1
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemView = holder.itemView
        // When the list or the item is null nothing is bound, and a recycled view keeps whatever
        // it showed before.
        val item = getItems()?.get(position)
        if (item != null) {
            when (item.type) {
                "ghn_recommendA" -> {
                    val coverImageView = itemView.findViewById<ImageView>(R.id.img_cover)
                    val authorTextView = itemView.findViewById<TextView>(R.id.txt_author)
                    val timeTextView = itemView.findViewById<TextView>(R.id.txt_time)
                    val titleTextView = itemView.findViewById<TextView>(R.id.txt_title)
                    val columnTextView = itemView.findViewById<TextView>(R.id.txt_column)
                    // A null or empty authorName clears the text; otherwise the name is put into
                    // the ghnow_author_signature string resource.
                    if (item.authorName == null || item.authorName?.length == 0) {
                        authorTextView.text = ""
                    } else {
                        authorTextView.text = adapter.context!!.resources.getString(R.string.ghnow_author_signature, item.authorName)
                    }
                    val publishTime = getItems()?.get(position)?.publishTime
                    // publishTime is force-unwrapped here, so a null time throws
                    // NullPointerException for this row type.
                    timeTextView.text = DateUtils.formatRelativeTime(publishTime!!, adapter.context!!)
                    titleTextView.text = getItems()?.get(position)?.title
                    // Column names are joined with " | ": for ["A", "B", "C"] the text is "A | B |
                    // C". A null or empty list hides the view with GONE, so it takes no space.
                    if (null != getItems()?.get(position)!!.columnNames && getItems()?.get(position)!!.columnNames!!.isNotEmpty()) {
                        columnTextView.visibility = View.VISIBLE
                        val columnSb = StringBuilder()
                        for (i in getItems()!![position].columnNames!!.indices)
                            if (i == 0)
                                columnSb.append(getItems()!![position].columnNames!![i])
                            else {
                                columnSb.append(" | ")
                                columnSb.append(getItems()!![position].columnNames!![i])
                            }
                        columnTextView.text = columnSb.toString()
                    } else {
                        columnTextView.visibility = View.GONE
                    }
                    // The URL is sized from the cover view's current measured width and height,
                    // and one background colour serves as both placeholder and error drawable; the
                    // result goes to a CoverImageTarget from ArticleAdapter rather than straight
                    // into the ImageView.
                    ImageLoader.withSupportFragment(adapter)
                            .load(getItems()?.get(position)!!.coverImg?.buildSizedUrl(coverImageView.measuredWidth, coverImageView.measuredHeight))
                            .placeholder(ColorDrawable(adapter.context!!.resources.getColor(R.color.allNow_back)))
                            .error(ColorDrawable(adapter.context!!.resources.getColor(R.color.allNow_back)))
                            .centerCrop()
                            .into(RecommendCoverTarget(coverImageView))
                    // The listener is set again on every bind, so a recycled row always opens the
                    // item it currently shows.
                    itemView.setOnClickListener {
                        onTopNewsClick(adapter, item, it)
                    }
                }
                "ghn_recommendB" -> {
                    val titleTextView = itemView.findViewById<TextView>(R.id.txt_title)
                    val secondCoverImageView = itemView.findViewById<ImageView>(R.id.img_cover)
                    val authorTextView = itemView.findViewById<TextView>(R.id.txt_author)
                    val timeTextView = itemView.findViewById<TextView>(R.id.txt_time)
                    val summaryTextView = itemView.findViewById<TextView>(R.id.txt_summary)
                    val commentTextView = itemView.findViewById<TextView>(R.id.txt_comment)
                    val likeTextView = itemView.findViewById<TextView>(R.id.txt_like)

                    titleTextView.text = item.title
                    summaryTextView.text = item.summary
                    authorTextView.text = item.authorName
                    // Here the author name goes into its own view unformatted, and the time is
                    // wrapped in ghnow_time_signature only when an author is present; with no
                    // author the bare relative time is shown.
                    if (item.authorName.isNullOrEmpty()) {
                        timeTextView.text = DateUtils.formatRelativeTime(item.publishTime, adapter.context!!)
                    } else {
                        timeTextView.text = adapter.context!!.resources.getString(R.string.ghnow_time_signature, DateUtils.formatRelativeTime(item.publishTime, adapter.context!!))
                    }
                    // Counts are shown as plain numbers via toString, so 1200 appears as "1200".
                    commentTextView.text = item.commentNum.toString()
                    likeTextView.text = item.likeNum.toString()

                    // Inside run, measuredWidth, measuredHeight and this refer to
                    // secondCoverImageView, and the image loads straight into that ImageView.
                    secondCoverImageView.run {
                        ImageLoader.withSupportFragment(adapter)
                                .load(item.coverImg?.buildSizedUrl(measuredWidth, measuredHeight))
                                .placeholder(ColorDrawable(adapter.context!!.resources.getColor(R.color.allNow_back)))
                                .error(ColorDrawable(adapter.context!!.resources.getColor(R.color.allNow_back)))
                                .centerCrop()
                                .into(this)
                    }

                    itemView.setOnClickListener {
                        onSecondNewsClick(adapter, item, it)
                    }
                }
                "ghn_column_001" -> {
                    val columnCoverView = itemView.findViewById<ImageView>(R.id.img_cover)
                    val columnTitle = itemView.findViewById<TextView>(R.id.txt_title)
                    val columnSummary = itemView.findViewById<TextView>(R.id.txt_summary)
                    val columnRecyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerview_column)

                    columnTitle.text = item.title
                    columnSummary.text = item.summary
                    // Column covers are cropped to a circle and use a gray circle drawable as both
                    // placeholder and error image.
                    ImageLoader.withSupportFragment(adapter)
                            .load(item.coverImg?.buildSizedUrl(columnCoverView.measuredWidth, columnCoverView.measuredHeight))
                            .placeholder(R.drawable.placeholder_circle_gray_d8)
                            .error(R.drawable.placeholder_circle_gray_d8)
                            .circleCrop()
                            .into(columnCoverView)

                    val context = adapter.context
                    columnRecyclerView.run {
                        // A new horizontal LinearLayoutManager is set on every bind, replacing
                        // whatever the recycled row had before.
                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        // All decorations are removed before one is added, because a recycled row
                        // would otherwise gain one more HomepageItemDecoration on each bind.
                        while (0 < itemDecorationCount)
                            removeItemDecorationAt(0)
                        addItemDecoration(HomepageItemDecoration(this@HomepageItemAdapter.adapter))
                        // Inside run, the bare name adapter means this RecyclerView's adapter, so
                        // the outer HistoryContinueFragment has to be named through
                        // this@HomepageItemAdapter. The one columnAdapter is shared by every
                        // column row. It is reset with this column's id and gets a copy of
                        // articleList, so any change it makes to its own list leaves
                        // item.articleList untouched.
                        adapter = this@HomepageItemAdapter.adapter.columnAdapter.apply {
                            reset(item.id)
                            setItems(ArrayList(item.articleList))
                        }
                    }
                    // This lambda sits outside run, so adapter here is the fragment again.
                    itemView.setOnClickListener {
                        onColumnClick(adapter, item, it)
                    }
                }
                "ghn_article_001" -> {
                    val articleCoverView = itemView.findViewById<ImageView>(R.id.img_cover)
                    val articleTitle = itemView.findViewById<TextView>(R.id.tv_title)
                    val articleAuthor = itemView.findViewById<TextView>(R.id.tv_author)
                    val articleTime = itemView.findViewById<TextView>(R.id.tv_time)
                    val articleCommentNum = itemView.findViewById<TextView>(R.id.tv_comment_num)
                    val articleLike = itemView.findViewById<TextView>(R.id.tv_like_num)
                    val columnIcon = itemView.findViewById<ImageView>(R.id.icon_tag)
                    val columnName = itemView.findViewById<TextView>(R.id.tv_tag)

                    articleTitle.text = item.title
                    // When an author is present, the time gets a " / " prefix, so the author view
                    // and time view together read as the name, then " / ", then the relative time;
                    // with no author the time text has no prefix.
                    val finalPublishTime = DateUtils.formatRelativeTime(item.publishTime, adapter.context!!)
                    var isSignByAuthor = ""
                    if (item.authorName.isNullOrEmpty()) {
                        articleAuthor.text = ""
                    } else {
                        articleAuthor.text = item.authorName
                        isSignByAuthor = " / "
                    }
                    articleTime.text = "$isSignByAuthor$finalPublishTime"

                    articleCommentNum.text = item.commentNum.toString()
                    articleLike.text = item.likeNum.toString()

                    // Same " | " joining as the recommendA row, but the tag icon is shown or
                    // hidden together with the name.
                    if (null != item.columnNames && item.columnNames!!.isNotEmpty()) {
                        columnName.visibility = View.VISIBLE
                        columnIcon.visibility = View.VISIBLE
                        val columnSb = StringBuilder()
                        for (i in 0 until item .columnNames!!.size)
                            if (i == 0)
                                columnSb.append(item.columnNames!![i])
                            else {
                                columnSb.append(" | ")
                                columnSb.append(item.columnNames!![i])
                            }
                        columnName.text = columnSb.toString()
                    } else {
                        columnName.visibility = View.GONE
                        columnIcon.visibility = View.GONE
                    }

                    ImageLoader.withSupportFragment(adapter)
                            .load(item.coverImg?.buildSizedUrl(articleCoverView.measuredWidth, articleCoverView.measuredHeight))
                            .placeholder(ColorDrawable(adapter.context!!.resources.getColor(R.color.allNow_back)))
                            .error(ColorDrawable(adapter.context!!.resources.getColor(R.color.allNow_back)))
                            .centerCrop()
                            .into(ArticleCoverTarget(articleCoverView))
                    itemView.setOnClickListener {
                        onArticleClick(adapter, item, it)
                    }
                }
            }
        }
    }

    /**
     * Each click handler starts navigation first and then reports the click through
     * AnalysisApi.clickModItem with a module label and the item id.
     */
    companion object {
        private fun onTopNewsClick(fragment: HistoryContinueFragment, clickItem: ArticleItem, view: View) {
            // Articles open in the web view through H5Builder with the clicked item's id; topNews,
            // secondNews and content differ only in their analytics labels.
            H5Builder.from(fragment).id(2, clickItem.id).start()
            AnalysisApi.clickModItem(fragment, "topNews", "", "articleID", clickItem.id)
        }

        private fun onSecondNewsClick(fragment: HistoryContinueFragment, clickItem: ArticleItem, view: View) {
            H5Builder.from(fragment).id(2, clickItem.id).start()
            AnalysisApi.clickModItem(fragment, "secondNews", "", "articleID", clickItem.id)
        }

        private fun onColumnClick(fragment: HistoryContinueFragment, clickItem: ArticleItem, view: View) {
            // Columns open AllNowColumnDetailActivity instead of a web view, which needs a
            // non-null fragment context.
            AllNowColumnDetailActivity.actionStart(fragment.context!!, clickItem.id)
            AnalysisApi.clickModItem(fragment, "column", "name", "columnID", clickItem.id)
        }

        private fun onArticleClick(fragment: HistoryContinueFragment, clickItem: ArticleItem, view: View) {
            H5Builder.from(fragment).id(2, clickItem.id).start()
            AnalysisApi.clickModItem(fragment, "content", "news", "articleID", clickItem.id)
        }
    }
}
