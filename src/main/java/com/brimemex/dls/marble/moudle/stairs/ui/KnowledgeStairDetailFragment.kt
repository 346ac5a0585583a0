/*
 * Shows one knowledge point as a single two-column staggered RecyclerView. Seven section adapters
 * are chained in a ConcatAdapter: header, video, material, extension title, extended feed,
 * practice and feedback. The activity-scoped KnowledgeStairDetailViewModel holds the page state,
 * and the observers registered in observe() push each new LearningPoint2 detail into the section
 * adapters, add or remove the practice section, and set the exam icon and the ask-button badge.
 * initViews reads the arguments first, then builds the adapters and the ConcatAdapter, and only
 * then registers the observers that read those adapter fields. A scroll listener keeps a running
 * offset to show the toolbar title and hide the ask button near the end, while onResume reloads
 * the knowledge after a pause.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.UserSession
import shareitem.ActionItem
import app.binding.KnowledgeStairDetailBinding2
import app.knowledge.detail.ExploreAdapter
import app.knowledge.detail.KnowledgeDetailAdapter
import app.knowledge.detail.KnowledgeEvaluateAdapter
import knowledge.KnowledgeMaterialAdapter
import app.knowledge.detail.KnowledgeVideoAdapter
import app.knowledge.detail.LadderMaterialTitleAdapter
import app.stairs.LearningPoint2
import app.stairs.PointStarSummary
import network.NetworkUtils
import share.SharePanel
import app.share2.ShareDialogBuilder
import app.util.ResUtils
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.argument
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.dialog.ShareImageDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem
import com.brimemex.dls.marble.moudle.profile.list.ProfileFeedAdapter
import com.brimemex.dls.marble.moudle.profile.list.ProfileFeedViewModel
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairDetailViewModel
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics

/**
 * anlsLifecycleOwner returns the fragment itself, so analytics calls made here are tied to this
 * fragment's lifecycle.
 */
class KnowledgeStairDetailFragment :
    BaseViewBindFragment<KnowledgeStairDetailBinding2>(), StudyPlanAnalytics {
    /**
     * Scoped to the host activity, so this instance is shared with any other fragment of that
     * activity that requests it; resetScroll and setLoadingState act on this shared state from
     * outside.
     */
    private val knowledgeViewModel: KnowledgeStairDetailViewModel by activityViewModels()
    /**
     * Scoped to this fragment and used only by onLikeClick to send like toggles.
     */
    val likeViewModel: ProfileFeedViewModel by viewModels()
    /**
     * Filled from the "ladderId" argument in initViews before initAdapters runs, because
     * KnowledgeMaterialAdapter captures it at construction; it stays 0 when the argument is
     * absent.
     */
    private var ladderId = 0L

    override fun anlsLifecycleOwner(): KnowledgeStairDetailFragment {
        return this
    }

    /**
     * All section adapters stay null until initAdapters runs; the header's measured height also
     * sets the scroll threshold for showing the toolbar title.
     */
    var headerAdapter // 头部
            : KnowledgeDetailAdapter? = null
    var contentAdapter // 视频
            : KnowledgeVideoAdapter? = null
    private var materialAdapter // 消化
            : KnowledgeMaterialAdapter? = null
    private var extensionAdapter // 拓展推荐
            : LadderMaterialTitleAdapter? = null
    private var extendedAdapter // 延伸知识
            : ProfileFeedAdapter? = null
    var practiceAdapter // 学以致用-习题入口
            : ExploreAdapter? = null
    var feedbackAdapter // 评价
            : KnowledgeEvaluateAdapter? = null

    /**
     * Running sum of every dy seen by the scroll listener since the last resetScroll; for example,
     * scrolls of 200, 300 and -100 px leave it at 400.
     */
    var scrollOffset = 0
    var concatAdapter: ConcatAdapter? = null
    override fun initViews(view: View?, bundle: Bundle?) {
        // Cleared so the onResume that follows view creation does not call loadKnowledge on top of
        // loadData's loadPage; only a later onPause sets it again.
        paused = false
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        bind.rvContent.layoutManager = staggeredGridLayoutManager
        // Attached once per view; onResume refreshes the same tracker for this list.
        ExposureTracker.attach(bind.rvContent, this)
        arguments?.let {
            // Bundle.getLong returns 0 when the key is missing, matching the field's default.
            ladderId = it.getLong("ladderId")
        }
        // The throttled back button finishes the whole host activity, not just this fragment.
        bind.ivBack.setOnClickListener(ThrottleClickListener { v: View? ->
            requireActivity().finish()
        })
        bind.ivFeedback.setOnClickListener(ThrottleClickListener(
            View.OnClickListener {
                // This event takes both ids from the fragment's arguments, while the share item
                // below reads them from the loaded detail.
                anlsClick(
                    "feedback",
                    "知识点落地页主文章-负反馈按钮点击",
                    "mainArticle",
                    { params ->
                        params["knowledgePointId"] = pointId.toString()
                        params["ladderID"] = ladderId.toString()
                    })
                ShareImageDialog("0",object : ShareImageDialog.ShareImageSource {
                    @SuppressLint("StaticFieldLeak")
                    var shareView: View? = null
                    override fun getPreviewView(): View? {
                        this.shareView = LayoutInflater.from(context).inflate(R.layout.img_share_staris, null)
                        shareView?.findViewById<TextView?>(R.id.tv_title)?.let {
                            it.text = knowledgeViewModel.detail.value?.title ?: ""
                        }
                        return shareView
                    }

                    override fun getPreviewImage(): ImageView? {
                        return shareView?.findViewById(R.id.qr_code)
                    }

                    override fun getImageUrl(): String? {
                        return "https://app.example/staticPage/download/m_site"
                    }

                    override fun getPreviewSize(): Pair<Int, Int>? {
                        return Pair(ResUtils.dpToPxInt(341f), ResUtils.dpToPxInt(418f))
                    }

                    override fun getContentRect(): Rect? {
                        return null
                    }

                })
                // Both click paths open ShareDialogFragment with the detail's pointId and
                // ladderId, which are null while no detail is loaded, and then dismiss the panel;
                // only onItemClick also logs a share click.
                val shareMenu = object : ActionItem() {
                    override fun getIcon(): Int {
                        return R.drawable.icon_mine_share_black
                    }

                    override fun onIconClick(imageView: ImageView?, tvName: TextView?, sharePanel: SharePanel?) {
                        ShareDialogFragment.create(
                            requireActivity().supportFragmentManager,
                            "shareDialog",
                            pointID = knowledgeViewModel.detail.value?.pointId,
                            ladderID = knowledgeViewModel.detail.value?.ladderId
                        )
                        sharePanel?.dismiss()
                    }

                    override fun onItemClick(view: View?, sharePanel: SharePanel?) {
                        ShareDialogFragment.create(
                            requireActivity().supportFragmentManager,
                            "shareDialog",
                            pointID = knowledgeViewModel.detail.value?.pointId,
                            ladderID = knowledgeViewModel.detail.value?.ladderId
                        )
                        sharePanel?.dismiss()
                        anlsClick(
                            "share",
                            "知识点落地页主文章-分享按钮点击",
                            "mainArticle",
                            { params ->
                                params["knowledgePointId"] = pointId.toString()
                                // When no detail is loaded, the nullable ladderId turns into the
                                // text "null" here.
                                params["ladderID"] =
                                    knowledgeViewModel.detail.value?.ladderId.toString()
                            })
                    }

                    override fun getName(): String {
                        return ResUtils.getString(R.string.share)
                    }

                    override fun getType(): Int {
                        return 1
                    }
                }
                // The panel holds the share item plus a content entry built from the detail's
                // point id and title, and it is anchored to the feedback icon.
                ShareDialogBuilder.forActivity(requireActivity() as BaseActivity?)
                    .addItem(shareMenu)
                    .addContentWithTitle(
                        ContentType.SETTING,
                        knowledgeViewModel.detail.value?.pointId,
                        knowledgeViewModel.detail.value?.title
                    )
                    .showAt(bind.ivFeedback)
            })
        )

        // 添加间隔
        bind.rvContent.addItemDecoration(object :RecyclerView.ItemDecoration() {
            // Full-span items get no spacing. In the left column the item gets a 16dp start margin
            // and 3.5dp on its right; in the right column it gets 3.5dp on its left and a 16dp end
            // margin, so the two columns end up 7dp apart. Both columns get 5dp at the bottom. The
            // margins are written straight into the item's layout params.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val params = view.layoutParams
                if (params is StaggeredGridLayoutManager.LayoutParams) {
                    val p = params
                    if (!p.isFullSpan) {
                        if (p.spanIndex == 0) {
                            outRect.right = ResUtils.dpToPxInt(3.5f)
                            p.marginStart = ResUtils.dpToPxInt(16f)
                        } else {
                            outRect.left = ResUtils.dpToPxInt(3.5f)
                            p.marginEnd = ResUtils.dpToPxInt(16f)
                        }

                        outRect.bottom = ResUtils.dpToPxInt(5f)
                    }
                }
            }
        })


        // Must come before the ConcatAdapter is built, because the constructor takes the adapter
        // fields as they are at this moment.
        initAdapters()

        // With view types not isolated, ConcatAdapter treats equal view type ids from different
        // sub-adapters as the same kind of holder and may share recycled holders between them, so
        // the section adapters must not reuse each other's ids for other layouts.
        val concatConfig = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
        // The argument order is the on-screen order of the sections; later the practice section is
        // inserted back just before the last adapter.
        concatAdapter = ConcatAdapter(
            concatConfig,
            headerAdapter,    // 头部
            contentAdapter,   // 视频
            materialAdapter,  // 延伸阅读
            extensionAdapter, // 拓展知识标题
            extendedAdapter,  // 拓展知识
            practiceAdapter,
            feedbackAdapter    // 评价
        )
        bind.rvContent.adapter = concatAdapter



        // 阶梯考试点击
       bind.ivExamStatus.setOnClickListener {
           // A full score wins: the toast shows even when an exam link exists, and nothing happens
           // when there is neither a full score nor a non-blank link.
           if (knowledgeViewModel.detail.value?.examInfo?.isFullMarks == true) {
               AHToastUtils.showPlainToast(ResUtils.getString(R.string.exam_score_full))
           } else if (knowledgeViewModel.detail.value?.examInfo?.examLinkUrl?.isNotBlank() == true) {
               SchemeHandler.getInstance()
                   .handleLink(knowledgeViewModel.detail.value?.examInfo?.examLinkUrl, true, 23)
           }
       }
        observe()


        bind.rvContent.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Recomputed on every scroll as the header root's measured height plus 16dp. It is
                // null while the header binding is absent, and then the title is left untouched.
                // Example: with a 600px header at 3x density the threshold is 648px, so an offset
                // of 700 shows the title and 600 clears it.
                var headerPx =
                    headerAdapter?.binding?.root?.measuredHeight?.plus(ResUtils.roundDpToPx(16f))
                scrollOffset += dy
                if (headerPx != null) {
                    if (scrollOffset > headerPx) {
                        bind.tvTitle.text = knowledgeViewModel.detail.value?.title
                    } else {
                        bind.tvTitle.text = ""
                    }
                }
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // isDragging is only ever set to true here; this listener never sets it back to
                // false.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    knowledgeViewModel.isDragging.value = true
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findLastVisibleItemPositions gives one entry per span, two here, and the
                    // code takes the last entry rather than the largest one. Example: with 20
                    // items, a value of 18 reaches itemCount - 2 and hides the ask button, while
                    // 17 shows it.
                    val lastPositions = (bind.rvContent.layoutManager as StaggeredGridLayoutManager)
                        .findLastVisibleItemPositions(null)
                    val lastItemPos = lastPositions[lastPositions.size - 1]
                    if (lastItemPos >= concatAdapter!!.itemCount - 2) {
                        bind.ivQuestion.visibility = View.GONE
                    } else {
                        bind.ivQuestion.visibility = View.VISIBLE // 仅当不是最后两个Item时才显示输入框
                    }
                }
            }
        })

        // The hint only appears on a connected, non-Wi-Fi network, and clearing
        // MyApplication.trueValue stops it from showing again while that flag stays false.
        if (NetworkUtils.isNetworkAvailable(mContext) && !NetworkUtils.isWifi(mContext)) {
            if (MyApplication.trueValue) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.not_wifi_tips))
                MyApplication.trueValue = false
            }
        }
        
    }

    override fun loadData(bundle: Bundle?) {
        // Starts the first load for the pointId argument; the results reach the views only through
        // the observers registered in observe().
        knowledgeViewModel.loadPage(pointId)
    }


    /**
     * Returns whatever fragment the video adapter currently holds, or null before initAdapters.
     */
    fun getContentFragment(): Fragment? = contentAdapter?.getCurrentFragment()
    /**
     * The offset is zeroed together with the jump to position 0, so the next scroll measures from
     * the top again; the title is cleared because offset 0 is below any header threshold.
     */
    fun resetScroll() {
        scrollOffset = 0
        bind.rvContent.scrollToPosition(0)
        bind.tvTitle.text = ""
    }

    /**
     * Writes to the activity-shared loading LiveData, so any observer of it in that activity
     * reacts too.
     */
    fun setLoadingState(isLoading: Boolean) {
        knowledgeViewModel.loading.value = isLoading
    }

    // 延伸知识点击事件
    private fun onLikeClick(item: ProfileFeedItem, position: Int) {
        // A user who is not signed in gets the transparent auth screen, and no like is sent.
        if (!UserSession.getInstance().hasUserInfo()) {
            val activity: FragmentActivity = requireActivity()
            AuthActivity.startAuthTransparent(activity)
            return
        }
        // Only auditStatus 0 and 2 block liking; any other value goes ahead.
        if (item.auditStatus == 0) {
            AHToastUtils.showPlainToast("审核未通过，暂不可以点赞")
            return
        } else if (item.auditStatus == 2) {
            AHToastUtils.showPlainToast("审核中，暂不可以点赞")
            return
        }

        // The update is optimistic: the request asks for the opposite of the current state, and
        // the local count and flag change at once without waiting for the result. A null contentId
        // or contentType is sent as an empty string.
        likeViewModel.toggleLike(item.contentId ?: "", item.contentType ?: "", !item.isLike, position)
        // Example: with isLike true and likeNum 0, the count stays at 0 rather than -1.
        item.likeNum = (if (item.isLike) item.likeNum - 1 else item.likeNum + 1).coerceAtLeast(0)
        item.isLike = !item.isLike
        if (!item.isLike) {
            AHToastUtils.showPlainToast("已取消喜欢")
        }
        // The "like update" payload lets ProfileFeedAdapter rebind that row partly, using position
        // exactly as its own callback passed it.
        extendedAdapter?.notifyItemChanged(position, "like update")
    }

    /**
     * All list adapters except the material and feed adapters take the same RecyclerView, and the
     * header, video and practice adapters also take the shared view model; pointId and ladderId
     * are captured here, so the arguments must be read first.
     */
    fun initAdapters() {
        headerAdapter = KnowledgeDetailAdapter(this, bind.rvContent, knowledgeViewModel)
        contentAdapter = KnowledgeVideoAdapter(this, bind.rvContent, knowledgeViewModel)
        materialAdapter = KnowledgeMaterialAdapter(
            requireActivity(),
            pointId = pointId,
            ladderId = ladderId
        )
        extensionAdapter = LadderMaterialTitleAdapter(
            this,
            bind.rvContent,"", 2
        )
        // 延伸知识列表
        extendedAdapter = ProfileFeedAdapter(
            this,
            "extendedKnowledge",
            3,
            "",
            false,
            "extendedKnowledge",
            "extendedDetails",
            { item: ProfileFeedItem, position: Int ->
                onLikeClick(
                    item,
                    position
                )
            }
        )
        practiceAdapter = ExploreAdapter(this, bind.rvContent, knowledgeViewModel)
        feedbackAdapter = KnowledgeEvaluateAdapter(
            this,
            bind.rvContent,
            { onFeedbackSubmitted(it) },
        )
    }

    /**
     * Falls back to an empty string when no argument value is available; loadPage, loadKnowledge
     * and the analytics all use this value.
     */
    private val pointId: String by argument(defaultValue = "")


    fun observe() {
        // Values other than 0, 1, -1 and 2 leave the page state display unchanged.
        observeInView(knowledgeViewModel.pageStatus, this) { status ->
            when (status) {
                0 -> showContent()
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                else -> {}
            }
        }
        observeInView(knowledgeViewModel.practice, this) {
            if (it != null) {
                // The new practice data is written into the current detail object in place, and
                // the practice adapter is refreshed with the whole detail; nothing happens if no
                // detail is loaded yet.
                knowledgeViewModel.detail.value?.practice = it
                knowledgeViewModel.detail.value?.let { ladder ->
                    practiceAdapter?.updateDetail(ladder)
                }
            }
        }
        // The score value itself is not read; a non-null value only triggers a feedback refresh
        // from the current detail.
        observeInView(knowledgeViewModel.scoreInfo, this) {
            if (it != null) {
                knowledgeViewModel.detail.value?.let { ladder ->
                    feedbackAdapter?.updateDetail(ladder)
                }
            }
        }


        // This is the main render path and runs on every new detail. It is bound directly to
        // viewLifecycleOwner, while the other observers go through observeInView. A null detail is
        // ignored.
        knowledgeViewModel.detail.observe(viewLifecycleOwner) { ladderDetail: LearningPoint2? ->
                if (ladderDetail == null) return@observe // ladder is null，
                bind.tvPointTitle.text = "知识点·" + ladderDetail.sortNo
                // 这里只创建了重新挂载头部的 lambda，并未调用
                headerAdapter?.let { h ->
                    {
                        concatAdapter?.removeAdapter(h)
                        concatAdapter?.addAdapter(h)
                    }
                }
                // The header and video adapters get every non-null detail without any check on its
                // fields.
                headerAdapter?.updateDetail(ladderDetail)

                contentAdapter?.setDetailAndRefresh(ladderDetail)
                val materials = ladderDetail.materialList
                // A null materialList leaves the material section as it was, while an empty list
                // clears it.
                if (materials != null) { //消化
                    if (materials!!.isNotEmpty()) {
                        materialAdapter?.updateAll(materials)
                    } else {
                        materialAdapter?.clearAll()
                    }
                }
                val extensions = ladderDetail.extensionFeed

                // A null extensionFeed or a null list leaves both extension adapters unchanged.
                // Otherwise rowCount 1 shows the title row above the filled feed, and rowCount 0
                // hides the title and empties the feed.
                if (extensions != null) { //拓展
                    val extensionList = extensions.list
                    if (extensionList != null) {
                        if (extensionList.size > 0) {

                            extensionAdapter?.let {
                                // The extension title adapter was already passed to the
                                // ConcatAdapter constructor, so this add is a no-op returning
                                // false. The title's visibility is controlled by rowCount
                                // instead.
                                concatAdapter?.addAdapter(it)
                            }
                            extensionAdapter?.rowCount = 1
                            extendedAdapter?.updateAll(extensionList)
                            extensionAdapter?.updateDetail(ladderDetail)
                        } else {


                            extensionAdapter?.rowCount = 0
                            extensionAdapter?.updateDetail(ladderDetail)
                            extendedAdapter?.clearAll()
                        }
                    }
                }
                val explore = practiceAdapter
                if (explore != null) { //学以致用
                    // A null practice counts as having no practice, so the section is removed.
                    // When practice exists, the section is inserted just before the last adapter,
                    // which is the feedback section; for example, with 6 adapters left it goes to
                    // index 5. If it is already present, addAdapter leaves the list unchanged.
                    if (ladderDetail.practice?.hasPractice != true) {
                        concatAdapter?.removeAdapter(explore)
                    } else {
                        concatAdapter?.let { adapter ->
                            adapter.addAdapter(adapter.adapters?.size?.minus(1) ?: 0, explore)
                        }
                        explore.updateDetail(
                            ladderDetail
                        )
                    }
                }


                val knowledgeViewModelValue = knowledgeViewModel
                    .detail.value
                if (knowledgeViewModelValue != null) { //评价
                    feedbackAdapter?.updateDetail(knowledgeViewModelValue)
                }
                // Statuses 0 and 2 both show the not-passed icon and 1 shows the passed icon; a
                // null or other status keeps the previous image.
                when (ladderDetail.examInfo?.examStatus) {
                    0 -> {
                        bind.ivExamStatus.setImageResource(R.drawable.icon_stair_not_pass)
                    }

                    1 -> {
                        bind.ivExamStatus.setImageResource(R.drawable.icon_stair_pass)
                    }

                    2 -> {
                        bind.ivExamStatus.setImageResource(R.drawable.icon_stair_not_pass)
                    }

                    else -> {}
                }
            }
        observeInView(knowledgeViewModel.askState,this) {
            // The red dot shows only when hasNewReply is true; a null state hides it.
            if (it?.hasNewReply == true) {
                bind.ivRedPoint.visibility = View.VISIBLE
            } else {
                bind.ivRedPoint.visibility = View.GONE
            }
        }
        // The ask button opens the link from askState when tapped, and does nothing while that
        // link is null.
        bind.ivQuestion.setOnClickListener(
            ThrottleClickListener { v: View? ->
                anlsClick(
                    "askQuestion",
                    "",
                    "",
                    { params ->
                        params["ladderId"] = ladderId
                        params["knowledgePointId"] =
                            knowledgeViewModel.detail.value?.pointId ?: ""
                    })
                val jumpLink = knowledgeViewModel.askState.value?.linkUrlOfAsk
                jumpLink?.handleLink()
            })

    }


    /**
     * Starts as true but is set to false in initViews, so only an onPause after view creation
     * turns on the reload in onResume.
     */
    private var paused: Boolean = true
    override fun onPause() {
        this.paused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when coming back after a pause, such as returning from another screen; the
        // first resume relies on loadData instead.
        if (paused) {
            knowledgeViewModel.loadKnowledge(pointId)
        }
        // A page-show event is logged on every resume, including the first one.
        anlsPageShow(
            "knowledgePointPage",
            "",
            "knowledgePointId", pointId.toString(), // 知识点 ID
            "ladderID", ladderId.toString(),
        )
        ExposureTracker.refresh(bind.rvContent, this)

    }

    companion object {
        /**
         * A null pointId is stored as null, while a null ladderId is stored as 0 so that getLong
         * reads the same value as a missing key.
         */
        fun newInstance(pointId: String? = "", ladderId: Long? = 0L): KnowledgeStairDetailFragment {
            val fragment = KnowledgeStairDetailFragment()
            val args = Bundle()
            args.putString("pointId", pointId)
            args.putLong("ladderId", ladderId ?: 0L)
            fragment.arguments = args
            return fragment
        }

    }


    /**
     * The feedback is submitted first and then logged; with null feedback, the logged fields
     * become the text "null".
     */
    private fun onFeedbackSubmitted(feedback: PointStarSummary?) {
        knowledgeViewModel.submitFeedback(feedback)
        anlsClick(
            "feedback",
            "",
            fillParams = { params ->
                params["knowledgepointid"] = feedback?.pointId.toString()
                params["ladderID"] = ladderId.toString()
                params["feedbackType"] = feedback?.star.toString()
                params["feedbackText"] = feedback?.commentIds.toString()
            })


    }

}
