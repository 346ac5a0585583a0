/*
 * Shows the detail page of one audiobook: a collapsing cover header, one concatenated list of
 * content blocks, tabs kept in sync with that list, and a bottom purchase bar. The audiobook id
 * and an optional episode serial number come from the launching Intent; the player view model
 * supplies the book, its episodes, the current index, purchase and VIP state, and recommendations
 * as LiveData. Each book emission rebuilds the whole list, the tab mapping and the bottom bar from
 * scratch through onAudioBookReady. Comment blocks come from a separate comment view model and are
 * inserted just before the recommendation block once results arrive. Later purchase or VIP changes
 * only swap the bottom bar and re-emit the current index so the episode rows redraw.
 */
package com.brimemex.dls.marble.moudle.audiobook.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audiobook.adapter.AudioBookEndAdapter
import app.audiobook.adapter.AudioBookItemAdapter
import app.audiobook.adapter.AudioBookTitleCell
import app.audiobook.adapter.RecommendListAdapter
import app.audiobook.adapter.RecommendZoneAdapter
import app.audiobook.adapter.SpeakerIntroCell
import app.binding.AudiobookDetailBinding
import cn.iwgang.countdownview.CountdownView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.tintDrawable
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.bindExposure
import com.brimemex.dls.marble.common.analysis.refreshExposure
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.isYoungModeOpen
import com.brimemex.dls.marble.common.permission.getReadImagesPermission
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.setBoldText
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.CommentDetailFragment
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.CommentListSecondActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.vm.CommentListSecondViewModel
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.popups.fragment.BasePopupsFragment
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import comment.dialog.CommentDialogController
import app.community3.ContentAdapter
import app.community3.PostCommentAdapter
import app.drawer.DrawerPopup
import image3.ImageLoader
import image3.*
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.loading.LoadingDialogManager
import privorio.PrivoRioPrefs
import app.purchase.PurchaseStateResolver
import app.view.scrollToPositionWithOffset as scrollToOffset
import app.core.UserSession
import app.share.ShareRequest
import app.share.ShareUrls
import app.share2.ShareDialogBuilder
import status.handler.StatusHandlerDelegate
import tabs.TabData2
import app.util.BarUtils
import app.util.ResUtils

class AudioBookActivity : BaseViewBindActivity<AudiobookDetailBinding>(), StudyPlanAnalytics {
    private lateinit var audioId: String
    /**
     * Null when the Intent carried no serial number; it is passed on to book loading and to the
     * player screen.
     */
    private var serialNum: Int? = null
    private lateinit var titleAdapter: AudioBookTitleCell
    private lateinit var speakerAdapter: SpeakerIntroCell
    private lateinit var recommendOneViewAdapter: RecommendListAdapter
    private lateinit var recommendAdapter: RecommendZoneAdapter
    private lateinit var endOneViewAdapter: AudioBookEndAdapter
    private lateinit var listTitleAdapter: SingleViewAdapter
    /**
     * Stays null until the first book arrives, so the episode and index observers do nothing
     * before that.
     */
    private var itemListAdapter: AudioBookItemAdapter? = null
    lateinit var listTab: XTabLayout.TabItem
    private lateinit var audioPlayVM: AudioPlayViewModel
    lateinit var commentVM: CommentListSecondViewModel
    private lateinit var commentAdapter: PostCommentAdapter
    /**
     * Replaced on every book emission, and the old one is detached first so two controllers never
     * drive the same tabs.
     */
    private var tabSyncController: TabSyncController? = null
    /**
     * True while the complete-episode drawer is open; onBackPressed reads it to close the drawer
     * instead of leaving.
     */
    private var completeListShowing = false
    private var completeListPopup: DrawerPopup? = null
    /**
     * Baseline purchase flag from the last book or purchase check; refreshPurchaseState compares
     * against it to decide whether the bottom bar must be rebuilt.
     */
    private var isPurchased: Boolean? = false
    /**
     * Baseline VIP info, compared by its vip field in refreshPurchaseState.
     */
    private var ladderVip: KSVipInfo? = null
    /**
     * Held so the previous offset listener can be removed before a new one is added, and repeated
     * book emissions do not stack listeners.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Set on the first initComment call; later calls only re-place the comment blocks into the
     * freshly cleared list.
     */
    private var commentInitialized = false
    /**
     * Latest comment result, replayed after each rebuild of the concatenated list because
     * onAudioBookReady clears all adapters.
     */
    private var lastCommentList: List<CommunityCommentBean>? = null
    /**
     * Built once in initComment; it places the header, the first comment or the empty placeholder
     * into the list.
     */
    private var commentListHandler: ((List<CommunityCommentBean>?) -> Unit)? = null

    /**
     * Single adapter behind the RecyclerView; every content block is a child adapter, so block
     * order here is the on-screen order.
     */
    private val groupAdapter by lazy { ConcatAdapter2() }

    override fun createStatusHandler(): StatusHandlerDelegate {
        // The retry action reloads both the book and its comments.
        val handler = StatusHandlerDelegate(bind.flStatusHandler) {
            reloadData()
        }
        // White backgrounds hide the cover area while loading or on error.
        handler.getLoadingView().setBackgroundColor(Color.WHITE)
        handler.getErrorView().setBackgroundColor(Color.WHITE)
        return handler
    }

    /**
     * Reads the launch extras and obtains both view models; runs before initViews, which already
     * observes audioPlayVM.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        // A missing id becomes an empty string rather than leaving the lateinit unset.
        audioId = intent.getStringExtra("audioId") ?: ""
        var tempNum = intent.getIntExtra(SERIAL_NUM_EXTRA, -1)
        // -1 is the "absent" sentinel: actionStart only puts the extra when a serial number
        // exists, so no extra gives getIntExtra's default and then null here.
        serialNum = if (tempNum == -1) null else tempNum

        audioPlayVM = AudioPlayManager.obtainViewModel(audioId, null, this)

        // Keyed by audioId, so each audiobook gets its own comment view model in this activity's
        // store.
        commentVM =
            ViewModelProvider(this).get(audioId, CommentListSecondViewModel::class.java)

        loadCommentData()
    }

    /**
     * Sets up the header, list, share action and all player observers; the book observer is what
     * later builds the list content.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        // Posted so the params are changed on a later pass of the main loop; the top margin pushes
        // the toolbar below the transparent status bar and pin mode keeps it fixed while the
        // header collapses.
        bind.toolbar.post {
            val lp = bind.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
            lp.topMargin = BarUtils.getCachedStatusBarHeight()
            lp.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
            bind.toolbar.layoutParams = lp
        }

        // Reports tab clicks for analytics only; the scrolling itself is done by
        // TabSyncController.
        bind.xTabLayout.setTabClicklistener {
            val tab = bind.xTabLayout.getTab(it)
            tab?.getCustomView()?.findViewById<TextView>(R.id.text)?.text?.let {
                // The tab label is mapped to 1 for INTRO_TAB_TITLE, 2 for CATALOG_TAB_TITLE and 3
                // for any other label, RELATED_TAB_TITLE included.
                var tabIndex = when(it) {
                    "简介" -> 1
                    "节目列表" -> 2
                    else -> 3
                }
                anlsClick("tab", "", "tabZone") { hashMap -> hashMap.put("tabName", tabIndex.toString()) }
            }
        }
        bind.recyclerview.layoutManager = LinearLayoutManager(this)
        bind.recyclerview.adapter = groupAdapter
        // Item exposure tracking is tied to this list and refreshed again in onResume.
        bind.recyclerview.bindExposure(this)

        bind.imgBack.setOnClickListener { onBackPressed() }
        bind.imgShare.setOnClickListener {
            // With no current index the first episode is shared.
            val currentIndex = audioPlayVM.currentIndexLiveData.value ?: 0
            val item = audioPlayVM.itemsLiveData.value?.get(currentIndex)
            // The shared link uses a 1-based episode number, so index 0 becomes episode 1 in the
            // URL.
            val shareMedia = ShareMedia.builder(ShareMedia.TYPE.WEB)
                .title(item?.title)
                .musicUrl(ShareUrls.getAudioDetailUrl(audioId, currentIndex + 1))
                .text(
                    ResUtils.getFormattedString(
                        R.string.audiobook_share,
                        audioPlayVM.audioBookLiveData.value?.title
                    )
                )
                .image(audioPlayVM.audioBookLiveData.value?.cover)
                .build()
            val request = ShareRequest(shareMedia)
            ShareDialogBuilder.forActivity(this)
                .addShareChannels(request)
                .show()
            // Share analytics are sent as soon as the dialog is shown, whether or not a channel is
            // picked.
            AnalysisApi.clickModItem(this, "", "share",
                "mediaID", audioId, "mediaName", audioPlayVM.audioBookLiveData.value?.title)
        }
        // These cells are created once and reused; onAudioBookReady only re-adds them to the
        // cleared concatenated adapter.
        titleAdapter = AudioBookTitleCell(bind.recyclerview)
        speakerAdapter = SpeakerIntroCell(bind.recyclerview)
        recommendOneViewAdapter = RecommendListAdapter(bind.recyclerview, this)
        recommendAdapter = RecommendZoneAdapter()
        endOneViewAdapter = AudioBookEndAdapter(bind.recyclerview, this)
        listTitleAdapter = SingleViewAdapter(bind.recyclerview, R.layout.item_audiobook_itemlist_title)

        // Page status codes: 1 loading, -1 error, 0 content, 2 empty; any other value leaves the
        // page as it is.
        audioPlayVM.pageStatusLiveData.observe(this, Observer {
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                2 -> showEmpty()
            }
        })

        // A new episode list recomputes the five-row window and redraws every row of the inline
        // list.
        audioPlayVM.itemsLiveData.observe(this, Observer { items ->
            itemListAdapter?.let { adapter ->
                (adapter as AudioBookItemAdapter).setData(getVisibleItems())
                adapter.notifyItemRangeChanged(0, adapter.data.size)
            }
        })

        // Each book emission tears down and rebuilds the page for that book.
        audioPlayVM.audioBookLiveData.observe(this, Observer { it ->
            showContent()
            anlsPageAddParams("mediaName", it.title.toString())
            offsetListener?.let { old -> bind.appBar.removeOnOffsetChangedListener(old) }
            // The toolbar turns opaque only when the header is fully collapsed: with a scroll
            // range of 600, offset -600 gives alpha 1 and offset -599 gives 0.
            val listener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val abs = abs(verticalOffset)
                val totalScroll = appBarLayout?.totalScrollRange!!
                if (abs - totalScroll == 0) {
                    updateToolbarAlpha(1f)
                } else {
                    updateToolbarAlpha(0f)
                }
            }
            offsetListener = listener
            bind.appBar.addOnOffsetChangedListener(listener)
            // Called last, after the offset listener is in place, because it builds the whole
            // list, tabs and bottom bar.
            onAudioBookReady(it)
        })

        // A change of the playing episode moves the five-row window, so the rows are rebuilt
        // around the new index.
        audioPlayVM.currentIndexLiveData.observe(this, Observer {
            itemListAdapter?.let { adapter ->
                (adapter as AudioBookItemAdapter).setData(getVisibleItems())
                adapter.notifyItemRangeChanged(0, adapter.data.size)
            }
        })

        // Purchase and VIP changes both go through refreshPurchaseState, which rebuilds the bottom
        // bar only when the stored baseline differs.
        audioPlayVM.purchaseLiveData.observe(this, Observer {
            refreshPurchaseState()
        })

        audioPlayVM.vipInfoLiveData.observe(this, Observer {
            refreshPurchaseState()
        })

        // Recommendations refresh in place without a full rebuild of the list.
        audioPlayVM.recommendLiveData.observe(this, Observer {
            refreshRecommendations()
        })
    }

    /**
     * Sets up the comment blocks once and afterwards only re-places them; onAudioBookReady calls
     * it after clearing all adapters. The handler built here keeps the groupAdapter passed on the
     * first call.
     */
    fun initComment(groupAdapter: ConcatAdapter2, detailContentAdapter: ContentAdapter? = null) {
        if (commentInitialized) {
            // Before the first comment result nothing is placed, as on the first call.
            lastCommentList?.let { commentListHandler?.invoke(it) }
            return
        }
        commentInitialized = true
        commentAdapter = PostCommentAdapter(true, false)
        // Items match by commentId, and contents always count as changed, so a matching comment is
        // redrawn on every diff; the result list becomes the adapter data.
        commentAdapter.initDiffer(emptyList<CommunityCommentBean>())
            .areItemsTheSame { a, b ->
                a.commentId == b.commentId
            }
            .areContentsTheSame { _, _ -> false }
            .onResult { a, resultList ->
                a.data = resultList
            }
        // Opens the comment detail only when the container is empty, so repeated taps do not stack
        // fragments; the back-stack entry lets Back close it with the bottom-out animation.
        commentAdapter.touchListener = { position, info ->
            if (supportFragmentManager.findFragmentById(R.id.container) == null) {
                val instance = CommentDetailFragment.newInstance(position, info)
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.bottom_in, 0, 0, R.anim.bottom_out)
                    .replace(R.id.container, instance).addToBackStack(null).commit()
            }
        }

        // Tapping a comment opens a reply dialog addressed to its author, or the login screen for
        // guests.
        commentAdapter.contentClickListener = {
            if (!UserSession.getInstance().isLoggedIn) {
                AuthActivity.start(this)
            } else {
                // The commit listener needs the controller, which exists only after create
                // returns, so it is handed over through this reference and filled in afterwards.
                val ref = Ref.ObjectRef<CommentDialogController>()
                val create = CommentDialogController.create(
                    this, ResUtils.getFormattedString(
                        R.string.reply_to,
                        it.username
                    ), Integer.MAX_VALUE, CommentCommitListener(this, it, ref), 6
                )
                ref.element = create
                create.show()
            }
        }

        // Likes are refused in young mode with a toast, guests go to login, and only then is the
        // like sent.
        commentAdapter.likeClickListener = {
            if (UserSession.getInstance().isYoungModeOpen()) {
                AHToastUtils.showPlainToast("青少年模式下不支持评论")
            } else {
                if (!UserSession.getInstance().isLoggedIn) {
                    AuthActivity.start(this)
                } else {
                    commentVM.likeComment(it)
                }
            }
        }

        // Header block above the comments with a "view more" link; it stays in the list once
        // inserted.
        val topLayout = SingleViewAdapter(
            bind.recyclerview,
            R.layout.layout_audiobook_comment_top
        )
        val txtViewMore = topLayout.findViewById<TextView>(R.id.txt_view_more)
        // Opens the full comment list for this audiobook's channel.
        txtViewMore.setOnClickListener {
            CommentListSecondActivity.actionStartForResult(
                this,
                2,
                audioId, AudioBookActivity.CHANNEL_AUDIO,
                6
            )
            AnalysisApi.clickModItem(this, "", "moreComment")
        }
        // Dialog for writing a new top-level comment, opened from the empty placeholder.
        val dialogController = CommentDialogController.create(
            this,
            ResUtils.getString(R.string.comment2),
            Integer.MAX_VALUE,
            object : CommentDialogController.CommentListener {
                override fun onTextChanged(content: CharSequence) {}

                override fun onDismiss(content: CharSequence) {}

                override fun onCommit(content: CharSequence) {
                    // The loading dialog shown next is closed by the comment list handler or the
                    // commentSuccess observer.
                    commentVM.postComment(content.toString())
                    LoadingDialogManager.show()
                }

                override fun onChooseImage(maxNum: CharSequence) {
                    // The requested count is ignored; at most 9 images are offered.
                    chooseImage(9)
                }

            },
            6,
        )

        // Placeholder shown instead of the comment block when there are no comments.
        val emptyLayout = SingleViewAdapter(
            bind.recyclerview,
            R.layout.layout_audiobook_comment_empty
        )
        val emptyTxtComment = emptyLayout.findViewById<TextView>(R.id.txt_comment_empty)
        emptyTxtComment.text = Html.fromHtml(ResUtils.getString(R.string.comment_empty))
        // Young mode blocks commenting with a toast; guests go to login; otherwise the new-comment
        // dialog opens. The click is reported in every case but young mode.
        emptyTxtComment.setOnClickListener {
            if (UserSession.getInstance().isYoungModeOpen()) {
                AHToastUtils.showPlainToast("青少年模式下不支持评论")
                return@setOnClickListener
            }
            if (!UserSession.getInstance().isLoggedIn) {
                AuthActivity.start(this)
            } else {
                dialogController.show()
            }
            AnalysisApi.clickModItem(this, "", "commentClick")
        }

        // Indexes are read before any change, so negative values mean the block was absent at the
        // start of this call.
        commentListHandler = { list ->
            LoadingDialogManager.close()
            val topIndex = groupAdapter.indexOfAdapter(topLayout)
            val emptyIndex = groupAdapter.indexOfAdapter(emptyLayout)
            val adapterIndex = groupAdapter.indexOfAdapter(commentAdapter)
            if (topIndex < 0) {
                // Placed just before the recommendation block, so comments appear between the
                // episode section and the recommendations.
                groupAdapter.insertAdapter(
                    topLayout,
                    groupAdapter.indexOfAdapter(recommendOneViewAdapter)
                )
            }
            if (!list.isNullOrEmpty()) {
                groupAdapter.removeAdapter(emptyLayout)
                if (adapterIndex < 0) {
                    // Inserted at the recommendation block's current index, which is now after the
                    // header, so the order becomes header, comments, recommendations.
                    groupAdapter.insertAdapter(
                        commentAdapter,
                        groupAdapter.indexOfAdapter(recommendOneViewAdapter)
                    )
                }
                // loadCommentData asks for two comments, so a second one tells that more exist
                // than the one shown.
                if (list.size > 1) {
                    txtViewMore.visibility = View.VISIBLE
                } else {
                    txtViewMore.visibility = View.GONE
                }
                // Only the first comment is shown on this page.
                commentAdapter.applyDifferAsync(mutableListOf(list[0]))
                if (UserSession.getInstance().isYoungModeOpen()) {
                    txtViewMore.visibility = View.GONE
                }
            } else {
                txtViewMore.visibility = View.GONE

                // Without comments the comment block is swapped for the empty placeholder, keeping
                // the header.
                groupAdapter.removeAdapter(commentAdapter)
                if (emptyIndex < 0) {
                    groupAdapter.insertAdapter(
                        emptyLayout,
                        groupAdapter.indexOfAdapter(recommendOneViewAdapter)
                    )
                }
            }
        }
        // Every result is stored before placing it, so a later rebuild can replay it.
        commentVM.commentList.observeInLifecycle(this) { list ->
            lastCommentList = list
            commentListHandler?.invoke(list)
        }
        commentVM.toastMessage.observeInLifecycle(this) {
            // Shows each message from the view model as a toast.
            AHToastUtils.showPlainToast(it!!)
        }
        // A loading-state change redraws the comment rows and, when given, the detail content
        // rows.
        commentVM.loadingState.observeInLifecycle(this) {
            commentAdapter.refresh()
            detailContentAdapter?.refresh()
        }
        // After a successful post the dialog text is cleared, the dialog closes and the two-item
        // preview is reloaded so the new comment appears.
        commentVM.commentSuccess.observeInLifecycle(this) {
            LoadingDialogManager.close()
            if (it == true) {
                dialogController.setText("")
                dialogController.dismiss()
                loadCommentData()
            }
        }
    }

    /**
     * Requests the image permission, then opens the picker for up to [maxNum] images.
     */
    private fun chooseImage(maxNum: Int) {
        // A null result re-runs the whole request, an empty list means every permission was
        // granted and opens the picker, and a first failure marked never-ask sends the user to
        // settings; other failures do nothing.
        requestPermission({ failures ->
            if (failures == null) {
                chooseImage(maxNum)
            } else if (failures.isEmpty()) {
                PickImageHelper.pickMultipleImages(this, maxNum, 1)
            } else if (failures[0].isNeverAsk) {
                startToSettings()
            }
        }, getReadImagesPermission())
    }

    /**
     * Fetches comments for this audiobook's channel with a page size of two, which is what lets
     * the handler show one and decide on "view more".
     */
    fun loadCommentData() {
        commentVM.pageSize = 2
        commentVM.loadComments(audioId, CHANNEL_AUDIO)
    }

    // at most five items around the currently playing one
    fun getVisibleItems(): List<AudioBookResult.Items> {
        val currentIndex = audioPlayVM.currentIndexLiveData.value ?: 0
        val list = ArrayList<AudioBookResult.Items>()
        var mergeList = audioPlayVM.itemsLiveData.value
        if (mergeList != null) {
            // Lists of five or fewer are shown whole, whatever the current index.
            if (mergeList.size <= 5) {
                list.addAll(mergeList)
            } else {
                // Near the start the window is pinned to the first five: with 10 episodes and
                // index 1, rows 0 to 4.
                if (currentIndex == 0 || currentIndex == 1) {
                    list.add(mergeList[0])
                    list.add(mergeList[1])
                    list.add(mergeList[2])
                    list.add(mergeList[3])
                    list.add(mergeList[4])
                } else if (currentIndex == mergeList.lastIndex || currentIndex == mergeList.lastIndex - 1) {
                    list.add(mergeList[mergeList.lastIndex - 4])
                    list.add(mergeList[mergeList.lastIndex - 3])
                    list.add(mergeList[mergeList.lastIndex - 2])
                    list.add(mergeList[mergeList.lastIndex - 1])
                    list.add(mergeList[mergeList.lastIndex])
                } else {
                    // Otherwise the current episode sits in the middle: with index 6, rows 4 to 8.
                    list.add(mergeList[currentIndex - 2])
                    list.add(mergeList[currentIndex - 1])
                    list.add(mergeList[currentIndex])
                    list.add(mergeList[currentIndex + 1])
                    list.add(mergeList[currentIndex + 2])
                }
            }
            return list
        }
        return list
    }

    /**
     * Builds the bottom bar for a book that can only be bought on its own, with an optional
     * crossed-out original price.
     */
    fun makeTipView(data: AudioBookResult): View {
        val root =
            LayoutInflater.from(this).inflate(R.layout.view_purchase_tip, bind.llBottom, false)
        root.findViewById<TextView>(R.id.txt_salePriceNote).text = data.salePriceNote
        // The price is divided by 100 before formatting, so 1990 is shown as 19.9.
        root.findViewById<TextView>(R.id.txt_salePrice).text =
            ResUtils.getFormattedString(R.string.rmb, data.salePrice.div(100F))
        if (data.isHasDiscount) {
            root.findViewById<TextView>(R.id.txt_originPriceNote).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.txt_originPriceNote).text =
                data.originPriceNote
            root.findViewById<TextView>(R.id.txt_originPrice).visibility = View.VISIBLE
            val textView = root.findViewById<TextView>(R.id.txt_originPrice)
            textView.text = ResUtils.getFormattedString(R.string.rmb, data.originPrice.div(100F))
            // The strike flag is OR-ed in so the paint's other flags stay set.
            textView.paint.flags = textView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            root.findViewById<TextView>(R.id.txt_originPriceNote).visibility = View.GONE
            root.findViewById<TextView>(R.id.txt_originPrice).visibility = View.GONE
        }
        val buyNow = root.findViewById<TextView>(R.id.txt_buyNow)
        buyNow.text = data.buyNow
        // openPaymentPage sends guests to login; the analytics status reports 1 or 0 for the login
        // state at click time.
        buyNow.setOnClickListener {
            openPaymentPage(data.productId.toString())
            val status = if (UserSession.getInstance().isLoggedIn) "1" else "0"
            AnalysisApi.clickModItem(this, "", "buyButton", "status", status, "mediaID", audioId, "mediaName", data.title)
        }
        // Exposure is reported each time the view is built, also on a purchase-state rebuild.
        AnalysisApi.exposeMod(this, "singlepurchase")
        return root
    }

    /**
     * Builds the bottom bar that offers both a single purchase and the VIP route, with an optional
     * free-time countdown and a dismissible sales tip.
     */
    fun makeVipTipView(data: AudioBookResult): View {
        val root =
            LayoutInflater.from(this).inflate(R.layout.view_vip_purchase_tip, bind.llBottom, false)
        val groupCount = root.findViewById<Group>(R.id.count_group)
        val countTv = root.findViewById<CountdownView>(R.id.countdownView)
        val iconBg = root.findViewById<View>(R.id.v_countdown_bg)
        val icon = root.findViewById<ImageView>(R.id.iv_countdown_close)
        // Closing the countdown stops the timer and hides its group for this view only; a rebuilt
        // bar shows it again when free time applies.
        icon.setOnClickListener(ThrottleClickListener {
            countTv.stop()
            groupCount.visibility = View.GONE
        })
        // Guests go to login; otherwise the VIP link is handled and the view model is told a
        // payment page opened, but only when the link exists.
        iconBg.setOnClickListener {
            if (!UserSession.getInstance().isLoggedIn) {
                AuthActivity.start(this)
            } else {
                data.ladderVip?.linkUrl?.let {
                    SchemeHandler.getInstance().handleUrl(it)
                    audioPlayVM.openPaymentPage()
                }
            }
        }
        // The remaining free time is passed to the countdown as a long.
        if (data.showFreeTime) {
            groupCount.visibility = View.VISIBLE
            countTv.start(data.freeLeftTime.toLong())
        } else {
            groupCount.visibility = View.GONE
        }
        // Same division by 100 as the single-purchase bar.
        root.findViewById<TextView>(R.id.tv_price).text =
            ResUtils.getFormattedString(R.string.rmb, data.salePrice.div(100F))
        val buyNowSub = root.findViewById<TextView>(R.id.tv_sub_price)
        val buyNowIV = root.findViewById<ImageView>(R.id.iv_buy_now)
        buyNowSub.text = data.buyNow
        buyNowIV.setOnClickListener {
            openPaymentPage(data.productId.toString())
            val status = if (UserSession.getInstance().isLoggedIn) "1" else "0"
            AnalysisApi.clickModItem(this, "", "singleBuy", "status", status, "mediaID", data.id, "mediaName", data.title)
        }
        val vipTitle = root.findViewById<TextView>(R.id.tv_vip_title)
        vipTitle.text = data.ladderVip.title ?: ""
        val vipSubTitle = root.findViewById<TextView>(R.id.tv_vip_sub_title)
        vipSubTitle.text = data.ladderVip.subTitle ?: ""
        val vipTips = root.findViewById<TextView>(R.id.tv_tips)
        vipTips.text = data.ladderVip?.saleText ?: ""
        // Status stays 0 for guests and becomes 1 only on the logged-in path, even when no link
        // exists.
        val tipsClick = View.OnClickListener {
            var status = 0
            if (!UserSession.getInstance().isLoggedIn) {
                AuthActivity.start(this)
            } else {
                status = 1
                data.ladderVip?.linkUrl?.let {
                    SchemeHandler.getInstance().handleUrl(it)
                    audioPlayVM.openPaymentPage()
                }
            }
            anlsClick("audioSalesZone", "") {
                it.put("status", status)
                it.put("albumID", data.id)
                it.put("albumName", data.title)
            }
        }
        vipTips.setOnClickListener(ThrottleClickListener(tipsClick))
        val tipsClose = root.findViewById<ImageView>(R.id.iv_tip_close)
        // The tip defaults to visible; once closed, the false stored by the close listener keeps
        // it hidden on every later build.
        if (PrivoRioPrefs.getBoolean("showAudioTipsStatus", true)) {
            vipTips.visibility = View.VISIBLE
            tipsClose.visibility = View.VISIBLE
        } else {
            vipTips.visibility = View.GONE
            tipsClose.visibility = View.GONE
        }
        val closeListener = View.OnClickListener {
            vipTips.visibility = View.GONE
            tipsClose.visibility = View.GONE
            // Written with commit so the hidden state is stored at once.
            PrivoRioPrefs.putBooleanAndCommit("showAudioTipsStatus", false)
            val status = if (UserSession.getInstance().isLoggedIn) 1 else 0
            anlsClick("salesZoneCloseButton", "") {
                it.put("status", status)
                it.put("albumID", data.id)
                it.put("albumName", data.title)
            }
        }
        tipsClose.setOnClickListener(ThrottleClickListener(closeListener))

        val doBuySub = root.findViewById<ImageView>(R.id.iv_open_vip)
        // Same login and link handling as the countdown background; the analytics status is read
        // after the click, so it reflects the login state then.
        doBuySub.setOnClickListener {
            if (!UserSession.getInstance().isLoggedIn) {
                AuthActivity.start(this)
            } else {
                data.ladderVip?.linkUrl?.let {
                    SchemeHandler.getInstance().handleUrl(it)
                    audioPlayVM.openPaymentPage()
                }
            }
            val status = if (UserSession.getInstance().isLoggedIn) "1" else "0"
            AnalysisApi.clickModItem(this, "", "vipBuy", "status", status, "mediaID", data.id, "mediaName", data.title)
        }
        AnalysisApi.exposeMod(this, "doublepurchase", "mediaID", data.id, "mediaName", data.title)
        return root
    }

    /**
     * Builds the bottom bar for an owned book with a button that opens the player at serialNum.
     */
    fun makeVipView(data: AudioBookResult, state: String): View {
        val root = LayoutInflater.from(this).inflate(R.layout.view_audio_vip, bind.llBottom, false)
        val goToListen = root.findViewById<TextView>(R.id.tv_go_to_listen)
        var purchaseTyp = 0
        // Only the two purchased states set a label and type (1 VIP, 2 bought); any other state
        // keeps the layout text and type 0.
        when (state) {
            "STATE_VIP_PURCHASED" -> {
                goToListen.text = ResUtils.getString(R.string.audio_vip_purchased)
                purchaseTyp = 1
            }
            "STATE_PURCHASED" -> {
                goToListen.text = ResUtils.getString(R.string.audio_purchased)
                purchaseTyp = 2
            }
        }
        val listener = View.OnClickListener {
            AudioPlayActivity.actionStart(this, audioId, serialNum)
            anlsClick("allowListen", "", "") { it.put("state", purchaseTyp) }
        }
        goToListen.setOnClickListener(ThrottleClickListener(listener))
        return root
    }

    /**
     * Rebuilds the page for one book: tears down the old tabs, bottom bar and list, re-adds the
     * blocks in display order, then maps tabs to blocks and picks the bottom bar from the purchase
     * state.
     */
    fun onAudioBookReady(data: AudioBookResult) {
        // Teardown comes first so a repeated emission never leaves old blocks, listeners or bar
        // views behind.
        tabSyncController?.detach()
        tabSyncController = null
        bind.llBottom.removeAllViews()
        groupAdapter.clearAdapters()

        // Stores the baseline that refreshPurchaseState compares against.
        isPurchased = data.isPurchase
        ladderVip = data.ladderVip

        groupAdapter.addAdapter(titleAdapter)

        // The speaker block exists only when the book has an introduction; the intro tab below
        // depends on the same check.
        if (data.introduction != null) {
            groupAdapter.addAdapter(speakerAdapter)
        }
        groupAdapter.addAdapter(listTitleAdapter)

        titleAdapter.setAudioBook(data)

        if (data.introduction != null) {
            speakerAdapter.setAudioBook(data)
        }
        val updateItems = listTitleAdapter.findViewById<TextView>(R.id.txt_updated)
        val sideW = ResUtils.getScreenShortSide()
        // The cover is requested at a 4:3 ratio of the screen's short side, e.g. 1080 by 810.
        val sideH = sideW * 3 / 4

        ImageLoader.newRequest(this)
            .url(data.cover)
            .placeholder(R.drawable.placeholder_audiobook_cover)
            .size(sideW, sideH)
            .into(bind.ivCover)
            .load()

        ResUtils.getFormattedString(R.string.totalSeries, data.totalItems)
        data.editStatus
        ResUtils.getFormattedString(
            R.string.audiobook_playTimes,
            TextFormatUtils.formatCount(data.playTimes, 10000, "万")
        )
        updateItems.text = ResUtils.getFormattedString(R.string.audiobook_updated, data.updatedItems)

        // The inline list gets the five-row window; the drawer shows the full list.
        val list = getVisibleItems()
        val touchListener: (AudioBookResult.Items) -> Unit = {
            AnalysisApi.clickModItem(this, "", "singleContent",
                "albumID", data.id, "albumName", data.title, "mediaID", it.id.toString(), "mediaName", it.title, "isFree", if (it.isFree) "0" else "1")
        }
        itemListAdapter =
            AudioBookItemAdapter(
                R.layout.item_audiobook_itemlist,
                list,
                audioPlayVM,
                this,
                touchListener
            )
        // The order so far is title, optional speaker, list title, then these episode rows,
        // followed by the complete-list link and the recommendation blocks.
        groupAdapter.addAdapter(itemListAdapter!!)

        val completeTitleLayout = SingleViewAdapter(
            bind.recyclerview,
            R.layout.item_audiobook_completelist
        )
        val completeList = completeTitleLayout.findViewById<View>(R.id.txt_completeList)
        completeList.setOnClickListener(ThrottleClickListener {
            showCompleteList()
            AnalysisApi.clickModItem(this, "", "completeList", "albumID", audioId, "albumName", data.title)
        })
        // Comment blocks are inserted before recommendOneViewAdapter by initComment, so that
        // adapter must already be in the list when it runs.
        groupAdapter.addAdapter(completeTitleLayout)

        groupAdapter.addAdapter(recommendOneViewAdapter)
        recommendOneViewAdapter.updateDetail(data)
        groupAdapter.addAdapter(recommendAdapter)
        recommendAdapter.updateAll(data.recommendList)
        groupAdapter.addAdapter(endOneViewAdapter)
        endOneViewAdapter.updateDetail(data)

        // Must run after the recommendation block is added, since it may immediately replay stored
        // comments into place.
        initComment(groupAdapter)

        // Each tab is described by the item view types at the start and end of its section, taken
        // at global positions in the concatenated list.
        val tabData = arrayListOf<TabData2>()
        if (data.introduction != null) {
            // globalPosition turns a position inside one child adapter into a position in the
            // whole list; the intro section ends at the row right after the title.
            val introStartType = groupAdapter.getItemViewType(groupAdapter.globalPosition(0, titleAdapter))
            val introEndType =
                groupAdapter.getItemViewType(groupAdapter.globalPosition(titleAdapter.itemCount, titleAdapter))
            tabData.add(TabData2(INTRO_TAB_TITLE, introStartType, introEndType))
        }
        val catalogStartType =
            groupAdapter.getItemViewType(groupAdapter.globalPosition(0, listTitleAdapter))
        val catalogEndType: Int =
            if (data.introduction != null) {
                // With an introduction the catalog section ends at the last comment row if
                // comments are present, otherwise at the last episode row.
                if (commentAdapter.itemCount > 0) {
                    groupAdapter.getItemViewType(groupAdapter.globalPosition(commentAdapter.itemCount - 1, commentAdapter))
                } else {
                    groupAdapter.getItemViewType(
                        groupAdapter.globalPosition(itemListAdapter!!.itemCount - 1, itemListAdapter!!)
                    )
                }
            } else {
                groupAdapter.getItemViewType(groupAdapter.globalPosition(0, titleAdapter))
            }
        tabData.add(TabData2(CATALOG_TAB_TITLE, catalogStartType, catalogEndType))
        val relatedStartType =
            groupAdapter.getItemViewType(groupAdapter.globalPosition(0, recommendOneViewAdapter))
        // The related section runs from the first recommendation block to the last recommendation
        // item.
        val relatedEndType =
            groupAdapter.getItemViewType(groupAdapter.globalPosition(recommendAdapter.data.size - 1, recommendAdapter))
        tabData.add(TabData2(RELATED_TAB_TITLE, relatedStartType, relatedEndType))

        // Built after all blocks are present, so the view types above resolve against the final
        // list.
        tabSyncController = TabSyncController(
            tabLayout = bind.xTabLayout,
            recyclerView = bind.recyclerview,
            tabCount = tabData.size,
            appBarLayout = bind.appBar,
            0,
            tabConfigurationStrategy = ChapterTabConfigurator(tabData, this)
        ).apply { attach() }

        // The resolved purchase state picks the bottom bar, and the list tab's icon is shown only
        // while the book is not owned.
        when (PurchaseStateResolver.resolveState(
            isPurchased = data.isPurchase,
            vipPurchased = data.ladderVipContent,
            free = data.isFree,
            vipInfo = data.ladderVip
        )) {
            "STATE_VIP_NOT_PURCHASED" -> {
                bind.llBottom.addView(makeVipTipView(data))
                // listTab is lateinit, so it must be set before a book arrives or this access
                // throws.
                listTab.getCustomView()?.findViewById<ImageView>(R.id.iv_icon)?.visibility = View.VISIBLE
            }
            "STATE_PURCHASED" -> {
                bind.llBottom.addView(makeVipView(data, "STATE_PURCHASED"))
                listTab.getCustomView()?.findViewById<ImageView>(R.id.iv_icon)?.visibility = View.INVISIBLE
            }
            "STATE_VIP_PURCHASED" -> {
                bind.llBottom.addView(makeVipView(data, "STATE_VIP_PURCHASED"))
                listTab.getCustomView()?.findViewById<ImageView>(R.id.iv_icon)?.visibility = View.INVISIBLE
            }
            "STATE_NOT_PURCHASED" -> {
                bind.llBottom.addView(makeTipView(data))
                listTab.getCustomView()?.findViewById<ImageView>(R.id.iv_icon)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rebuilds only the bottom bar when the purchase flag or VIP field differs from the stored
     * baseline; equal values skip the rebuild.
     */
    fun refreshPurchaseState() {
        synchronized(Unit) {
            val it = audioPlayVM.audioBookLiveData.value
            // With a null book both sides compare against null, so a change is detected only if
            // the baseline was non-null.
            if (isPurchased != it?.isPurchase || ladderVip?.vip != it?.ladderVip?.vip) {
                when (
                    PurchaseStateResolver.resolveState(
                        isPurchased = it?.isPurchase,
                        vipPurchased = it?.ladderVipContent,
                        free = it?.isFree,
                        vipInfo = it?.ladderVip
                    )
                ) {
                    "STATE_VIP_NOT_PURCHASED" -> {
                        audioPlayVM.audioBookLiveData.value?.let { data ->
                            if (bind.llBottom.childCount > 0) {
                                bind.llBottom.removeViewAt(0)
                            }
                            bind.llBottom.addView(makeVipTipView(data), 0)
                            listTab.getCustomView()?.findViewById<ImageView>(R.id.iv_icon)?.visibility = View.VISIBLE
                        }
                    }
                    "STATE_PURCHASED" -> {
                        audioPlayVM.audioBookLiveData.value?.let { data ->
                            if (bind.llBottom.childCount > 0) {
                                bind.llBottom.removeViewAt(0)
                            }
                            bind.llBottom.addView(makeVipView(data, "STATE_PURCHASED"), 0)
                            listTab.getCustomView()?.findViewById<ImageView>(R.id.iv_icon)?.visibility = View.INVISIBLE
                        }
                    }
                    "STATE_VIP_PURCHASED" -> {
                        audioPlayVM.audioBookLiveData.value?.let { data ->
                            if (bind.llBottom.childCount > 0) {
                                bind.llBottom.removeViewAt(0)
                            }
                            bind.llBottom.addView(makeVipView(data, "STATE_VIP_PURCHASED"), 0)
                            listTab.getCustomView()?.findViewById<ImageView>(R.id.iv_icon)?.visibility = View.INVISIBLE
                        }
                    }
                    "STATE_NOT_PURCHASED" -> {
                        audioPlayVM.audioBookLiveData.value?.let { data ->
                            if (bind.llBottom.childCount > 0) {
                                bind.llBottom.removeViewAt(0)
                            }
                            bind.llBottom.addView(makeTipView(data), 0)
                            listTab.getCustomView()?.findViewById<ImageView>(R.id.iv_icon)?.visibility = View.VISIBLE
                        }
                    }
                }
                // Re-setting the same value still notifies LiveData observers, which makes the
                // episode rows redraw with the new purchase state.
                audioPlayVM.currentIndexLiveData.setValue(
                    audioPlayVM.currentIndexLiveData.value
                )
            }
            // The baseline is updated whether or not anything was rebuilt.
            isPurchased = it?.isPurchase
            ladderVip = it?.ladderVip
        }
    }

    /**
     * Refreshes the three recommendation blocks in place; nothing happens before a book is loaded.
     */
    fun refreshRecommendations() {
        val data = audioPlayVM.audioBookLiveData.value
        if (data != null) {
            recommendOneViewAdapter.updateDetail(data)
            recommendAdapter.updateAll(data.recommendList)
            endOneViewAdapter.updateDetail(data)
        }
    }

    /**
     * Smoothly scrolls the list to a global position; negative indexes are ignored.
     */
    fun scrollToItem(index: Int) {
        if (index >= 0) {
            val smoothScroller = BasePopupsFragment.SlowSmoothScroller(mContext)
            smoothScroller.targetPosition = index
            val layoutManager = bind.recyclerview.layoutManager
            layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Opens a bottom drawer with every episode, scrolled to the one playing; a new drawer is built
     * on each call.
     */
    fun showCompleteList() {
        val contentView = LayoutInflater.from(this)
            .inflate(R.layout.drawer_audiobook_itemlist, bind.root, false)
        completeListPopup = DrawerPopup(contentView, Gravity.BOTTOM)
        // Refresh is ended right away so the drawer does not open with a spinning indicator.
        contentView.findViewById<SimpleRefreshLayout>(R.id.srl).finishRefresh()
        val updateItems = contentView.findViewById<TextView>(R.id.txt_updated)
        updateItems.text = ResUtils.getFormattedString(R.string.audiobook_updated, audioPlayVM.audioBookLiveData.value?.updatedItems)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerview_popup_itemlist)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The full list is attached only when both the episodes and the book are loaded; otherwise
        // the drawer opens with an empty list.
        if (audioPlayVM.itemsLiveData.value != null && audioPlayVM.audioBookLiveData.value != null) {
            val items = audioPlayVM.itemsLiveData.value!!
            val touchListener: (AudioBookResult.Items) -> Unit = {
                val url = it.url
                if (url.isNullOrEmpty()) {
                    // An episode without a URL shows a purchase toast, and the click is reported
                    // either way.
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.buyTips3))
                }
                AnalysisApi.clickModItem(this, "listModule", "listModuleClick", "mediaID", it.id.toString(), "mediaName", it.title, "albumID", audioId, "albumName", audioPlayVM.audioBookLiveData.value!!.title, "isFree", if (it.isFree) "0" else "1")
            }
            recyclerView.adapter =
                AudioBookItemAdapter(
                    R.layout.item_audiobook_itemlist,
                    items,
                    audioPlayVM,
                    this,
                    touchListener
                )
        }
        val currentIndex = audioPlayVM.currentIndexLiveData.value!!
        // The current episode is scrolled to with an offset of 32 + 112 dp converted to pixels.
        recyclerView.scrollToOffset(currentIndex, ResUtils.roundDpToPx(32 + 112f))

        val closeButton = contentView.findViewById<TextView>(R.id.txt_close)
        // Closing through the button clears the popup reference and the showing flag before the
        // dismiss listener runs.
        closeButton.setOnClickListener {
            completeListPopup?.hideDrawer()
            completeListPopup = null
            completeListShowing = false
        }
        // The dismiss listener reports the module close and also resets the flag when the drawer
        // is dismissed some other way.
        completeListPopup?.setOnDismissListener {
            AnalysisApi.endModShow(this, "listModule")
            AnalysisApi.clickModItem(this, "listModule", "close")
            completeListShowing = false
        }
        completeListPopup?.showDrawer()
        completeListShowing = true
        AnalysisApi.exposeMod(this, "listModule", "mediaID", audioId, "mediaName", audioPlayVM.audioBookLiveData.value!!.title)
    }

    /**
     * While the drawer is open, Back acts as a tap on its close button; otherwise the page closes
     * and the exit is reported.
     */
    override fun onBackPressed() {
        if (completeListShowing) {
            completeListPopup?.drawerView?.findViewById<TextView>(R.id.txt_close)?.performClick()
        } else {
            super.onBackPressed()
            AnalysisApi.clickModItem(this, "", "back", "mediaID", audioId, "mediaName", audioPlayVM.audioBookLiveData.value?.title)
        }
    }

    /**
     * Playback progress is saved whenever the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        audioPlayVM.saveAudioProgress()
    }

    /**
     * Page tracking is rebound with the book title, or an empty one before loading, and exposure
     * is recounted for the visible rows.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.bindOwnerTracking(this, "audioDetailPage", "albumID", audioId, "albumName", audioPlayVM.audioBookLiveData.value?.title ?: "")
        bind.recyclerview.refreshExposure(this)
    }

    /**
     * With content the toolbar starts transparent over the cover; the offset listener takes over
     * from there.
     */
    override fun onShowContent() {
        updateToolbarAlpha(0f)
    }

    /**
     * Empty, error and loading pages show no cover, so the toolbar is made fully opaque.
     */
    override fun onShowEmpty() {
        updateToolbarAlpha(1f)
    }

    override fun onShowError() {
        updateToolbarAlpha(1f)
    }

    override fun onShowLoading() {
        updateToolbarAlpha(1f)
    }

    /**
     * Guests are sent to login instead of the payment screen.
     */
    fun openPaymentPage(id: String) {
        if (!UserSession.getInstance().isLoggedIn) {
            AuthActivity.start(this)
        } else {
            PaymentActivity.actionStartByProductId(this, id)
        }
    }

    /**
     * Called by the status handler's retry; reloads the book at the stored serial number and the
     * comment preview.
     */
    override fun reloadData() {
        audioPlayVM.loadAudioBook(audioId, serialNum)
        loadCommentData()
    }

    override fun getTopbarID(): Int = 0

    override fun anlsLifecycleOwner(): LifecycleOwner = this

    /**
     * Colors the back and share icons, sets the top bar background and title, and picks the status
     * bar icon style from an alpha clamped to 0..1.
     */
    private fun updateToolbarAlpha(alpha: Float) {
        var realAlpha = if (alpha > 1) 1f else alpha
        if (realAlpha < 0f) realAlpha = 0f
        // opaque gray: white while transparent, black once the toolbar is fully shown
        val temp = 255 - (255 * realAlpha).toInt()
        // The three color channels get temp and -16777216 sets full alpha: alpha 0 gives temp 255,
        // white; 1 gives 0, black; 0.5 gives 128, mid gray.
        val drawableBg = (temp shl 8) + temp + (temp shl 16) - 16777216
        bind.imgBack.tintDrawable(drawableBg)
        bind.imgShare.tintDrawable(drawableBg)

        // The title and white background appear only at exactly 1, matching the fully collapsed
        // case set by the offset listener.
        if (alpha == 1f) {
            bind.llTop.setBackgroundColor(Color.WHITE)
            bind.tvTitle.text = audioPlayVM.audioBookLiveData.value?.title ?: ""
            bind.tvTitle.setBoldText()
        } else {
            bind.tvTitle.text = ""
            bind.llTop.setBackgroundResource(R.drawable.bg_audio_top)
        }

        // Light status bar icons are set from 0.5 up and cleared below it.
        if (realAlpha >= 0.5f) {
            BarUtils.setStatusBarLightIcons(window)
        } else {
            BarUtils.clearStatusBarLightIcons(window)
        }
    }

    companion object {
        const val CHANNEL_AUDIO = "audioChannel"
        const val INTRO_TAB_TITLE = "简介"
        const val CATALOG_TAB_TITLE = "节目列表"
        const val RELATED_TAB_TITLE = "相关推荐"
        const val SERIAL_NUM_EXTRA = "serialNum"

        /**
         * Starts the page for one audiobook; the serial number extra is added only when given,
         * which initDatas reads back as null when absent.
         */
        @JvmStatic
        fun actionStart(context: Context, audioId: String, serialNum: Int? = null) {
            val intent = Intent(context, AudioBookActivity::class.java)
            intent.putExtra("audioId", audioId)
            serialNum?.let { intent.putExtra(SERIAL_NUM_EXTRA, it) }
            context.startActivity(intent)
        }
    }
}
