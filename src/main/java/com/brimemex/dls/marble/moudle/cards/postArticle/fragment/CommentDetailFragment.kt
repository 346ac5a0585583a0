/*
 * Shows one selected comment as a header row above a paged list of its replies, and shares a
 * CommentViewModel with the host activity. onAttach takes the selected comment from the shared
 * model's reply target. loadData builds the per-screen PostCommentViewModel and the reply adapter,
 * then observes paging and list LiveData. initViews stacks the header adapter and the reply
 * adapter in contentAdapter, and bindCommentHolder redraws the header whenever selectedComment
 * changes. initViews reads viewModel and circleCommentAdapter, which only loadData assigns, so it
 * depends on loadData having run first.
 */
package com.brimemex.dls.marble.moudle.cards.postArticle.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircleCommentDetailBinding
import app.core.UserSession
import app.imagegrid.CircleImageGridAdapter
import app.share.menu.FontSizeItem
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.ahcommon.grid.ImageGridView
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.StatusRecyclerBindingFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.base.observeInViewNonNull
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import comment.dialog.CommentDialogController
import time.TimeUtils2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.jvm.JvmStatic

class CommentDetailFragment : StatusRecyclerBindingFragment<CircleCommentDetailBinding>() {
    override val recyclerView: RecyclerView
        get() = bind.recyclerView
    /**
     * Activity-scoped model shared with the host; it carries the reply target, the weak lifecycle
     * owner used for analytics, and the open/closed state.
     */
    private lateinit var viewModelShare: CommentViewModel

    lateinit var viewModel: PostCommentViewModel

    private lateinit var circleCommentAdapter: CommentListAdapter
    lateinit var mainId: String
    lateinit var mainType: String

    /**
     * Wraps the header view created in initViews; bindCommentHolder writes every header field
     * through it.
     */
    lateinit var holder: RecyclerViewHolder

    /**
     * Taken from the shared reply target at attach time; it seeds both the comment id passed to
     * viewModel.init and the first selectedComment value.
     */
    lateinit var commentBean: CommunityCommentBean
    var allNow: Boolean = false

    lateinit var commentDialogHelper: CommentDialogController

    override fun onAttach(context: Context) {
        super.onAttach(context)

        viewModelShare = activityViewModels<CommentViewModel>().value
        // The shared reply target must already hold a value before this fragment attaches, or the
        // !! throws.
        val circleToggle = viewModelShare.replyTarget.value!!

        commentBean = circleToggle.commentBean
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)

        bind.topBar.tv_mainTitle.textSize = 14f
        // The back arrow hands control back to the shared model with isOpen false, passing the
        // current selected comment, which loadData has set by then.
        bind.topBar.img_left.setOnClickListener {
            // 打开跟帖列表
            viewModelShare.updateReplyTarget(
                false,
                viewModel.selectedComment.value!!
            )
        }
        // Rows are rebound on every list update (see areContentsTheSame below), so no item
        // animator runs on those changes.
        bind.recyclerView.itemAnimator = null
        bind.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Exposure tracking only starts if the shared weak reference still resolves to a lifecycle
        // owner.
        viewModelShare.lifecycleOwnerRef?.get()?.also { lifecycleOwner ->
            ExposureTracker.trackExposure(bind.recyclerView, lifecycleOwner)
        }
        val topView =
            SingleViewAdapter(
                bind.recyclerView,
                R.layout.layout_circle_reply_detail_top
            )
        // The header is a single fixed view, so one holder is kept for it instead of
        // adapter-managed holders.
        holder = RecyclerViewHolder(topView.view, requireActivity())
        // The order of addAdapter calls puts the header first, with the replies below it.
        contentAdapter.addAdapter(topView)
        contentAdapter.addAdapter(circleCommentAdapter)
        bind.recyclerView.adapter = contentAdapter

        // Liking a reply row or opening a reply dialog both require login; otherwise the
        // transparent auth screen opens instead.
        circleCommentAdapter.onLikeClick = {
            if (UserSession.getInstance().isLoggedIn) {
                viewModel.likeComment(it)
            } else {
                AuthActivity.startAuthTransparent(requireActivity())
            }
        }

        circleCommentAdapter.onContentClick = {
            if (UserSession.getInstance().isLoggedIn) {
                showReplyDialog(it)
            } else {
                AuthActivity.startAuthTransparent(requireActivity())
            }
        }

        // Pull-to-refresh restarts from the first page, and pull-up asks the view model for the
        // next page.
        bind.simpleRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@CommentDetailFragment.reloadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getNextComments()
            }
        })
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Missing arguments fall back to empty strings and false rather than failing.
        mainId = requireArguments().getString(KEY_ID) ?: ""
        mainType = requireArguments().getString(KEY_TYPE) ?: ""
        allNow = requireArguments().getBoolean(KEY_ALL_NOW, false)

        viewModel = PostCommentViewModel()
        viewModel.init(
            mainId,
            mainType,
            commentBean.commentId
        )

        circleCommentAdapter = CommentListAdapter(viewModelShare)
        // Items match by commentId, but contents never count as equal, so every matched row is
        // rebound on each update and like counts or states always redraw.
        circleCommentAdapter
            .initDiffer<CommunityCommentBean, RecyclerViewHolder, CommentListAdapter>(
                emptyList()
            )
            .areItemsTheSame { old, new ->
                old.commentId == new.commentId
            }
            .areContentsTheSame { _, _ -> false }
            .onResult { adapter, resultList ->
                adapter.setData(resultList)
            }

        viewModelShare.replyTarget.observeInViewNonNull(this) {
            if (it == null) {
                return@observeInViewNonNull
            }
            // Nested scrolling follows whether the shared reply target is open.
            bind.recyclerView.isNestedScrollingEnabled = it.isOpen
        }
        // Maps status codes to base-class states: 1 loading, -1 error, 2 empty, 0 content; any
        // other value leaves the current state.
        viewModel.pageStatus.observeInView(this) {
            when (it) {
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
        viewModel.loading.observeInView(this) {
            if (it == null) {
                return@observeInView
            }
            // The boolean is passed as the load-more success flag, ending the footer animation.
            bind.simpleRefreshLayout.finishLoadMore(it)
        }
        viewModel.endReached.observeInView(this) {
            if (it == null) {
                return@observeInView
            }
            // True locks the footer in no-more-data mode; false re-enables load-more, for example
            // after a refresh.
            if (it) {
                bind.simpleRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                bind.simpleRefreshLayout.resetNoMoreData()
            }
        }
        viewModel.commentsLiveData.observeInView(this) {
            if (it == null) {
                return@observeInView
            }
            // Diffs the new list against the current one using the rules set in loadData, and
            // onResult then hands the result to setData.
            circleCommentAdapter.applyDifferSync(it)
        }
        viewModel.selectedComment.observeInView(this) {
            if (it == null) {
                return@observeInView
            }
            bindCommentHolder(it)
        }

        // Setting the value fires the observer above, so the header is bound before the first page
        // request.
        viewModel.selectedComment.value = commentBean
        viewModel.getFirstComments()
    }

    override fun reloadData() {
        viewModel.getFirstComments()
    }

    override fun onResume() {
        super.onResume()

        // Flat key/value pairs for analytics; for example, mainType "article" gives datetype "2",
        // and any other type gives "1", with type fixed at "2".
        val extraParams = arrayOf(
            "datetype",
            if (mainType == "article") "2" else "1",
            "ID",
            mainId,
            "type",
            "2"
        )
        viewModelShare.lifecycleOwnerRef?.get()?.let { owner ->
            AnalysisApi.removeOwner(owner, "commentWindow_show", *extraParams)
        }
        // The same parameters are stored on the adapter.
        circleCommentAdapter.extraParams = extraParams
    }

    private fun bindCommentHolder(c: CommunityCommentBean) {
        holder
            .setText(R.id.tv_user_name, c.username)
            .setText(R.id.tv_zan_sum, c.numLike.toString())

        // 设置时间
        if (!c.time.isNullOrBlank()) {
            holder.setText(R.id.tv_time, TimeUtils2.formatRelative(TimeUtils2.parseDateTimeMillis(c.time)))
        }

        // A tap on the header avatar area logs a click when the analytics owner is still alive,
        // then opens that user's profile.
        holder.setOnClickListener(R.id.ctl_head) {
            viewModelShare.lifecycleOwnerRef?.get()?.also { owner ->
                AnalysisApi.clickModItem(
                    owner,
                    "",
                    "userName", "userID",
                    c.userId,
                    "commentID", c.commentId
                )
            }
            PersonV2Activity.launch(it.context, c.userId.toString())
        }

        val portraitView = holder.getView<UserPortraitView>(R.id.img_portrait)
        // The third flag is true only when grade equals 1.
        portraitView.loadAvatars(c.avatar, c.avatarFrame, c.grade == 1)

        if (c.isLike) {
            holder.setImageResource(R.id.im_zan, R.drawable.icon_liked)
        } else {
            holder.setImageResource(R.id.im_zan, R.drawable.icon_like)
        }

        // 是否是楼主
        holder.setVisible(R.id.tv_is_owner, c.isOwner)
        // 是否是相关人
        holder.setVisible(R.id.tv_relation, c.relationType == 1)

        val imageList = holder.getView<ImageGridView>(R.id.image_grid)
        // The grid is hidden for a null or empty image list; taps on grid images do nothing.
        if (!c.imageList.isNullOrEmpty()) {
            imageList.visibility = View.VISIBLE
            imageList.setAdapter(
                CircleImageGridAdapter(
                    c.imageList
                ) { _, _ ->
                })
        } else {
            imageList.visibility = View.GONE
        }

        // Fills the reply count into the string resource's format.
        val str = String.format(
            ResUtils.getString(R.string.circle_comment_detail_sum),
            c.replyNum
        )
        holder.setText(R.id.circle_comment_detail_sum, str)

        val textView: LinkTextView = holder.getView<LinkTextView>(R.id.tv_content)

        if (c.content.isNullOrBlank()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
        }

        // Content size starts at 15 and is scaled by the user's font-size setting, in dip units.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeItem.scaleByFontSize(15f))
        // Level 3 and deeper replies get a prefix like "<reply> Ann：", where only "Ann：" (from
        // start to the end) is bold, 16sp, black and clickable to open that user's profile.
        if (c.level >= 3) {
            val sb = SpannableStringBuilder()
            sb.append(ResUtils.getString(R.string.reply) + " ")

            val start = sb.length
            sb.append(c.toUserName + "：")

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PersonV2Activity.launch(holder.context, c.toUserId)
                }

                // Left empty so the clickable span does not apply its default link colour or
                // underline, keeping the appearance span's styling.
                override fun updateDrawState(ds: TextPaint) {
                }
            }

            val appearanceSpan = TextAppearanceSpan(
                "",
                Typeface.BOLD,
                ResUtils.spToPx(16f).toInt(),
                ColorStateList.valueOf(ResUtils.getColor(R.color.black)),
                null
            )
            sb.setSpan(
                appearanceSpan,
                start,
                sb.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(
                clickableSpan,
                start,
                sb.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The prefix is passed separately from the raw content to the link text view.
            textView.setContentWithLinks(sb, c.content, listOf())
        } else {
            textView.setContentWithLinks(null, c.content, listOf())
        }

        // The header's like button calls likeComment with no argument, unlike reply rows, which
        // pass the item; it also requires login.
        holder.setOnClickListener(R.id.lin_like) {

            if (UserSession.getInstance().isLoggedIn) {
                viewModel.likeComment()
            } else {
                AuthActivity.startAuthTransparent(requireActivity())
            }
        }
    }

    /**
     * 弹出回复评论的输入框
     */
    private fun showReplyDialog(item: CommunityCommentBean) {
        // A new controller replaces the field each time, so onCommit dismisses the dialog that is
        // currently shown; the title is the reply_to string formatted with the target's username.
        commentDialogHelper = CommentDialogController.create(
            requireActivity() as AppCompatActivity,
            ResUtils.getFormattedString(
                R.string.reply_to,
                item.username
            ),
            Int.MAX_VALUE,
            object : CommentDialogController.CommentListener {
                override fun onChooseImage(text: CharSequence) {
                }

                override fun onCommit(text: CharSequence) {
                    // The dialog closes first, then the text is published as a child comment of
                    // the tapped item.
                    commentDialogHelper.dismiss()
                    viewModel.publishChildComment(text, item)
                }

                override fun onTextChanged(text: CharSequence) {
                }

                override fun onDismiss(text: CharSequence) {
                }
            },
            0
        )
        commentDialogHelper.show()
    }

    companion object {
        const val KEY_ID = "id"
        const val KEY_TYPE = "type"
        const val KEY_ALL_NOW = "allNow"

        /**
         * Stores the three values under the keys that loadData reads back.
         */
        @JvmStatic
        fun newInstance(
            id: String,
            type: String,
            allNow: Boolean
        ) = CommentDetailFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ID, id)
                putString(KEY_TYPE, type)
                putBoolean(KEY_ALL_NOW, allNow)
            }
        }
    }
}
