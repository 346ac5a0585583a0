/*
 * Shows a knowledge-tree node's detail page as a scrollable list inside a sliding popup panel.
 * loadData reads the node id and creates the view model. initViews then requests the detail, shows
 * the loading view, subscribes to the view model's LiveData and attaches one ConcatAdapter2. Each
 * emitted NodeDetailV2 goes through renderNodeDetail, which clears that adapter and appends one
 * section per non-empty part of the node, recording tab positions. Page status codes switch
 * between the loading, error, empty and content views, and the empty, error and content overrides
 * also report which status module is shown to analytics.
 */
package com.brimemex.dls.marble.moudle.popups.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ArticleDetail
import app.binding.FragmentRentafenNodeDetailBinding
import app.binding.RentaFenArticleBottomBinding
import app.binding.RentaFenArticleTopBinding
import app.binding.NodeDetailBottomBinding
import app.rentafen.cell.ContainerTreesCell
import app.rentafen.cell.FeaturedArticlesCell
import app.rentafen.cell.MediaResourceCell
import app.rentafen.cell.NodeBasicInfosCell
import app.rentafen.cell.NodeTopInfoHolder
import app.rentafen.cell.ZalnoMexGroup
import app.rentafen.cell.RelatedProductionHolder
import app.rentafen.cell.RelationshipsSection
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.base.observeInViewNonNull
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ScoreInfo
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.CommentListSecondActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.ui.MediaResourceActivity
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.translationScroll.TransScrollBase
import app.community3.ContentAdapter
import app.core.UserSession
import image3.ImageLoader
import image3.*
import kotlin.jvm.JvmStatic
import app.article2.ArticleDetailViewModel
import app.view.scrollToPositionWithOffset as scrollToOffset
import section.SectionTab
import app.share.menu.ReportItem
import status.handler.StatusHandler
import app.util.BarUtils
import app.util.ResUtils
import app.video.state.PlayerManager

@StabilityInferred(parameters = 0)
class ItemNodeDetailFragment : BasePopupsFragment<FragmentRentafenNodeDetailBinding>() {


    /**
     * Filled from the "id" argument in loadData; an absent or null argument leaves it empty, and
     * that value is still sent to refreshDetail.
     */
    private var nodeId: String = ""
    /**
     * Passed unchanged to every refreshDetail call and to the featured-articles cell.
     */
    private var sourceType = 162
    /**
     * Assigned in loadData; initViews, observe and every click handler read it, so loadData has to
     * run before any of them or this lateinit field throws.
     */
    private lateinit var viewmodel: ArticleDetailViewModel
    /**
     * Kept only so onActivityResult can push returned scores into the featured-articles section;
     * it stays null when the node has no article list.
     */
    private var scoreAdapter: FeaturedArticlesCell? = null
    /**
     * Looked up from the host activity in initViews, either by container id or by tag;
     * onVideoItemClick uses it to play a media card over this page.
     */
    private lateinit var videoFragment: HomeVideoFragment
    /**
     * The last rendered detail, kept so onActivityResult can read the item id and media totals
     * after another screen returns.
     */
    private var nodeDetail: NodeDetailV2? = null
    private var titleView: TextView? = null
    private var popupWindow: PopupWindow? = null
    /**
     * A single instance reused across renders: renderNodeDetail clears it and re-adds sections,
     * and initViews attaches it to rvAll once.
     */
    private var groupAdapter: ConcatAdapter2 = ConcatAdapter2()
    private val sectionTabs = ArrayList<SectionTab>()

    /**
     * The sliding panel uses this callback to jump the list back to position 0 without animation
     * and to read the list's current vertical scroll offset in pixels.
     */
    override fun getPanelCallback(): SimpleSlidingPanel.PanelCallback {
        return object : SimpleSlidingPanel.PanelCallback {
            override fun scrollToTop() {
                bind.rvAll.scrollToOffset(0, 0)
            }

            override fun getScrollOffset(): Float {
                return bind.rvAll.computeVerticalScrollOffset().toFloat()
            }
        }
    }

    /**
     * Unlike the panel callback's jump, this animates back to position 0 with the base class's
     * slower scroller; if rvAll has no layout manager yet, nothing happens.
     */
    override fun smoothScrollToTop() {
        val manager = bind.rvAll.layoutManager
        val smoothScroller = BasePopupsFragment.SlowSmoothScroller(mContext)
        smoothScroller.targetPosition = 0
        manager?.startSmoothScroll(smoothScroller)
    }

    companion object {
        const val version = 0

        const val TAG = "ItemNodeDetailFragment"

        /**
         * 创建新的Fragment
         */
        @JvmStatic
        fun newInstance(nodeId: String?): ItemNodeDetailFragment {
            // Stores the node id under "id", the key that loadData reads back; a null id is stored
            // as is and becomes an empty string there.
            return ItemNodeDetailFragment().apply {
                arguments = Bundle().also {
                    it.putString("id", nodeId)
                }
            }
        }


        /**
         * 节点详情跳转到视频播放详情
         */
        private fun ItemNodeDetailFragment.onVideoItemClick(it: HomeVideoFragment.FeedCard) {
            // The close callback is set before showCard so it is already in place when playback
            // ends.
            videoFragment.onClosed = {
                hideStatusBar()
            }
            videoFragment.showCard(it)
        }

        /**
         * 关闭视频播放后调整状态栏样式
         */
        private fun ItemNodeDetailFragment.hideStatusBar() {
            activity ?: return
            // Runs only while the fragment is attached (otherwise it returns at once) and switches
            // the status bar back to light icons.
            BarUtils.setStatusBarLightIcons(requireActivity().window)
        }

        private fun ItemNodeDetailFragment.onPageStatusChanged(status: Int?) {
            // Maps the view model's status codes: 1 shows loading, -1 error, 2 empty and 0
            // content; null or any other value leaves the current view unchanged.
            when (status) {
                1 -> {
                    showLoading()
                }
                -1 -> {
                    showError()
                }
                2 -> {
                    showEmpty()
                }
                0 -> {
                    showContent()
                }
            }
        }

        /**
         * 收藏
         */
        private fun ItemNodeDetailFragment.onCollectClick(article: ArticleDetail, view: View) {
            // Does nothing until favored holds a value. A user with session info gets the opposite
            // of the current state sent to favorArticle; anyone else is sent to the transparent
            // login screen.
            viewmodel.favored.value?.let { collected ->
                if (UserSession.getInstance().hasUserInfo()) {
                    viewmodel.favorArticle(article.id, !collected)
                } else {
                    AuthActivity.startAuthTransparent(requireActivity())
                }
            }
        }

        /**
         * 点赞
         */

        private fun ItemNodeDetailFragment.onLikeClick(article: ArticleDetail, view: View) {
            // Unlike favoriting, this checks isLoggedIn. The like request carries only the article
            // id and no target state.
            if (!UserSession.getInstance().isLoggedIn) {
                AuthActivity.startAuthTransparent(requireActivity())
            } else {
                viewmodel.likeArticle(article.id)
            }
        }

        private fun ItemNodeDetailFragment.updateCollectIcon(bottomBinding: RentaFenArticleBottomBinding, collected: Boolean?) {
            // Both icon updaters treat null like false and show the unselected drawable.
            if (collected == true) {
                bottomBinding.imgFavor.setImageResource(R.drawable.icon_collected_2)
            } else {
                bottomBinding.imgFavor.setImageResource(R.drawable.icon_collect_2)
            }
        }

        private fun ItemNodeDetailFragment.updateLikeIcon(bottomBinding: RentaFenArticleBottomBinding, liked: Boolean?) {
            if (liked == true) {
                bottomBinding.imgLike.setImageResource(R.drawable.icon_liked_2)
            } else {
                bottomBinding.imgLike.setImageResource(R.drawable.icon_like_2)
            }
        }

        private fun ItemNodeDetailFragment.updateFavoriteCount(bottomBinding: RentaFenArticleBottomBinding, count: Int) {
            // Receives likeNum. A positive count is shown as text; zero or a negative value makes
            // the label INVISIBLE, so it keeps its layout space and the bar does not shift.
            if (count > 0) {
                bottomBinding.tvLikeNum.text = count.toString()
                bottomBinding.tvLikeNum.visibility = View.VISIBLE
            } else {
                bottomBinding.tvLikeNum.visibility = View.INVISIBLE
            }
        }

        private fun ItemNodeDetailFragment.updateViewCount(bottomBinding: RentaFenArticleBottomBinding, count: Int) {
            // Receives favorNum and writes it into tvFavorNum, with the same positive-or-INVISIBLE
            // rule as the like count.
            if (count > 0) {
                bottomBinding.tvFavorNum.text = count.toString()
                bottomBinding.tvFavorNum.visibility = View.VISIBLE
            } else {
                bottomBinding.tvFavorNum.visibility = View.INVISIBLE
            }
        }

        private fun ItemNodeDetailFragment.onCommentClick(article: ArticleDetail, view: View) {
            // Tapping the comment input needs a login. Signed-in users open the comment list with
            // the fifth flag true, while onCommentListClick passes false and skips the login
            // check.
            if (!UserSession.getInstance().isLoggedIn) {
                AuthActivity.startAuthTransparent(view.context)
            } else {
                // 打开评论列表
                CommentListSecondActivity.actionStart(
                    this,
                    article.id,
                    "ugcArticle",
                    false,
                    true,
                    0
                )
            }
        }


        /**
         * Rebuilds the whole page from one detail object. Sections are appended in a fixed order,
         * each only when its data is present, so the page holds only sections with content. Before
         * a section is added, its start position is read from groupAdapter.itemCount and stored in
         * a SectionTab.
         */
        private fun ItemNodeDetailFragment.renderNodeDetail(it: NodeDetailV2?) {
            // 重置之前的页面
            groupAdapter.clearAdapters()
            // A null detail leaves the list empty, because it was just cleared, and switches to
            // the empty view.
            if (it == null) {
                showEmpty()
                return
            }
            this.nodeDetail = it

            // Read after the clear, so it is the first position of the title block.
            val index = groupAdapter.itemCount

            // 标题及摘要
            NodeTopInfoHolder(requireActivity(), bind.rvAll, { }).apply {
                // A reference to the title view is kept in titleView.
                titleView = findViewById(R.id.tv_title)
                bindDetail(it)
                groupAdapter.addAdapter(this)
            }
            if (it.summary != null) {
                sectionTabs.add(SectionTab("介绍", index))
            }

            // 中间头部 节点基本信息
            val basicInfoIndex = groupAdapter.itemCount
            if (it.infos?.isNotEmpty() == true) {
                groupAdapter.addAdapter(NodeBasicInfosCell(bind.rvAll, basicInfoIndex).also { cell -> cell.bind(it) })
            }

            // 沉浸式遨游
            val relationIndex = groupAdapter.itemCount
            // Each following section reads its own start index the same way before it is added, so
            // tab positions follow the order in which sections are appended.
            if (it.relationships?.isNotEmpty() == true) {
                groupAdapter.addAdapter(RelationshipsSection(requireActivity(), bind.rvAll, it))
                sectionTabs.add(SectionTab(ResUtils.getString(R.string.relationMap), relationIndex))
            }
            // 沉浸式解谜
            val articleDetail = it.articleDetail
            if (articleDetail != null) {
                // The article block is three adapters in order: a header view, the article content
                // and a footer bar. The tab points to the header.
                val articleIndex = groupAdapter.itemCount
                // 沉浸解谜
                val topBinding = RentaFenArticleTopBinding.inflate(LayoutInflater.from(context), bind.rvAll, false)
                val topSection = SingleViewAdapter(topBinding.root)
                // 沉浸解谜 bottom
                val bottomBinding = RentaFenArticleBottomBinding.inflate(LayoutInflater.from(context), bind.rvAll, false)
                val bottomSection = SingleViewAdapter(bottomBinding.root)
                // A missing article id is passed to ContentAdapter as an empty string.
                val contentAdapter = ContentAdapter(articleDetail.id ?: "").apply {
                    data = articleDetail.detail
                }


                groupAdapter.addAdapter(topSection)

                sectionTabs.add(SectionTab(ResUtils.getString(R.string.wonderful_unscramble), articleIndex))

                groupAdapter.addAdapter(contentAdapter)
                groupAdapter.addAdapter(bottomSection)

                // The article footer draws differently depending on whether the featured-articles
                // section follows it.
                val isShowArticleList = !it.articles.list.isNullOrEmpty()
                bindArticle(articleDetail, isShowArticleList, it.itemId, topBinding, bottomBinding)
            }

            // 沉浸式钻研
            if (!it.articles.list.isNullOrEmpty()) {
                scoreAdapter = FeaturedArticlesCell(requireActivity(), bind.rvAll, { _: String, _: Boolean -> }, sourceType = sourceType, starter = this).apply {
                    bindDetail(it)
                    groupAdapter.addAdapter(this)
                }
            }

            // 纵横相关
            if (!it.timeAxisList.isNullOrEmpty()) {
                // The timeline container is added without a section tab.
                groupAdapter.addAdapter(ContainerTreesCell(bind.rvAll).also { container ->
                    container.bind(it)
                })
            }

            // 显示相关成果
            if (!it.achievementVO.isNullOrEmpty()) {
                val achievementIndex = groupAdapter.itemCount
                // 只要有一项类型在11到14之间且数量大于0的成果，就添加成果卡片
                out@ for (achievement in it.achievementVO) {
                    // Adds at most one production card: the first achievement whose mediaType is
                    // in 11..14 with a positive count adds it, and the labeled break stops the
                    // loop. For example, types [5, 12 with count 0, 13 with count 3] add one card,
                    // on the third entry.
                    if (achievement.mediaType in 11..14) {
                        if (achievement.count > 0) {
                            groupAdapter.addAdapter(
                                RelatedProductionHolder(requireActivity(), bind.rvAll, { }).apply {
                                    bindNodeDetail(it)
                                }
                            )
                            break@out
                        }
                    }
                }
                // This tab is added whenever achievementVO is non-empty, even if the loop above
                // added no card.
                sectionTabs.add(SectionTab(ResUtils.getString(R.string.show_achievements), achievementIndex))
            }

            // 哲论著作
            if (!it.philBooks.isNullOrEmpty()) {
                groupAdapter.addAdapter(ZalnoMexGroup(bind.rvAll, it))
            }

            // 相关多媒体
            val mediaIndex = groupAdapter.itemCount
            // Any image, video or audio makes the media section appear; for example totals 0, 2
            // and 0 add it. Its video clicks go to onVideoItemClick.
            if (it.totalImages + it.totalVideos + it.totalAudios > 0) {
                groupAdapter.addAdapter(MediaResourceCell(requireActivity(), bind.rvAll, { card -> onVideoItemClick(card) }, { }, this@renderNodeDetail).apply {
                    bindDetail(it)
                })
                sectionTabs.add(SectionTab(ResUtils.getString(R.string.show_related_media), mediaIndex))
            }
            if (!it.lastEditTime.isNullOrEmpty()) {
                val updateTimeBinding = NodeDetailBottomBinding.inflate(
                    LayoutInflater.from(context), bind.rvAll, false)
                val updateTimeAdapter = SingleViewAdapter(updateTimeBinding.root)
                // A footer showing the last edit time is added only when that time is non-empty.
                updateTimeBinding.tvNodeDetailUpdateTime.text = "更新时间:${it.lastEditTime}"
                groupAdapter.addAdapter(updateTimeAdapter)

            }
            val list = arrayListOf<Any>()
            val reportItem = ReportItem(ContentType.TREE_NODE, it.itemId, mActivity)
            reportItem.subtitle = it.itemName
            list.add(TransScrollBase.ListItem(2, reportItem))
            list.add(TransScrollBase.ListItem(3, it.itemId ?: ""))

        }
    }

    /**
     * Fills the article header and footer and wires the footer controls. Icon state and counts are
     * not read from the article but from the view model's LiveData, observed for the view's
     * lifetime, so later like or favorite results update the bar.
     */
    private fun bindArticle(
        article: ArticleDetail,
        isShowArticleList: Boolean,
        itemId: String,
        topBinding: RentaFenArticleTopBinding,
        bottomBinding: RentaFenArticleBottomBinding
    ) {
        val title = topBinding.tvArticleTitle
        val icon = topBinding.rivAuthorIcon
        val author = topBinding.tvAuthor
        val score = topBinding.tvScore

        title.text = article.title
        // The avatar view is hidden only when both avatar and name are empty; the image load is
        // still started either way.
        article.authorInfo?.let { author_ ->
            if (author_.avatar.isNullOrEmpty() && author_.name.isNullOrEmpty()) {
                icon.visibility = View.GONE
            } else {
                icon.visibility = View.VISIBLE
            }
            ImageLoader.newRequest(context).load(author_.avatar).setCache(true, true).into(icon).start()
            author.text = author_.name
        }

        topBinding.tvIntroduction.text = article.summary

        bottomBinding.imgFavor.setOnClickListener { it ->
            onCollectClick(article, it)
        }
        bottomBinding.imgLike.setOnClickListener { it ->
            onLikeClick(article, it)
        }
        viewmodel.favored.observeInView(this) { collected ->
            updateCollectIcon(bottomBinding, collected)
        }
        viewmodel.liked.observeInView(this) { liked ->
            updateLikeIcon(bottomBinding, liked)
        }
        viewmodel.likeNum.observeInViewNonNull(this) {
            updateFavoriteCount(bottomBinding, it)
        }
        viewmodel.favorNum.observeInViewNonNull(this) {
            updateViewCount(bottomBinding, it)
        }


        // A positive comment count is shown as text; otherwise the label is made INVISIBLE.
        if (article.commentNum > 0) {
            bottomBinding.tvCommentNum.text = article.commentNum.toString()
        } else {
            bottomBinding.tvCommentNum.visibility = View.INVISIBLE
        }
        score.text = article.starScore.toString()

        bottomBinding.etComment.setOnClickListener {
            onCommentClick(article, it)
        }
        bottomBinding.imgComment.setOnClickListener {
            onCommentListClick(article, it)
        }

        // Exactly one of vLine and vDivider is visible: the line when the article list follows,
        // the divider when it does not.
        bottomBinding.vLine.visibility = if (isShowArticleList) View.VISIBLE else View.GONE
        bottomBinding.vDivider.visibility = if (isShowArticleList) View.GONE else View.VISIBLE
    }
    //沉浸解密评论列表
    private fun ItemNodeDetailFragment.onCommentListClick(article: ArticleDetail, it: View) {
        CommentListSecondActivity.actionStart(
            this,
            article.id,
            "ugcArticle",
            false,
            false,
            0
        )
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
    }

    private fun observe() {
        // Every detail emission rebuilds the list from scratch through renderNodeDetail.
        viewmodel.nodeDetail.observeInView(this) { renderNodeDetail(it) }
        viewmodel.pageStatus.observeInView(this) { onPageStatusChanged(it) }
    }

    /**
     * Keeps the base handler but replaces its empty view with one that shows the node-specific
     * empty tip.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val handler = super.createStatusHandler(result)
        val emptyView = EmptyView(context).also {
            it.setEmptyTip(ResUtils.getString(R.string.node_detail_empty_tip))
        }
        handler.setEmptyView(emptyView)
        return handler
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Prefers the video fragment in the fragment_video container and falls back to the
        // "HomeVideoFragment" tag. If neither exists, videoFragment stays unassigned.
        if (requireActivity().supportFragmentManager.findFragmentById(R.id.fragment_video) != null) {
            videoFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.fragment_video) as HomeVideoFragment
        } else {
            requireActivity().supportFragmentManager.findFragmentByTag("HomeVideoFragment")?.let {
                videoFragment = it as HomeVideoFragment
            }
        }
        // The request starts and the loading view is shown before observe() subscribes, so a
        // status or detail that arrives in between is received once LiveData delivers its latest
        // value.
        viewmodel.refreshDetail(nodeId, sourceType)
        showLoadingView()
        observe()
        // Item animations are turned off, so clearing and re-adding sections does not animate.
        bind.rvAll.itemAnimator = null
        bind.rvAll.adapter = groupAdapter
        bind.fabDirectory.visibility = View.GONE

    }

    override fun loadData(savedInstanceState: Bundle?) {
        nodeId = arguments?.getString("id") ?: ""

        // Scoped to this fragment, so the view model survives configuration changes but not
        // removal of the fragment.
        viewmodel = ViewModelProvider(this).get(ArticleDetailViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 0 with RESULT_OK carries an ArrayList of ScoreInfo under "scores"; an empty list
        // changes nothing and a missing scoreAdapter ignores it. Request 1 with result code 1
        // opens the media screen for the current node.
        when (requestCode) {
            0 -> {
                if (resultCode == Activity.RESULT_OK) {
                    @Suppress("UNCHECKED_CAST")
                    val scores = data?.getSerializableExtra("scores") as ArrayList<ScoreInfo>
                    if (scores.isEmpty()) {
                        return
                    }
                    scoreAdapter?.updateScores(scores)
                }
            }
            1 -> {
                if (resultCode == 1) {
                    nodeDetail?.let {
                        val itemId = it.itemId
                        // Opens the media screen only when the rendered node has a non-empty item
                        // id, passing its image, video and audio totals.
                        if (!itemId.isNullOrEmpty()) {
                            MediaResourceActivity.actionStart(requireContext(), itemId, nodeDetail!!.totalImages, nodeDetail!!.totalVideos, nodeDetail!!.totalAudios)
                        }
                    }
                }
            }
            else -> {}
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any open popup together with the view and drops the reference.
        dismissPopup()
        popupWindow = null
    }

    override fun onPause() {
        super.onPause()
        // Tells the shared player that focus is lost whenever this fragment pauses.
        PlayerManager.getInstance().onFocusLost()
    }


    override fun reloadData() {
        super.reloadData()
        // Reloads with the same id and source type; the result comes back through the observers
        // set up in observe().
        viewmodel.refreshDetail(nodeId, sourceType)
    }

    override fun showContent() {
        // Each status view closes the analytics exposure of the other statuses. Content ends both
        // "empty" and "error"; empty and error each end the other and expose their own.
        super.showContent()
        AnalysisApi.endModShow(requireActivity(), "empty")
        AnalysisApi.endModShow(requireActivity(), "error")
    }

    override fun showEmpty() {
        super.showEmpty()
        AnalysisApi.endModShow(requireActivity(), "error")
        AnalysisApi.exposeMod(requireActivity(), "empty")
    }

    override fun showError() {
        super.showError()
        AnalysisApi.endModShow(requireActivity(), "empty")
        AnalysisApi.exposeMod(requireActivity(), "error")
    }
}
