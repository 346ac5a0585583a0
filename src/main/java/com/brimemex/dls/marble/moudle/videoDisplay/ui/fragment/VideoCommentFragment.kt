/*
 * Shows the comment list for one video inside the video detail screen, using comment and video
 * view models shared with the host activity. loadData reads the video id from the arguments and
 * asks the comment view model to load; initViews wires pull-to-refresh, attaches the root adapter,
 * then initComment builds the list adapter, both comment dialogs and the list observers. observe
 * maps load states to the status views and reloads comments when the shared video detail switches
 * to another id. Tapping a comment opens a detail fragment in the activity's container, and
 * replying and liking first require a logged-in user.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoDetailCommentBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.LoadingView
import com.brimemex.dls.marble.event.PublishEvent
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.CommentDetailFragment
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.vm.CommentListSecondViewModel
import com.brimemex.dls.marble.moudle.videoDisplay.ui.VideoDisplayDetailActivity
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import app.community3.ContentAdapter
import app.community3.PostCommentAdapter
import app.core.UserSession
import comment.dialog.CommentDialogController
import failure.FailureEvents
import kotlinx.coroutines.launch
import app.loading.LoadingDialogManager
import org.greenrobot.eventbus.EventBus
import status.handler.StatusHandler
import app.util.ResUtils

/**
 * 视频评论
 */
class VideoCommentFragment : BaseViewBindFragment<VideoDetailCommentBinding>() {
    // ==================== 评论弹窗 ====================
    var inputDialog: CommentDialogController? = null

    /**
     * Passed to CommentDetailFragment.newInstanceWithViewModelId each time a comment is opened.
     */
    private val vmKey: String = "VideoDisplayDetailActivity_commentVM"

    // ==================== 评论列表 ====================
    private val commentViewModel: CommentListSecondViewModel by activityViewModels()

    /**
     * Empty until loadData runs; afterwards compared with each video detail so comments reload
     * only when the id really changes.
     */
    private var videoId = ""

    // ==================== 视频详情 ====================
    private val videoViewModel: VideoIntroductionViewModel by activityViewModels()

    /**
     * Holds the top-level dialog's text at the moment the image picker is opened, or "" when that
     * text was null.
     */
    private var draftText: String = ""

    // ------------------------------------------------------------------
    // ConcatAdapter（评论列表）
    // ------------------------------------------------------------------
    private val commentAdapter: ConcatAdapter2 = ConcatAdapter2()

    companion object {
        @JvmStatic
        fun newInstance(videoId: String?): VideoCommentFragment =
            VideoCommentFragment().apply {
                arguments = Bundle().apply {
                    putString("videoId", videoId)
                }
            }
    }

    /**
     * Starts from the base handler and swaps in full-size empty, loading and error views, each
     * wrapped by createPlaceholderView.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val statusHandler = super.createStatusHandler(result)

        val emptyView = EmptyView(requireActivity())
        emptyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        emptyView.setEmptyTip(ResUtils.getString(R.string.emptyComment))
        statusHandler.setEmptyView(createPlaceholderView(emptyView))

        val loadingView = LoadingView(requireActivity())
        loadingView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        statusHandler.setLoadingView(createPlaceholderView(loadingView))

        val errorView = ErrorView(requireActivity())
        errorView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        statusHandler.setErrorView(createPlaceholderView(errorView))

        return statusHandler
    }

    // ==================== 初始化视图 ====================
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // The spinner started here is stopped by the comment list observer after a non-null list
        // is applied.
        bind.refreshLayout.setOnRefreshListener { commentViewModel.refreshComments() }
        bind.refreshLayout.setEnableRefresh(true)
        bind.refreshLayout.setEnableLoadMore(true)
        bind.rvVideoDisplay.adapter = commentAdapter
        // The root adapter is attached first, and initComment needs bind.rvVideoDisplay for the
        // footer, so these calls must follow binding.
        initComment(commentAdapter)
        observe()
    }

    // ==================== 初始化接口数据 ====================
    override fun loadData(savedInstanceState: Bundle?) {
        // A missing argument becomes "", and the same id and "video" type are used when the video
        // detail later changes.
        videoId = arguments?.getString("videoId") ?: ""
        commentViewModel.loadComments(videoId, "video")
    }

    // ------------------------------------------------------------------
    // 评论
    // ------------------------------------------------------------------
    private fun initComment(adapter: ConcatAdapter2, contentAdapter: ContentAdapter? = null) {
        val postCommentListAdapter = PostCommentAdapter()

        // Items match by commentId, and because contents never compare equal, every matched
        // comment is rebound on each update, so changed like counts or replies always show.
        postCommentListAdapter.initDiffer(emptyList<CommunityCommentBean>())
            .areItemsTheSame { old, new ->
                old.commentId == new.commentId
            }
            .areContentsTheSame { old, new ->
                false
            }
            .onResult { mAdapter, new ->
                mAdapter.data = new
            }

        // If the container already holds a fragment the tap is ignored, so repeated taps cannot
        // stack several detail pages.
        postCommentListAdapter.touchListener = touchListener@{ viewType, bean ->
            if (requireActivity().supportFragmentManager.findFragmentById(R.id.container) != null) {
                return@touchListener
            }
            val fragment = CommentDetailFragment.newInstanceWithViewModelId(viewType, bean, vmKey)
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            // Enter animates with bottom_in and pop-exit with bottom_out; the back stack entry
            // lets Back close the detail page.
            transaction.setCustomAnimations(
                R.anim.bottom_in,
                0,
                0,
                R.anim.bottom_out
            )
            transaction.replace(R.id.container, fragment)
            transaction.addToBackStack(null)
            transaction.commit()
        }

        postCommentListAdapter.contentClickListener = contentClickListener@{ bean ->
            if (!UserSession.getInstance().isLoggedIn) {
                AuthActivity.startAuthTransparent(requireActivity())
                return@contentClickListener
            }
            // Declared before assignment so the listener below can reach the dialog it belongs to;
            // it is set before show, so make!! is non-null in onCommit.
            var make: CommentDialogController? = null
            make = CommentDialogController
                .create(
                    requireActivity() as AppCompatActivity,
                    ResUtils.getFormattedString(R.string.reply_to, bean.username),
                    Int.MAX_VALUE,
                    object : CommentDialogController.CommentListener {
                        override fun onDismiss(text: CharSequence?) {}

                        override fun onCommit(text: CharSequence?) {
                            LoadingDialogManager.show()
                            // The reply request starts at once; the coroutine awaits it, and on
                            // success dismisses the dialog, reloads that comment's replies and
                            // broadcasts CommentPublish, while any exception goes to handleError.
                            // The loading dialog closes after the try/catch, so it closes either
                            // way.
                            val deferred = commentViewModel.replyToComment(
                                text.toString(),
                                bean.commentId,
                                bean
                            )
                            launch {
                                try {
                                    deferred.await()

                                    make!!.dismiss()
                                    commentViewModel.loadCommentReplies(bean)
                                    EventBus.getDefault().post(PublishEvent.CommentPublish)
                                } catch (e: Exception) {
                                    commentViewModel.handleError(e)
                                }
                                LoadingDialogManager.close()
                            }
                        }

                        override fun onTextChanged(text: CharSequence?) {

                        }

                        override fun onChooseImage(text: CharSequence?) {}
                    },
                    1
                )

            make!!.show()
        }
        // Top-level comment dialog, also opened from the failure events observer below.
        inputDialog = CommentDialogController
            .create(
                requireActivity() as AppCompatActivity,
                ResUtils.getString(R.string.comment2),
                Int.MAX_VALUE,
                object : CommentDialogController.CommentListener {
                    override fun onDismiss(text: CharSequence?) {}

                    override fun onCommit(text: CharSequence?) {
                        // Only starts the post; the loading dialog is closed by the commentSuccess
                        // or commentList observers.
                        commentViewModel.postComment(text.toString())
                        LoadingDialogManager.show()
                    }

                    override fun onTextChanged(text: CharSequence?) {
                        // Publishes a string resource id, not text: blank input gives comment2,
                        // anything else gives comment_has_draft.
                        if (text.isNullOrBlank())
                            commentViewModel.refreshState
                                .setValue(R.string.comment2)
                        else
                            commentViewModel.refreshState
                                .setValue(R.string.comment_has_draft)
                    }

                    override fun onChooseImage(text: CharSequence?) {
                        // The host must be VideoDisplayDetailActivity, or the cast throws.
                        draftText = text?.toString() ?: ""
                        (requireActivity() as VideoDisplayDetailActivity).chooseImage(9)
                    }
                },
                1
            )

        // The video page's "makeShow" (VideoEventBus) opens the top-level comment dialog.
        FailureEvents.failureEvents().observe(this, EventObserver {
            inputDialog?.show()
        })

        // Same login gate as replying; only logged-in users reach likeComment.
        postCommentListAdapter.likeClickListener = likeClickListener@{ bean ->
            if (!UserSession.getInstance().isLoggedIn) {
                AuthActivity.startAuthTransparent(requireActivity())
                return@likeClickListener
            }
            commentViewModel.likeComment(bean)
        }
        // Created once and kept for the fragment's life; it is only removed when the list turns
        // empty.
        val footerAdapter = SingleViewAdapter(bind.rvVideoDisplay, R.layout.layout_new_article_bottom)

        commentViewModel.commentList.distinctUntilChanged()
        commentViewModel.commentList.observeInView(this) { comments ->

            LoadingDialogManager.close()
            // A null or empty list detaches both adapters; a non-empty list adds the comment
            // adapter only if absent, so a second emission of, say, 5 comments just diffs instead
            // of adding a duplicate.
            val matcher = comments.isNullOrEmpty()
            if (matcher) {
                adapter.removeAdapter(postCommentListAdapter)
                adapter.removeAdapter(footerAdapter)
            } else {
                if (adapter.indexOfAdapter(postCommentListAdapter) < 0) {
                    adapter.addAdapter(postCommentListAdapter)
                }
            }

            // Null stops here, but an empty list still goes on to clear the adapter data and
            // finish the refresh.
            comments ?: return@observeInView
            // The differ gets a fresh ArrayList copy rather than the view model's list object.
            postCommentListAdapter.applyDifferSync(ArrayList(comments))
            bind.refreshLayout.finishRefresh()
        }

        // toastMessage must never emit null, since msg!! would throw.
        commentViewModel.toastMessage.observeInView(this) { msg ->
            AHToastUtils.showPlainToast(msg!!)
        }

        // Any loading state emission rebinds the list; contentAdapter is null when called from
        // initViews, so only the comment list refreshes here.
        commentViewModel.loadingState.observeInView(this) {
            postCommentListAdapter.refresh()
            contentAdapter?.refresh()
        }

        // Observed against the view lifecycle; the loading dialog closes on any result, but
        // text is kept when the post did not succeed.
        commentViewModel.commentSuccess.observeInView(this) { ok ->
            LoadingDialogManager.close()
            if (ok == true) {
                // Text is cleared before dismissing so the next opening starts empty.
                inputDialog?.setText("")
                inputDialog?.dismiss()
            }
        }
    }

    // ------------------------------------------------------------------
    // LiveData 观察
    // ------------------------------------------------------------------
    fun observe() {
        val self = this
        // 0 shows content, 1 loading, 2 empty and -1 error; any other value leaves the current
        // view as it is.
        commentViewModel.loadState.observeInView(self) { state ->
            when (state) {
                0 -> showContent()
                1 -> {
                    showLoading()
                }
                2 -> showEmpty()
                -1 -> showError()
            }
        }

        videoViewModel.videoDetail2.observeInView(self) { videoDetail ->
            if (videoDetail == null) return@observeInView
            // With videoId "A" from loadData, a detail for "A" is skipped, while a detail for "B"
            // sets videoId to "B" and reloads its comments.
            if (videoDetail.id == videoId) return@observeInView
            videoId = videoDetail.id
            commentViewModel.loadComments(videoId, "video")
        }
    }

    // ------------------------------------------------------------------
    // 工具函数
    // ------------------------------------------------------------------

    private fun createPlaceholderView(view: View): View {
        // Inflated with no parent and given a RecyclerView whose only item is the status view, so
        // each placeholder is shown as a one-item list.
        val loadingView = layoutInflater
            .inflate(
                R.layout.loading_video_detail_introduction,
                null
            )
        val recyclerView =
            loadingView.findViewById<RecyclerView>(
                R.id.rcv_video_detail_loading
            )
        val loadingAdapter = ConcatAdapter2()
        // A view with no parent is its own root view, so this is normally the status view itself.
        loadingAdapter.addAdapter(
            SingleViewAdapter(view.rootView)
        )
        recyclerView.adapter = loadingAdapter
        return loadingView
    }
}
