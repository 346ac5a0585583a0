package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article2.ArticleDetailViewModel
import app.binding.FragmentRentafenNodeDetailBinding
import app.binding.NodeDetailBottomBinding
import app.binding.RentaFenArticleBottomBinding
import app.binding.RentaFenArticleTopBinding
import app.community3.ContentAdapter
import app.core.UserSession
import app.rentafen.cell.ContainerTreesCell
import app.rentafen.cell.FeaturedArticlesCell
import app.rentafen.cell.MediaResourceCell
import app.rentafen.cell.NodeBasicInfosCell
import app.rentafen.cell.NodeTopInfoHolder
import app.rentafen.cell.RelatedProductionHolder
import app.rentafen.cell.RelationshipsSection
import app.rentafen.cell.ZalnoMexGroup
import app.share.menu.ReportItem
import app.util.BarUtils
import app.util.ResUtils
import app.video.state.PlayerManager
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.base.observeInViewNonNull
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ArticleDetail
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ScoreInfo
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.CommentListSecondActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.ui.MediaResourceActivity
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.translationScroll.TransScrollBase
import image3.ImageLoader
import status.handler.StatusHandler
import tts.TtsAudio

/**
 * 知识节点详情页：加载节点详情并按区块（头部、基本信息、关系、解谜、钻研、成果、多媒体）展示。
 * 单页时通过 [SinglePageCallback] 把标题、分享项与 TTS 交给宿主；上下翻页时通过
 * [TransScrollBase.ScrollListener] 交给 [com.brimemex.dls.marble.moudle.translationScroll.TranslationScrollView]。
 */
class NodeDetailFragment : BaseViewBindFragment<FragmentRentafenNodeDetailBinding>() {

    /** 单页模式下向宿主报告标题、分享项和 TTS 状态 */
    interface SinglePageCallback {
        fun onTtsUpdated(isReady: Boolean, info: TtsAudio?)
        fun onPageItemsUpdated(items: List<TransScrollBase.ListItem>?)
        fun onSelectionChanged(text: String?, isValid: Boolean)
    }

    private var nodeId: String = ""
    private var isFromNodeDetail = false
    private var pageType = RentaFenNodeDetailActivity.PAGE_TYPE_DEFAULT
    private lateinit var viewmodel: ArticleDetailViewModel
    private var nodeDetail: NodeDetailV2? = null
    private var titleView: TextView? = null
    private var titleShown = false
    private var pagerScrolling = false
    private var scoreAdapter: FeaturedArticlesCell? = null
    private val groupAdapter = ConcatAdapter2()

    private var scrollCallback: TransScrollBase.ScrollListener? = null
    private var detailCallback: NodeDetailScrollAdapter.DetailScrollable? = null
    private var singlePageCallback: SinglePageCallback? = null

    fun setScrollCallback(listener: TransScrollBase.ScrollListener?) {
        scrollCallback = listener
    }

    fun setDetailCallback(scrollable: NodeDetailScrollAdapter.DetailScrollable?) {
        detailCallback = scrollable
    }

    fun setSinglePageCallback(callback: SinglePageCallback?) {
        singlePageCallback = callback
    }

    /** 列表当前的纵向滚动距离（像素），视图未建好时为 0 */
    fun refreshScrollOffset(): Int = bind?.rvAll?.computeVerticalScrollOffset() ?: 0

    fun scrollBy(x: Int, y: Int) {
        val rv = bind?.rvAll ?: return
        scrollFromPager(rv, x, y)
    }

    /** 把列表滚到纵向距离 [offset] 处 */
    fun scrollRelativeToOffset(x: Int, offset: Int) {
        val rv = bind?.rvAll ?: return
        scrollFromPager(rv, x, offset - rv.computeVerticalScrollOffset())
    }

    /** 翻页容器驱动的滚动不再回报给它，免得来回触发 */
    private fun scrollFromPager(rv: RecyclerView, x: Int, y: Int) {
        pagerScrolling = true
        try {
            rv.scrollBy(x, y)
        } finally {
            pagerScrolling = false
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        nodeId = arguments?.getString(KEY_ID) ?: ""
        isFromNodeDetail = arguments?.getBoolean(KEY_FROM_NODE_DETAIL) ?: false
        pageType = arguments?.getInt(KEY_PAGE_TYPE, pageType) ?: pageType
        viewmodel = ViewModelProvider(this).get(ArticleDetailViewModel::class.java)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        if (bind.rvAll.layoutManager == null) bind.rvAll.layoutManager = LinearLayoutManager(context)
        bind.rvAll.itemAnimator = null
        bind.rvAll.adapter = groupAdapter
        bind.fabDirectory.visibility = View.GONE
        bind.rvAll.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!pagerScrolling) scrollCallback?.onScrolled(dy, !recyclerView.canScrollVertically(1))
                updateTitleState()
            }
        })
        viewmodel.nodeDetail.observeInView(this) { renderNodeDetail(it) }
        viewmodel.pageStatus.observeInView(this) { onPageStatusChanged(it) }
        viewmodel.refreshDetail(nodeId, pageType)
    }

    /**
     * 头部标题滚出屏幕后把标题交给顶栏，滚回时收起。
     */
    private fun updateTitleState() {
        val title = titleView ?: return
        val shown = !title.isAttachedToWindow || !title.getGlobalVisibleRect(Rect())
        if (shown == titleShown) return
        titleShown = shown
        val text = if (shown) nodeDetail?.itemName else null
        detailCallback?.content = text
        if (isFromNodeDetail) {
            if (shown) scrollCallback?.onMessage(text) else scrollCallback?.onLoadFinished()
        } else {
            singlePageCallback?.onSelectionChanged(text, shown)
        }
    }

    /** 1 加载中，-1 错误，2 空，0 内容 */
    private fun onPageStatusChanged(status: Int) {
        scrollCallback?.onLoadingChanged(status == 1)
        when (status) {
            1 -> showLoading()
            -1 -> showError()
            2 -> showEmpty()
            0 -> showContent()
        }
    }

    private fun renderNodeDetail(it: NodeDetailV2) {
        groupAdapter.clearAdapters()
        nodeDetail = it
        titleShown = false

        // 标题及摘要
        NodeTopInfoHolder(this, bind.rvAll, { }).apply {
            titleView = findViewById(R.id.tv_title)
            bindDetail(it)
            groupAdapter.addAdapter(this)
        }
        // 节点基本信息
        if (it.infos?.isNotEmpty() == true) {
            groupAdapter.addAdapter(NodeBasicInfosCell(bind.rvAll, groupAdapter.itemCount).also { cell -> cell.bind(it) })
        }
        // 沉浸式遨游
        if (it.relationships?.isNotEmpty() == true) {
            groupAdapter.addAdapter(RelationshipsSection(requireActivity(), bind.rvAll, it))
        }
        // 沉浸式解谜
        it.articleDetail?.let { article -> addArticle(article, !it.articles.list.isNullOrEmpty()) }
        // 沉浸式钻研
        if (!it.articles.list.isNullOrEmpty()) {
            scoreAdapter = FeaturedArticlesCell(this, bind.rvAll, { _: String, _: Boolean -> }, sourceType = pageType, starter = this).apply {
                bindDetail(it)
                groupAdapter.addAdapter(this)
            }
        }
        // 纵横相关
        if (!it.timeAxisList.isNullOrEmpty()) {
            groupAdapter.addAdapter(ContainerTreesCell(bind.rvAll).also { cell -> cell.bind(it) })
        }
        // 相关成果：有一项类型在11到14之间且数量大于0时展示
        if (it.achievementVO?.any { a -> a.mediaType in 11..14 && a.count > 0 } == true) {
            groupAdapter.addAdapter(RelatedProductionHolder(this, bind.rvAll, { }).apply { bindNodeDetail(it) })
        }
        // 哲论著作
        if (!it.philBooks.isNullOrEmpty()) {
            groupAdapter.addAdapter(ZalnoMexGroup(bind.rvAll, it))
        }
        // 相关多媒体
        if (it.totalImages + it.totalVideos + it.totalAudios > 0) {
            groupAdapter.addAdapter(MediaResourceCell(this, bind.rvAll, { card -> onVideoItemClick(card) }, { }, this).apply {
                bindDetail(it)
            })
        }
        if (!it.lastEditTime.isNullOrEmpty()) {
            val updateTimeBinding = NodeDetailBottomBinding.inflate(LayoutInflater.from(context), bind.rvAll, false)
            updateTimeBinding.tvNodeDetailUpdateTime.text = "更新时间:${it.lastEditTime}"
            groupAdapter.addAdapter(SingleViewAdapter(updateTimeBinding.root))
        }

        // 分享菜单项：举报 + 节点id
        val items = ArrayList<TransScrollBase.ListItem>()
        val reportItem = ReportItem(ContentType.TREE_NODE, it.itemId, mActivity)
        reportItem.subtitle = it.itemName
        items.add(TransScrollBase.ListItem(2, reportItem))
        items.add(TransScrollBase.ListItem(3, it.itemId ?: ""))
        if (isFromNodeDetail) {
            scrollCallback?.onItemsLoaded(items)
            scrollCallback?.onStateChanged(it.isShowTts, it.ttsAudio)
        } else {
            singlePageCallback?.onPageItemsUpdated(items)
            singlePageCallback?.onTtsUpdated(it.isShowTts, it.ttsAudio)
        }
    }

    private fun addArticle(article: ArticleDetail, isShowArticleList: Boolean) {
        val inflater = LayoutInflater.from(context)
        val topBinding = RentaFenArticleTopBinding.inflate(inflater, bind.rvAll, false)
        val bottomBinding = RentaFenArticleBottomBinding.inflate(inflater, bind.rvAll, false)
        groupAdapter.addAdapter(SingleViewAdapter(topBinding.root))
        groupAdapter.addAdapter(ContentAdapter(article.id ?: "").apply { data = article.detail })
        groupAdapter.addAdapter(SingleViewAdapter(bottomBinding.root))

        topBinding.tvArticleTitle.text = article.title
        article.authorInfo?.let { author ->
            topBinding.rivAuthorIcon.visibility =
                if (author.avatar.isNullOrEmpty() && author.name.isNullOrEmpty()) View.GONE else View.VISIBLE
            ImageLoader.newRequest(context).load(author.avatar).setCache(true, true).into(topBinding.rivAuthorIcon).start()
            topBinding.tvAuthor.text = author.name
        }
        topBinding.tvIntroduction.text = article.summary
        topBinding.tvScore.text = article.starScore.toString()

        // 收藏 / 点赞：未登录先去登录
        bottomBinding.imgFavor.setOnClickListener {
            viewmodel.favored.value?.let { collected ->
                if (UserSession.getInstance().hasUserInfo()) {
                    viewmodel.favorArticle(article.id, !collected)
                } else {
                    AuthActivity.startAuthTransparent(requireActivity())
                }
            }
        }
        bottomBinding.imgLike.setOnClickListener {
            if (UserSession.getInstance().isLoggedIn) {
                viewmodel.likeArticle(article.id)
            } else {
                AuthActivity.startAuthTransparent(requireActivity())
            }
        }
        viewmodel.favored.observeInView(this) { collected ->
            bottomBinding.imgFavor.setImageResource(if (collected) R.drawable.icon_collected_2 else R.drawable.icon_collect_2)
        }
        viewmodel.liked.observeInView(this) { liked ->
            bottomBinding.imgLike.setImageResource(if (liked) R.drawable.icon_liked_2 else R.drawable.icon_like_2)
        }
        viewmodel.likeNum.observeInViewNonNull(this) { showCount(bottomBinding.tvLikeNum, it) }
        viewmodel.favorNum.observeInViewNonNull(this) { showCount(bottomBinding.tvFavorNum, it) }
        showCount(bottomBinding.tvCommentNum, article.commentNum)

        // 写评论需登录；评论图标打开评论列表
        bottomBinding.etComment.setOnClickListener { v ->
            if (UserSession.getInstance().isLoggedIn) {
                CommentListSecondActivity.actionStart(this, article.id, "ugcArticle", false, true, 0)
            } else {
                AuthActivity.startAuthTransparent(v.context)
            }
        }
        bottomBinding.imgComment.setOnClickListener {
            CommentListSecondActivity.actionStart(this, article.id, "ugcArticle", false, false, 0)
        }
        bottomBinding.vLine.visibility = if (isShowArticleList) View.VISIBLE else View.GONE
        bottomBinding.vDivider.visibility = if (isShowArticleList) View.GONE else View.VISIBLE
    }

    /** 数量为 0 或负数时隐藏 */
    private fun showCount(view: TextView, count: Int) {
        if (count > 0) {
            view.text = count.toString()
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    /** 节点详情跳转到视频播放卡片，关闭后恢复状态栏样式 */
    private fun onVideoItemClick(card: HomeVideoFragment.FeedCard) {
        val videoFragment = requireActivity().supportFragmentManager
            .findFragmentById(R.id.fragment_video) as HomeVideoFragment? ?: return
        videoFragment.onClosed = {
            activity?.let { BarUtils.setStatusBarLightIcons(it.window) }
        }
        videoFragment.showCard(card)
    }

    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val handler = super.createStatusHandler(result)
        handler.setEmptyView(EmptyView(context).also {
            it.setEmptyTip(ResUtils.getString(R.string.node_detail_empty_tip))
        })
        return handler
    }

    override fun reloadData() {
        super.reloadData()
        viewmodel.refreshDetail(nodeId, pageType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // 评分结果回传给精选稿件区
            @Suppress("UNCHECKED_CAST")
            val scores = data?.getSerializableExtra("scores") as ArrayList<ScoreInfo>? ?: return
            if (scores.isNotEmpty()) scoreAdapter?.updateScores(scores)
        } else if (requestCode == 1 && resultCode == 1) {
            // 打开相关多媒体页
            val detail = nodeDetail ?: return
            val itemId = detail.itemId
            if (!itemId.isNullOrEmpty()) {
                MediaResourceActivity.actionStart(requireContext(), itemId, detail.totalImages, detail.totalVideos, detail.totalAudios)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        PlayerManager.getInstance().onFocusLost()
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_FROM_NODE_DETAIL = "isFromNodeDetail"
        private const val KEY_PAGE_TYPE = "pageType"

        /**
         * @param isFromNodeDetail true：作为上下翻页中的一页，状态经 ScrollListener 报告
         * @param pageType 161 节点详情，162 新条目详情
         */
        @JvmStatic
        fun newInstance(nodeId: String, isFromNodeDetail: Boolean, pageType: Int): NodeDetailFragment {
            return NodeDetailFragment().apply {
                arguments = Bundle().also {
                    it.putString(KEY_ID, nodeId)
                    it.putBoolean(KEY_FROM_NODE_DETAIL, isFromNodeDetail)
                    it.putInt(KEY_PAGE_TYPE, pageType)
                }
            }
        }
    }
}
