/*
 * Builds the "more articles" cell of a node detail page: a horizontal, page-snapping list of
 * article cards, a title with a position counter, and an empty-state message when there are no
 * articles. bindDetail wires everything. The scroll listener snaps cards, adds drag damping on the
 * trailing load view, opens the full article list when a drag ends there, and keeps the counter in
 * step. Taps map an adapter position into an ArticleTransData list for the article screen.
 * updateScores later patches star scores into the same adapter data that bindDetail loaded.
 */
package app.rentafen.cell

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapter3.FeaturedArticleAdapter
import app.adapter3.HorizontalSwipeInterceptor
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.ArticleTransData
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ArticleID
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ScoreInfo
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.NewArticleActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.ItemArticleDTO
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.RightLoadView
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.TitleWithNumView
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.featuredArticle.ui.FeaturedArticleListActivity

class FeaturedArticlesCell(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val onEditClick: (itemId: String, fromEditClick: Boolean) -> Unit,
    val sourceType: Int,
    val starter: ActivityContext
) : SingleViewAdapter(recyclerView, R.layout.cell_nodedetail_featuredarticles) {

    /**
     * Shared by bindDetail, which fills it, and updateScores, which edits its items in place.
     */
    private val articleAdapter = FeaturedArticleAdapter()
    private val titleView: TitleWithNumView = findViewById(R.id.tnv_featuredArticles)
    private val editTextView: TextView = findViewById(R.id.tv_edit_article)
    private val articleListView: RecyclerView = findViewById(R.id.rv_featuredArticles)
    private val detailButton: Button = findViewById(R.id.btn_check_detail)
    private val authorView: TextView = findViewById(R.id.tv_author)

    fun bindDetail(detail: NodeDetailV2) {
        val timeAxisNodeId = detail.timeAxisNodeId
        val itemId = detail.itemId

        // Lowers the stored total by one before any counter is built, so every "n/total" this cell
        // shows uses the reduced value.
        detail.articles.totalElements = detail.articles.totalElements - 1
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(articleListView)
        val context = recyclerView.context
        articleListView.addOnItemTouchListener(HorizontalSwipeInterceptor(context))
        articleListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // These three values persist across callbacks for the life of this listener; they are
            // state machine memory, not per-event values.
            var lastScrollState = RecyclerView.SCROLL_STATE_IDLE
            var isSuppressScroll = false
            var fractionalScroll = 0f

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                // Every cast to RightLoadView below sits behind this count check or an instanceof
                // test.
                if (itemCount > 3) {
                    // A change away from DRAGGING means the finger just lifted. If the last item
                    // is then visible and its showPre flag is false, the full article list opens.
                    if (lastScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastItem = layoutManager.findLastVisibleItemPosition()
                        if (lastItem == layoutManager.itemCount - 1) {
                            val lastItemView =
                                layoutManager.findViewByPosition(lastItem) as RightLoadView
                            if (!lastItemView.showPre) {
                                FeaturedArticleListActivity.actionStart(
                                    starter,
                                    detail.timeAxisNodeId,
                                    detail.itemId,
                                    sourceType
                                )
                            }
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // A new drag starts the damping remainder from zero so leftovers from an
                        // earlier drag don't leak in.
                        fractionalScroll = 0f
                    }
                    lastScrollState = newState
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val view = pagerSnapHelper.findSnapView(articleListView.layoutManager)
                    if (view != null) {
                        val articlesLayoutManager =
                            articleListView.layoutManager as LinearLayoutManager
                        val array =
                            pagerSnapHelper.calculateDistanceToFinalSnap(articlesLayoutManager, view)
                        val position = articleListView.getChildAdapterPosition(view)
                        // Snapping only happens when the card is more than 1px off its snap point.
                        if (Math.abs(array!![0]) > 1) {
                            // 如果选中第一个或最后一个 & 滑走的距离小于折叠态的宽度，且当前不是浏览更多
                            if (!(position != 0 && position != articleAdapter.itemCount - 1 || Math.abs(
                                    array[0]
                                ) > ResUtils.dpToPxInt(
                                    8f
                                ) + 1 || view is RightLoadView)
                            ) {
                                array[0] = 0
                            }
                            if (position in 0 until articleAdapter.itemCount) {
                                articleListView.smoothScrollBy(array[0], array[1])
                            }
                        }
                    }

                    // 更新标题中的位置计数
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Counter uses the first fully visible card. With index 2 and a total of 10
                    // the title reads "3/10". It is skipped when no card is fully visible (-1) or
                    // when the load view is the one found.
                    val index = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastView = layoutManager.findViewByPosition(index)
                    if (index > -1 && lastView !is RightLoadView) {
                        val totalElements = detail.articles?.totalElements ?: 0
                        titleView.setNum(buildCountSpan(index + 1, totalElements))
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if ((recyclerView.adapter?.itemCount ?: 0) > 3) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastIndex = layoutManager.findLastVisibleItemPosition()
                    if (lastIndex == layoutManager.itemCount - 1) {
                        var lastView = layoutManager.findViewByPosition(lastIndex) as RightLoadView
                        // Width of the load view that is on screen: from its left edge to the
                        // list's right edge.
                        lastView.showWidth = recyclerView.width - lastView.getLeft()
                        val isDragging = recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                        lastView.isDrag = isDragging
                        // scrollBy below re-enters onScrolled. This flag makes that nested call
                        // return right after updating showWidth and isDrag, so damping is not
                        // applied to its own correction.
                        if (isSuppressScroll) {
                            return
                        }
                        if (isDragging && lastView.showWidth > ResUtils.dpToPx(12f)) { // 拖动时抵消部分滚动，产生阻尼效果
                            // Two thirds of each step is scrolled back, so the view moves about a
                            // third as far as the finger. Dropped fractions are summed. With
                            // dx=10, x≈6.67 gives 6 with 0.67 kept. The next dx=10 brings the sum
                            // to 1.33, so 7 is undone and 0.33 is kept.
                            val x = 2 * dx / 3f
                            var rounded = x.toInt()
                            fractionalScroll += x - rounded
                            rounded = if (Math.abs(fractionalScroll) > 1) {
                                val interval = fractionalScroll.toInt()
                                fractionalScroll -= interval.toFloat()
                                rounded + interval
                            } else {
                                rounded
                            }
                            isSuppressScroll = true
                            recyclerView.scrollBy(-rounded, 0)
                            isSuppressScroll = false
                        }
                    }
                }
            }

        })
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        articleListView.layoutManager = layoutManager
        articleListView.adapter = articleAdapter
        val title = ResUtils.getString(R.string.more_articles)
        val totalElement = detail.articles?.totalElements ?: 0
        // The "more" action is enabled only when the total exceeds 3. Its click logs the event and
        // opens the same full-list screen as the drag gesture.
        titleView.setData(
            title,
            buildCountSpan(1, totalElement),
            (detail?.articles?.totalElements ?: 0) > 3
        ) {
            AnalysisApi.clickModItem(this.lifecycleOwner,"","more")
            FeaturedArticleListActivity.actionStart(
                starter,
                detail.timeAxisNodeId,
                detail.itemId,
                sourceType
            )

        }
        // With no list or a non-positive total, the message replaces the list. The empty edit
        // string means buildEditLink adds no clickable part.
        if (detail.articles?.list.isNullOrEmpty() || (detail.articles?.totalElements
                ?: 0) <= 0
        ) {
            editTextView.visibility = View.VISIBLE
            articleListView.visibility = View.GONE
            editTextView.movementMethod = LinkMovementMethod()
            editTextView.text = buildEditLink(ResUtils.getString(R.string.node_no_article), "")

        } else {
            articleListView.visibility = View.VISIBLE
            editTextView.visibility = View.GONE
            if (detail.articles.list.size > 3) {
                // Appended only for more than three articles. Because it is part of the adapter
                // data, the adapter count grows with it.
                detail.articles.list.add(ItemArticleDTO()) // 折叠
            }
            val articleTransData = ArticleTransData(
                timeAxisNodeId,
                itemId,
                sourceType
            )
            // Only entries with a non-null id go into the navigation list. A null-id entry
            // therefore has no slot of its own in data.
            articleTransData.data = ArrayList<ArticleID>(
                detail.articles.list.filter {
                    it.id != null
                }.map {
                    val articleID = ArticleID()
                    articleID.articleId = it.id
                    articleID.itemId = detail.itemId
                    articleID
                })
            var item = ArticleID()
            item.articleId = detail.articleDetail?.id
            item.itemId = detail.itemId
            // The node's own article, when it has one, comes first, which moves every adapter
            // position up by one in articleTransData.data.
            val head = if (item.articleId != null) 1 else 0
            if (head == 1) articleTransData.data.add(0, item)
            articleAdapter.updateAll(detail.articles.list)
            articleAdapter.setOnItemClickListener { _, position, _ ->
                articleTransData.position = position + head - detail.articles.list.take(position).count { it.id == null } // the head, when there is one
                val itemArticleId = detail.articles.list.get(position).id
                AnalysisApi.clickModItem(this.lifecycleOwner,"","article","articleID",itemArticleId ?: "")
                NewArticleActivity.actionStartForResult(
                    starter,
                    0,
                    articleTransData
                )
            }
        }
    }

    /**
     * Styles only the leading number. For num=12 and count=40, "12" in "12/40" becomes bold,
     * recoloured with a fixed ARGB int and 15dp, while "/40" keeps the view's style.
     */
    fun buildCountSpan(num: Int, count: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder("$num/$count")
        val iSpace: Int = num.toString().length
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, iSpace, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            ForegroundColorSpan(-14473688),
            0,
            iSpace,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(AbsoluteSizeSpan(15, true), 0, iSpace, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    /**
     * A null text is treated as empty. With an empty editStr the plain text is returned unstyled.
     * Otherwise the result is text + "，" + editStr, and both spans cover only editStr, starting
     * one past the one-character separator.
     */
    fun buildEditLink(
        text: String?,
        editStr: String,
        action: (() -> Unit)? = null
    ): SpannableString? {
        var text = text
        if (null == text) {
            text = ""
        }
        val fullText = if (editStr.length > 0) text + "，" + editStr else text
        val style = SpannableString(fullText)
        if (editStr.length == 0) {
            return style
        }
        style.setSpan(
            ForegroundColorSpan(ResUtils.getColor(com.folioreader.R.color.color_546EF7)),
            text.length + 1,
            style.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            FeaturedArticleLinkSpan(action),
            text.length + 1,
            style.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return style
    }

    /**
     * A null action makes the link inert. The underline is removed so only the colour marks the
     * link.
     */
    class FeaturedArticleLinkSpan(private val action: (() -> Unit)?) : ClickableSpan() {

        override fun onClick(widget: View) {
            action?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

    }

    /**
     * For each score, every adapter item with the same id gets that score's totalPoint and
     * totalNumber, and one full refresh follows. If the adapter returns null data, nothing is
     * patched but the refresh still runs.
     */
    fun updateScores(list:List<ScoreInfo>){
        val dataList:List<ItemArticleDTO>? =  articleAdapter.getData()
        list?.let {
            it.forEach{
                val itemList = dataList?.filter { item -> item.id == it.id }
                itemList?.forEach {
                    item -> item.starScore = it.totalPoint
                    item.scoreNumber = it.totalNumber
                }
            }
            articleAdapter.notifyDataSetChanged()
        }

    }
}
