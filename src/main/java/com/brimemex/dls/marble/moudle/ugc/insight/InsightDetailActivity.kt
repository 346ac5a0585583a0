/*
 * Shows one insight and a paged list of related article cards below it, driven by
 * InsightViewModel3. initDatas requests the first page and observes the view model: a page result
 * fills the top section through renderTop and replaces the list, load-more batches are appended,
 * status codes switch the page state, and like changes refresh the counters. initViews wires the
 * app bar, the header-plus-list adapter and the refresh and load-more callbacks, which call the
 * same view model. The detail, the id and the category extra are read by every click handler and
 * analytics call, and the detail's handlers only exist once renderTop has run.
 */
package com.brimemex.dls.marble.moudle.ugc.insight

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appbar.OffsetStateListener
import app.binding.InsightDetailBinding
import app.deeplink.DeepLinkRouter2
import app.share.ShareRequest
import app.share.ShareUrls
import app.share2.ShareDialogBuilder
import app.util.BarUtils
import app.util.ResUtils
import app.view.setRelativePadding
import likes.LikeListener
import article.bean.ArticleDetail
import article.bean.ArticleSummary
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.tintDrawable
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.extraDelegate
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.ugc.insight.viewmodel.InsightViewModel3
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import image3.ImageLoader

/**
 * 洞察详情页面
 */

class InsightDetailActivity : BaseViewBindActivity<InsightDetailBinding>() {
    /**
     * Assigned only from a non-null page result, just before renderTop; every listener that reads
     * it is registered inside renderTop, so none can run before it is set.
     */
    private lateinit var insightDetail: ArticleDetail
    /**
     * Labeled title built by renderTop; it stays empty until the first page result, so the app bar
     * title shows nothing before data arrives.
     */
    private var titleText: SpannableString = SpannableString("")
    private val viewModel: InsightViewModel3 by viewModels()
    /**
     * Read from the launching intent; start stores it under the key "insightId".
     */
    private val insightId: String? by extraDelegate()
    /**
     * Stored by start under the key "category"; it is dereferenced with !! throughout, so a launch
     * without it throws on the first use.
     */
    private val category: Int? by extraDelegate()
    /**
     * Adapter for related article cards; it creates only CardViewHolder instances and reports card
     * exposure to analytics while the list scrolls.
     */
    private val articleAdapter = object : PreloadingRecyclerAdapter<ArticleSummary>(
        R.layout.item_insight_article_list
    ) {
        override fun viewBindData(holder: RecyclerViewHolder?, item: ArticleSummary?, position: Int) {
            if (holder == null || item == null) return
            // Exposure parameters are stored on the holder so bindModHolder can report which
            // article was seen; pageType is the category as text, e.g. 2 gives "2".
            if (holder is CardViewHolder) {
                holder.modParams["contentID"] = item.id
                holder.modParams["contentName"] = item.title
                holder.modParams["pageType"] = category!!.toString()
                holder.modParams["trackingName"] = "洞察详情页内容曝光"
            }
            holder.setText(R.id.tv_title, item.title)
            holder.setCircleImageUrlVisibleWithPlaceHolder(
                R.id.civ_head, item.avatar, R.drawable.default_user_head
            )
            holder.setImageUrl(R.id.iv_hot, item.topImage)
            holder.setText(R.id.tv_name, item.author)
            val tvUserName = holder.getView(R.id.tv_name) as TextView
            // A missing or non-numeric grade counts as 0, so "3" shows the badge while null or
            // "abc" does not.
            val calGrade = item.grade?.toIntOrNull() ?: 0
            if (calGrade > 0) {
                tvUserName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.icon_vip_red, 0
                )
                tvUserName.compoundDrawablePadding = ResUtils.roundDpToPx(4f)
            } else {
                // Cleared explicitly because holders are recycled and may still carry the badge
                // from an earlier item.
                tvUserName.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
            }

            holder.setOnClickListener(R.id.civ_head) {
                PersonV2Activity.launch(this@InsightDetailActivity, item.authorId.toString())
            }

            holder.setOnClickListener(R.id.tv_name) {
                PersonV2Activity.launch(this@InsightDetailActivity, item.authorId.toString())
            }
            // A whole-card click logs the click first, then opens the article URL; if the router
            // resolves nothing, only the log happens.
            holder.setOnClickListener {
                AnalysisApi.clickModItem(
                    this@InsightDetailActivity,
                    "",
                    "insightContent",
                    "contentID", item.id,
                    "contentName", item.title,
                    "pageType", category!!.toString(),
                    "trackingName", "洞察详情页内容点击"
                )
                DeepLinkRouter2.resolveString(item.url)?.start(this@InsightDetailActivity)
            }
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            // On every scroll all visible children are rechecked, so a card that becomes exposed
            // while already attached is still bound; the same holder may be bound many times
            // during one scroll.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    recyclerView.children.forEach { child ->
                        val holder = recyclerView.getChildViewHolder(child)
                        // The concatenated list also holds the header row from another adapter, so
                        // children are filtered by holder type.
                        if (holder !is CardViewHolder) return@forEach
                        if (ExposureTracker.isViewExposed(holder.itemView)) {
                            AnalysisApi.bindModHolder(this@InsightDetailActivity, holder)
                        }
                    }
                }
            })
            recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                // Unbinding on detach stops exposure reporting for cards that leave the window.
                override fun onChildViewDetachedFromWindow(view: View) {
                    recyclerView.getChildViewHolder(view).apply {
                        if (this is CardViewHolder) {
                            AnalysisApi.unbindModHolder(
                                this@InsightDetailActivity,
                                this
                            )
                        }
                    }
                }

                override fun onChildViewAttachedToWindow(view: View) {
                    recyclerView.getChildViewHolder(view).apply {
                        if (this is CardViewHolder) {
                            // An attached card is bound at once only if already exposed; otherwise
                            // it waits for a later scroll check.
                            if (ExposureTracker.isViewExposed(itemView)) {
                                AnalysisApi.bindModHolder(
                                    this@InsightDetailActivity,
                                    this
                                )
                            }
                        }
                    }
                }
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            // Always a CardViewHolder, which the exposure checks above and the modParams setup
            // rely on.
            return CardViewHolder(parent, R.layout.item_insight_article_list)
        }
    }

    override fun onInset() {
        // The status bar is made transparent in initViews, so the app bar is padded down by its
        // height to keep content clear of it.
        bind.appBarLayout.setRelativePadding(top = BarUtils.getCachedStatusBarHeight())
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // A missing id is sent as an empty string; pull-to-refresh makes the same call, and both
        // answer through pageResult.
        viewModel.refreshInsightDetail(insightId.orEmpty())
        viewModel.pageResult.observeInLifecycle(this, block = {
            if (it != null) {
                insightDetail = it
                renderTop()
                // updateAll replaces the whole list with the first page, then the refresh
                // indicator is stopped.
                articleAdapter.updateAll(it.list)
                bind.refreshLayout.finishRefresh()
            }
        })
        // Page status codes delivered by the view model
        viewModel.pageStatus.observeInLifecycle(this) {
            // -1 error, 1 loading, 0 content, 2 empty; 3 ends load-more with no further pages and
            // 5 ends load-more normally; any other value is ignored.
            when (it) {
                -1 -> showError()
                1 -> showLoading()
                0 -> showContent()
                2 -> showEmpty()
                3 -> bind.refreshLayout.finishLoadMoreWithNoMoreData()
                5 -> bind.refreshLayout.finishLoadMore()
            }
        }
        viewModel.items.observeInLifecycle(this) {
            // Load-more is finished on every emission, so an empty batch still ends the loading
            // footer; only non-empty batches are appended after the existing items.
            bind.refreshLayout.finishLoadMore()
            if (!it.isNullOrEmpty()) {
                articleAdapter.addAll(it)
            }
        }
        viewModel.likeState.observeInLifecycle(this) {
            // Any emission refreshes the widget's counts; the emitted value itself is not read.
            bind.likeWidget.updateCounts()
        }

    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)
        bind.appBarLayout.addOnOffsetChangedListener(object : OffsetStateListener() {
            // State 1 shows the labeled title and dark icons; every other state clears the title
            // and tints both icons white.
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) {
                if (state == 1) {
                    bind.tvTitle.setText(titleText)
                    bind.iconBack.tintDrawable(ResUtils.getColor(R.color.color_212937))
                    bind.iconShare.tintDrawable(ResUtils.getColor(R.color.color_212937))
                } else {
                    bind.tvTitle.setText("")
                    bind.iconBack.tintDrawable(ResUtils.getColor(R.color.white))
                    bind.iconShare.tintDrawable(ResUtils.getColor(R.color.white))
                }
            }
        })
        bind.rvContent.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The header row comes first and the article cards follow in the same scrolling list.
        val concatAdapter = ConcatAdapter2()
        // The header text is formatted with the category name; the nullable cast means a header
        // layout without that view just skips the text.
        val header = SingleViewAdapter(bind.rvContent, R.layout.item_insight_article_header)
        (header.findViewById(R.id.insight_related_header) as TextView?)?.setText(
            ResUtils.getFormattedString(
                R.string.insight_detail_related_item,
                getCategoryName(category!!)
            )
        )
        concatAdapter.addAdapter(header)
        concatAdapter.addAdapter(articleAdapter)
        bind.rvContent.adapter = concatAdapter
        bind.refreshLayout.setOnRefreshListener {
            viewModel.refreshInsightDetail(insightId.orEmpty())
        }
        bind.refreshLayout.setEnableLoadMore(true)
        bind.refreshLayout.setEnableRefresh(true)
        // Load-more asks for the next batch through loadInsightDetail, whose results arrive via
        // items rather than pageResult.
        bind.refreshLayout.setOnLoadMoreListener {
            viewModel.loadInsightDetail(insightId.orEmpty())
        }
    }


    /**
     * Runs on every page result, so each refresh sets these listeners again and the new ones
     * replace the earlier ones.
     */
    private fun renderTop() {
        bind.iconBack.setOnClickListener {
            finish()
        }
        bind.iconShare.setOnClickListener {
            // Web share with the category name as title, the insight text as body, the insight
            // link passed via musicUrl, and a fixed share icon.
            val request = ShareRequest(
                ShareMedia.builder(ShareMedia.TYPE.WEB).title(
                    getCategoryName(
                        category!!
                    )
                )
                    .text(
                        insightDetail.content
                    ).musicUrl(
                        ShareUrls.getInsightUrl(insightId, category!!)
                    )
                    .image(ResUtils.getBitmap(R.drawable.icon_share_insight))
                    .build()
            )
            ShareDialogBuilder.forActivity(this).addShareChannels(
                request
            ).addContentWithTitle(
                ContentType.INSIGHT,
                insightDetail.id,
                insightDetail.content
            ).showAtWithFlag(bind.iconShare, true)
            AnalysisApi.clickModItem(
                this,
                "",
                "more",
                "pageType", category!!.toString(),
                "trackingName", "洞察详情页更多点击"
            )
        }
        // The big title uses the category carried in the detail, while analytics use the category
        // extra.
        bind.tvBigTitle.text = getCategoryName(insightDetail.category)
        bind.tvContent.text = insightDetail.content
        bind.tvAuthorName.text = insightDetail.author
        ImageLoader.newRequest(mContext).url(insightDetail.avatar)
            .into(bind.ivAvatar).load()
        // Same rule as the cards: a non-numeric grade counts as 0 and shows no badge.
        val calGrade = insightDetail.grade.toIntOrNull() ?: 0
        if (calGrade > 0) {
            bind.tvAuthorName.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.icon_vip_red, 0
            )
            bind.tvAuthorName.compoundDrawablePadding = ResUtils.roundDpToPx(4f)
        }
        // Combines the content with the category name as a label drawn with the given colors,
        // border and padding; the result is kept for the app bar title.
        titleText = SpanTextUtils.createLabeledText(
            insightDetail.content,
            getCategoryName(insightDetail.category),
            ResUtils.getColor(R.color.btn_blue_normal),
            ResUtils.getColor(R.color.btn_blue_normal),
            ResUtils.dpToPx(10f),
            strokeWidth = 1f,
            paddingLeft = ResUtils.dpToPx(4f),
            paddingRight = ResUtils.dpToPx(4f),
            paddingTop = ResUtils.dpToPx(1f),
            paddingBottom = ResUtils.dpToPx(1f),
            cornerRadius = 2f
        )
        // Only "like" and "unlike" pass through; any other relation, including null, becomes the
        // literal string "null".
        bind.likeWidget.updateState(
            when (insightDetail.relation) {
                "like" -> "like"
                "unlike" -> "unlike"
                else -> "null"
            }, insightDetail.totalLike, insightDetail.totalUnLike
        )
        // Like and cancel-like call likeInsight with true or false, dislike and cancel-dislike
        // call unlikeInsight the same way, and the tracking flag is "1" or "0" to match; each
        // callback disables the widget to block repeat taps while the request runs.
        bind.likeWidget.likeListener = (object : LikeListener {
            override fun onLike() {
                viewModel.likeInsight(insightDetail.id, "essence", true)
                bind.likeWidget.isEnabled = false
                AnalysisApi.clickModItem(
                    this@InsightDetailActivity,
                    "",
                    "likeButton",
                    "orLike", "1",
                    "pageType", category!!.toString(),
                    "trackingName", "洞察详情页赞点击"
                )
            }

            override fun onDislike() {
                viewModel.unlikeInsight(insightDetail.id, "essence", true)
                bind.likeWidget.isEnabled = false
                AnalysisApi.clickModItem(
                    this@InsightDetailActivity,
                    "",
                    "dislikeButton",
                    "orDislike", "1",
                    "pageType", category!!.toString(),
                    "trackingName", "洞察详情页踩点击"
                )
            }

            override fun onCancelDislike() {
                viewModel.unlikeInsight(insightDetail.id, "essence", false)
                bind.likeWidget.isEnabled = false
                AnalysisApi.clickModItem(
                    this@InsightDetailActivity,
                    "",
                    "dislikeButton",
                    "orDislike", "0",
                    "pageType", category!!.toString(),
                    "trackingName", "洞察详情页踩点击"
                )
            }

            override fun onCancelLike() {
                viewModel.likeInsight(insightDetail.id, "essence", false)
                bind.likeWidget.isEnabled = false
                AnalysisApi.clickModItem(
                    this@InsightDetailActivity,
                    "",
                    "likeButton",
                    "orLike", "0",
                    "pageType", category!!.toString(),
                    "trackingName", "洞察详情页赞点击"
                )
            }
        })
        // Avatar and author name open the same profile and log the same event.
        bind.ivAvatar.setOnClickListener {
            PersonV2Activity.launch(this@InsightDetailActivity, insightDetail.authorId.toString())
            AnalysisApi.clickModItem(
                this@InsightDetailActivity,
                "",
                "user",
                "pageType", category!!.toString(),
                "trackingName", "洞察详情页作者点击"
            )
        }
        bind.tvAuthorName.setOnClickListener {
            PersonV2Activity.launch(this@InsightDetailActivity, insightDetail.authorId.toString())
            AnalysisApi.clickModItem(
                this@InsightDetailActivity,
                "",
                "user",
                "pageType", category!!.toString(),
                "trackingName", "洞察详情页作者点击"
            )
        }
    }

    override fun getTopbarID(): Int {
        return 0
    }

    companion object {
        /**
         * Puts the two extras the delegated properties read; the category must be given here,
         * since every !! use depends on it.
         */
        fun start(context: Context, id: String, category: Int) {
            val intent = Intent(context, InsightDetailActivity::class.java)
            intent.putExtra("insightId", id)
            intent.putExtra("category", category)
            context.startActivity(intent)
        }
    }

    private val pageName = "insightDetailsPage"
    /**
     * Logs the page view on every resume, so coming back from a profile or an article logs it
     * again.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(
            this,
            pageName,
            "pageType", category!!.toString(),
            "trackingName", "洞察详情页曝光"
        )
    }

}
