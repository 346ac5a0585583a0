/*
 * Shows a paged comment list for one item, given by id and type, with "hot" and "newest" sort tabs
 * and dialogs for writing comments and replies. loadData reads the arguments, points the shared
 * view model at the item, builds the differ-backed adapter and observes the view model's page
 * status, load-more result, comment list, sort type and reply target. The click handlers set in
 * initViews send user actions to the view model: likes, replies, sort changes, close and
 * load-more. Liking, replying and commenting send a logged-out user to AuthActivity instead.
 */
package com.brimemex.dls.marble.moudle.cards.postArticle.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircleCommentFragmentBinding
import app.core.UserSession
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.StatusRecyclerBindingFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.base.observeInViewNonNull
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import comment.dialog.CommentDialogController

/**
 * 评论Fragment
 */
class CommentFragment : StatusRecyclerBindingFragment<CircleCommentFragmentBinding>() {

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and loadData, which reads
     * them back.
     */
    companion object {
        private const val ARG_ID = "id"
        private const val ARG_TYPE = "type"
        private const val ARG_ALL_NOW = "allNow"
        private const val ARG_COMMENT_TYPE = "commentType"

        @JvmStatic
        fun newInstance(id: String, type: String, allNow: Boolean, commentType:Int): CommentFragment {
            return CommentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ID, id)
                    putString(ARG_TYPE, type)
                    putBoolean(ARG_ALL_NOW, allNow)
                    putInt(ARG_COMMENT_TYPE, commentType)
                }
            }
        }
    }

    lateinit var id: String
    lateinit var type: String
    var allNow = false

    /**
     * Passed unchanged to both dialog factories as their last argument.
     */
    var commentType = 0;
    /**
     * Scoped to the hosting activity, so the same CommentViewModel instance is shared with
     * anything else in that activity that asks for it.
     */
    val viewModel by activityViewModels<CommentViewModel>()

    /**
     * Holds whichever dialog was opened last so its listener can dismiss it. Each showReplyDialog
     * or showCommentDialog call replaces it.
     */
    lateinit var commentDialogHelper: CommentDialogController

    override val recyclerView: RecyclerView
        get() = bind.recyclerView

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        bind.recyclerView.apply {
            // The differ treats contents as never equal, so every kept item is rebound on each
            // update. With no animator, those rebinds play no change animations.
            itemAnimator = null
            // Exposure tracking is attached only if the view model's lifecycle owner reference
            // still resolves to an owner.
            viewModel.lifecycleOwnerRef?.get()?.let { ExposureTracker.track(this, it) }
            layoutManager = LinearLayoutManager(activity)
            adapter = contentAdapter
        }
        commentAdapter.apply {
            // Tapping a comment's layout makes that comment the reply target and passes true,
            // which replyTarget later exposes as isOpen.
            onCommentLayoutClick = { viewModel.updateReplyTarget(true, it) }
            onLikeClick = {
                if (!UserSession.getInstance().isLoggedIn()) {
                    AuthActivity.start(requireActivity())
                } else {
                    viewModel.toggleLike(it)
                }
            }
            onContentClick = {
                if (!UserSession.getInstance().isLoggedIn()) {
                    AuthActivity.start(requireActivity())
                } else {
                    showReplyDialog(it)
                }
            }
        }
        bind.etComment.setOnClickListener {
            val isLogin = UserSession.getInstance().isLoggedIn()
            // The click event is logged before the login check, so taps by logged-out users are
            // recorded as well.
            viewModel.lifecycleOwnerRef?.get()?.let { owner ->
                AnalysisApi.click(owner, "", "replyResult")
            }
            if (!isLogin) {
                AuthActivity.start(requireActivity())
            } else {
                showCommentDialog()
            }
        }
        bind.imBack.setOnClickListener { viewModel.requestClose() }
        bind.tvHotComment.setOnClickListener {
            showHotTab()
            viewModel.lifecycleOwnerRef?.get()?.let { owner ->
                AnalysisApi.click(owner, "", "tab", "tabName", "最热")
            }
            // This sort key is also watched by the sortType observer in loadData, which restyles
            // the tabs from it. The key is set before loadComments so the reload uses the new
            // order.
            viewModel.sortType.value = "USER_AND_GOOD_COMMENT_FIRST"
            viewModel.loadComments()
        }
        bind.tvNewest.setOnClickListener {
            showNewestTab()
            viewModel.lifecycleOwnerRef?.get()?.let { owner ->
                AnalysisApi.click(owner, "", "tab", "tabName", "最新")
            }
            viewModel.sortType.value = "USER_AND_REPLY_TIME_COMMENT"
            viewModel.loadComments()
        }
        // load the next page when the list is pulled up
        bind.simpleRefreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Throws if the argument is missing.
        id = requireArguments().getString(ARG_ID)!!
        type = requireArguments().getString(ARG_TYPE)!!
        allNow = requireArguments().getBoolean(ARG_ALL_NOW, false)
        commentType = requireArguments().getInt(ARG_COMMENT_TYPE)
        // The source must be set before the loadComments call at the end of this method.
        viewModel.setupSource(id, type)
        commentAdapter = CommentListAdapter(viewModel)
        contentAdapter.addAdapter(commentAdapter)
        // Items are matched by commentId, and areContentsTheSame always returns false, so any
        // comment present in both lists is redrawn. onResult writes the computed list into the
        // adapter's data.
        commentAdapter.initDiffer<CommunityCommentBean, RecyclerViewHolder, CommentListAdapter>(emptyList())
            .areItemsTheSame { left, right -> left.commentId == right.commentId }
            .areContentsTheSame { _, _ -> false }
            .onResult { sharedAdapter, newList ->
                sharedAdapter.data = newList
            }
        // While a reply target is open, the list stops nested scrolling. When it closes, the view
        // model's reply state is cleared.
        viewModel.replyTarget.observeInViewNonNull(this) {
            if (it == null) return@observeInViewNonNull
            bind.recyclerView.isNestedScrollingEnabled = !it.isOpen
            if (!it.isOpen) {
                viewModel.clearReplyState()
            }
        }
        // Status codes: 1 is loading, -1 is error, 2 is empty and 0 is content. The scroll to the
        // top is posted so it runs after the new content is laid out.
        viewModel.pageStatus.observeInView(this) {
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                0 -> {
                    showContent()
                    bind.recyclerView.post { bind.recyclerView.scrollToPosition(0) }
                }
            }
        }
        // Passes the boolean load-more result to finishLoadMore, which ends the load-more
        // indicator.
        viewModel.loadMoreFlag.observeInViewNonNull(this) {
            if (it != null) {
                bind.simpleRefreshLayout.finishLoadMore(it)
            }
        }
        viewModel.commentsLiveData.observeInViewNonNull(this) {
            if (it != null) {
                commentAdapter.applyDifferSync(it)
            }
        }
        // Keeps the tab styling in step with the sort type. Any value other than the hot key
        // styles the newest tab.
        viewModel.sortType.observeInViewNonNull(this) {
            if (it == "USER_AND_GOOD_COMMENT_FIRST") {
                showHotTab()
            } else {
                showNewestTab()
            }
        }
        viewModel.loadComments()
    }

    /**
     * Retrying from the error state reloads through the same call that loadData makes first.
     */
    override fun reloadData() {
        viewModel.loadComments()
    }

    fun showHotTab() {
        bind.tvHotComment.setTextColor(ResUtils.getColor(R.color.black))
        bind.tvNewest.setTypeface(null, Typeface.NORMAL)
        bind.tvHotComment.setTypeface(null, Typeface.BOLD)
        bind.tvNewest.setTextColor(ResUtils.getColor(R.color.allNow_text_9B))
        // The array holds flat key/value pairs for the analytics call. For example, type "article"
        // gives datetype "2", and any other type such as "post" gives "1". The same array is
        // handed to the adapter as extraParams.
        val items = arrayOf(
            "datetype", if (type == "article") "2" else "1",
            "ID", id,
            "tabName", "最热", "type", "1"
        )
        viewModel.lifecycleOwnerRef?.get()?.let {
            AnalysisApi.exposeMod(it, "commentWindow_show", *items)
        }
        commentAdapter.extraParams = items
    }

    fun showNewestTab() {
        bind.tvNewest.setTextColor(ResUtils.getColor(R.color.black))
        bind.tvNewest.setTypeface(null, Typeface.BOLD)
        bind.tvHotComment.setTypeface(null, Typeface.NORMAL)
        bind.tvHotComment.setTextColor(ResUtils.getColor(R.color.allNow_text_9B))
        // Same pairs as in showHotTab except tabName, so the adapter's extraParams always reflect
        // the tab currently styled as selected.
        val items = arrayOf(
            "datetype", if (type == "article") "2" else "1",
            "ID", id,
            "tabName", "最新", "type", "1"
        )
        viewModel.lifecycleOwnerRef?.get()?.let {
            AnalysisApi.exposeMod(it, "commentWindow_show", *items)
        }
        commentAdapter.extraParams = items
    }

    private lateinit var commentAdapter: CommentListAdapter
    private fun showReplyDialog(bean: CommunityCommentBean) {
        // The dialog title names the author of the comment being replied to. On commit, the dialog
        // is dismissed first and then the reply is sent against that same bean.
        commentDialogHelper = CommentDialogController.create(
            requireActivity() as AppCompatActivity,
            ResUtils.getFormattedString(R.string.reply_to, bean.username), Int.MAX_VALUE,
            object : CommentDialogController.CommentListener {
                override fun onTextChanged(comment: CharSequence) {}

                override fun onCommit(comment: CharSequence) {
                    commentDialogHelper.dismiss()
                    viewModel.sendReply(comment, bean)
                }

                override fun onDismiss(comment: CharSequence) {}

                override fun onChooseImage(comment: CharSequence) {}
            }, commentType
        )
        commentDialogHelper.show()
    }

    private fun showCommentDialog() {
        // A top-level comment on the item itself. Committing sends the text with the fragment's id
        // and type.
        commentDialogHelper = CommentDialogController.createWithCommentTitle(
            requireActivity() as AppCompatActivity,
            object : CommentDialogController.CommentListener {
                override fun onTextChanged(comment: CharSequence) {}

                override fun onCommit(comment: CharSequence) {
                    commentDialogHelper.dismiss()
                    viewModel.sendComment(comment, id, type)
                }

                override fun onDismiss(comment: CharSequence) {}

                // Choosing an image closes the dialog and hands the text typed so far to the view
                // model.
                override fun onChooseImage(comment: CharSequence) {
                    commentDialogHelper.dismiss()
                    viewModel.updateCommentText(comment)
                }
            }, commentType
        )
        // The image option is offered only when type is exactly "post".
        if (type == "post"){
            commentDialogHelper.showChooseImage()
        }
        commentDialogHelper.show()
    }
}
