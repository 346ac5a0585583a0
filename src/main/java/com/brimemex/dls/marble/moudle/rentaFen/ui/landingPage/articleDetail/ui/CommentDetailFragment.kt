/*
 * Shows one comment with its replies: a header with the comment's author, text, images, like count
 * and reply count, followed by a list of replies. Everything comes from the fragment arguments and
 * a CommentListSecondViewModel shared through the activity. loadData reads the serialized bean and
 * options and fetches the view model, then triggers a reply load if few replies are cached.
 * initViews builds one RecyclerView from a header adapter and a reply adapter joined in a
 * ConcatAdapter2, and observes the view model's reply list and loading state. Liking, replying and
 * long-press copy or delete go through the view model, with a login check first.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommunityCommentDetailBinding
import app.browseimage.BrowseImageBuilder
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.event.PublishEvent
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.bean.ImageStruct
import com.brimemex.dls.marble.moudle.community.bean.InnerLink
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.vm.CommentListSecondViewModel
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import comment.dialog.CommentDialogController
import app.community3.CommunityCommentDetailAdapter
import app.share.menu.FontSizeItem
import imageloader.ImageLoader
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.launch
import app.loading.LoadingDialogManager
import org.greenrobot.eventbus.EventBus
import app.popup3.BubblePopup
import app.core.UserSession
import app.ui.click.PartClickListener
import app.util.ClipboardUtils
import app.util.ResUtils

/**
 * Takes the top bar's part clicks through PartClickListener; only the left part does anything
 * here, which is going back.
 */
class CommentDetailFragment : BaseViewBindFragment<CommunityCommentDetailBinding>(), PartClickListener {

    /**
     * Joins the single header view and the reply list so both scroll as one list; the header is
     * added first, so it stays on top.
     */
    private val groupAdapter = ConcatAdapter2()

    /**
     * Set in loadData and read throughout initViews, so loadData has to run first or the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CommentListSecondViewModel

    /**
     * The comment shown in the header and the parent of every reply; it also comes from the
     * arguments in loadData.
     */
    lateinit var mainBean: CommunityCommentBean
    /**
     * Forwarded unchanged to viewModel.deleteReply when a reply is deleted.
     */
    private var commentType = 0

    /**
     * Read from the "allNow" argument and false when that argument is absent;
     * newInstanceWithViewModelId never sets it.
     */
    var allNow = false

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // A clickable root consumes touches on empty areas, so they do not fall through to views
        // behind this fragment.
        this.view?.isClickable = true

        // Pull-to-refresh reloads the replies; the spinner stops in the reply-list observer
        // further down.
        bind.refreshLayout.setOnRefreshListener {
            viewModel.loadCommentReplies(mainBean)
        }
        // 长按事件
        val onLongClick: (View, CommunityCommentBean) -> Unit = { view, bean ->
            val items = ArrayList<String>()
            items.add(ResUtils.getString(R.string.copy))
            if (bean.isDelete) {
                items.add(ResUtils.getString(R.string.delete))
            }
            var location = IntArray(2)
            bind.topBar.getLocationInWindow(location)
            val topbound = location[1]
            location = IntArray(2)
            bind.bottomLayout.getLocationInWindow(location)
            val bottombound = location[1]
            view.setBackgroundResource(R.drawable.background_roundcorners_6dp_gray)
            val popup = BubblePopup(view.context, view)
            popup.withTopBound(topbound + bind.topBar.measuredHeight).withBottomBound(bottombound)
                .withItems(items).withListener { position, title ->

                    if (title == ResUtils.getString(R.string.copy)) {
                        // Assumes the pressed view is a TextView and copies its visible text.
                        ClipboardUtils.setClipboardText((view as TextView).text.toString())
                        popup.dismiss()
                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.copySuccess))

                    } else if (title == ResUtils.getString(R.string.delete)) {// 删除

                        popup.dismiss()
                        // Deleting the header comment itself goes through the activity, and the
                        // callback pops this fragment off the back stack; deleting a reply only
                        // asks the view model to remove it from mainBean's replies.
                        if (bean == mainBean) {
                            (activity as CommentListSecondActivity).delComment(
                                view,
                                bean
                            ) { fragmentManager?.popBackStack() }
                        } else {
                            viewModel.deleteReply(commentType, bean, mainBean)
                        }
                    }
                }.withOnDismissListener {
                    view.background = ColorDrawable(Color.TRANSPARENT)
                }.show()
        }

        bind.refreshLayout.setEnableLoadMore(true)
        bind.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Item animations are turned off, so differ updates redraw rows without animation.
        bind.recyclerView.itemAnimator = null
        val topAdapter = SingleViewAdapter(bind.recyclerView, R.layout.layout_community_reply_detail_top)
        val imgAuthor = topAdapter.findViewById<UserPortraitView>(R.id.img_author)
        val tvAuthor = topAdapter.findViewById<TextView>(R.id.tv_author)
        val tvContent = topAdapter.findViewById<LinkTextView>(R.id.tv_content)
        tvContent.setOnLongClickListener {
            onLongClick(it, mainBean)
            return@setOnLongClickListener true
        }
        val tvDate = topAdapter.findViewById<TextView>(R.id.tv_create_time)
        val tvNumLike = topAdapter.findViewById<TextView>(R.id.tv_num_like)
        val tvReply = topAdapter.findViewById<TextView>(R.id.tv_num_reply)
        val recyclerViewImage = topAdapter.findViewById<RecyclerView>(R.id.recycler_img)
        val imageAdapter = CommentImageAdapter()
        // loadingState must already hold a value here, because the !! throws if it is null.
        val commentAdapter = CommunityCommentDetailAdapter(viewModel.loadingState.value!!)
        recyclerViewImage.adapter = imageAdapter
        recyclerViewImage.layoutManager = LinearLayoutManager(context)
        // Items match by commentId, but contents never count as equal, so every matching row is
        // rebound on each diff and a changed like count or text is always redrawn.
        commentAdapter.initDiffer(emptyList<CommunityCommentBean>())
            .areItemsTheSame { a, b -> a.commentId == b.commentId }
            .areContentsTheSame { _, _ -> false }
            .onResult { a, resultList -> a.data = resultList }

        // The last argument is true only when grade equals 1.
        imgAuthor.loadAvatars(mainBean.avatar, mainBean.avatarFrame, mainBean.grade == 1)
        imgAuthor.setOnClickListener {
            PersonV2Activity.actionStart(requireActivity(), mainBean.userId)
        }
        tvAuthor.text = mainBean.username
        imageAdapter.data = mainBean.imageList
        // Drops the last three characters of the time string; a 19-character value keeps its first
        // 16. A string shorter than three characters throws.
        tvDate.text = mainBean.time.substring(0, mainBean.time.length - 3)
        tvContent.setContentWithLinks(
            null,
            mainBean.content,
            mainBean.innerLinks?.map(InnerLink::toLinkItem) ?: emptyList()
        )
        // The text size is 15dp scaled by the font-size setting; the loadingState observer applies
        // it again.
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeItem.scaleByFontSize(15f))
        // Reads numLike and isLike from mainBean, so after likeComment it shows whatever that call
        // changed on the bean.
        updateLikeView(tvNumLike)
        bind.topBar.setOnTopbarClickListener(this)
        groupAdapter.addAdapter(topAdapter)
        groupAdapter.addAdapter(commentAdapter)
        tvNumLike.setOnClickListener {
            if (!UserSession.getInstance().isLoggedIn()) {
                AuthActivity.startAuthTransparent(requireActivity())
            } else {
                viewModel.likeComment(mainBean)
                updateLikeView(tvNumLike)
            }

        }
        bind.recyclerView.adapter = groupAdapter
        // Copies the observed list into a new ArrayList before diffing it. Each emission also ends
        // any refresh in progress and redraws the reply count from mainBean.replyNum.
        viewModel.getOrCreateReplyList(mainBean).observeInView(this) {
            val arrayList = ArrayList<CommunityCommentBean>()
            arrayList.addAll(it)
            commentAdapter.applyDifferAsync(arrayList)
            bind.refreshLayout.finishRefresh()
            updateReplyCount(tvReply)
        }
        // The input hint names the header comment's author; tapping it opens the reply dialog for
        // the top comment.
        bind.commentEdit.hint = ResUtils.getFormattedString(R.string.reply_to, mainBean.username)
        bind.commentEdit.setOnClickListener {
            if (!UserSession.getInstance().isLoggedIn()) {
                AuthActivity.startAuthTransparent(requireActivity())
            } else {
                showDirectDialog()
            }
        }
        // Tapping a reply row opens a dialog that replies to that reply, still filed under
        // mainBean.
        commentAdapter.onItemClick = {
            if (!UserSession.getInstance().isLoggedIn()) {
                AuthActivity.startAuthTransparent(requireActivity())
            } else {
                showCommentReplyDialog(it)
            }
        }
        commentAdapter.onItemLongClick = onLongClick
        commentAdapter.onLikeClick = {
            if (!UserSession.getInstance().isLoggedIn()) {
                AuthActivity.startAuthTransparent(requireActivity())
            } else {
                viewModel.likeReply(mainBean.commentId, it)
            }
        }
        // A change in loading state switches the reply adapter's mode and reapplies the scaled
        // header text size.
        viewModel.loadingState.observeInView(this) {
            commentAdapter.mode = it
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeItem.scaleByFontSize(15f))
        }

    }

    /**
     * Swaps the start drawable between the liked and unliked icons and clears the other sides.
     */
    private fun updateLikeView(tvNumLike: TextView) {
        tvNumLike.text = mainBean.numLike.toString()
        if (mainBean.isLike) {
            tvNumLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_liked_small,
                0,
                0,
                0
            )
        } else {
            tvNumLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_like_small,
                0,
                0,
                0
            )
        }
    }

    private fun updateReplyCount(tvReply: TextView) {
        tvReply.text = ResUtils.getFormattedString(R.string.reply_num, mainBean.replyNum)
    }

    /**
     * Replies directly to the header comment, so mainBean is passed both as the thread and as the
     * target.
     */
    fun showDirectDialog() {
        // The controller is declared before it is created so the listener below can capture it and
        // dismiss it after a successful commit.
        var make: CommentDialogController? = null
        make = CommentDialogController.create(mActivity as AppCompatActivity,
            ResUtils.getFormattedString(R.string.reply_to, mainBean.username),
            Int.MAX_VALUE,
            object : CommentDialogController.CommentListener {
                override fun onTextChanged(content: CharSequence?) {
                }

                override fun onCommit(content: CharSequence?) {
                    LoadingDialogManager.show()
                    val deferred = viewModel.replyToComment(
                        content.toString(),
                        mainBean.commentId,
                        mainBean
                    )
                    // Waits for the reply request, then dismisses the dialog, bumps numComment on
                    // any current social result, reloads replies and posts CommentPublish. Errors
                    // from the request or from those steps go to handleError, and the loading
                    // dialog closes on every path because close sits after both catch blocks.
                    launch {
                        try {
                            deferred.await()
                            try {
                                make!!.dismiss()
                                viewModel.socialResult.value?.apply {
                                    numComment++
                                }
                                viewModel.loadCommentReplies(mainBean)
                                EventBus.getDefault().post(PublishEvent.CommentPublish)
                            } catch (e: Exception) {
                                viewModel.handleError(e)
                            }

                        } catch (e: Exception) {
                            viewModel.handleError(e)

                        }
                        LoadingDialogManager.close()
                    }
                }

                override fun onChooseImage(text: CharSequence?) {
                }

                override fun onDismiss(it: CharSequence?) {
                }
            },
            0)
        make!!.show()
    }

    /**
     * Same flow as showDirectDialog, but the hint and the reply target are the pressed reply `to`,
     * while the thread id stays mainBean.commentId.
     */
    fun showCommentReplyDialog(to: CommunityCommentBean) {
        var make: CommentDialogController? = null
        make = CommentDialogController.create(mActivity as AppCompatActivity,
            ResUtils.getFormattedString(R.string.reply_to, to.username),
            Int.MAX_VALUE,
            object : CommentDialogController.CommentListener {
                override fun onTextChanged(content: CharSequence?) {
                }

                override fun onCommit(content: CharSequence?) {
                    LoadingDialogManager.show()
                    val deferred = viewModel.replyToComment(content.toString(), mainBean.commentId, to)
                    launch {
                        try {
                            deferred.await()
                            try {
                                make!!.dismiss()
                                viewModel.socialResult.value?.apply {
                                    numComment++
                                }
                                viewModel.loadCommentReplies(mainBean)
                                EventBus.getDefault().post(PublishEvent.CommentPublish)
                            } catch (e: Exception) {
                                viewModel.handleError(e)
                            }

                        } catch (e: Exception) {
                            viewModel.handleError(e)

                        }
                        LoadingDialogManager.close()
                    }
                }

                override fun onChooseImage(text: CharSequence?) {
                }

                override fun onDismiss(it: CharSequence?) {
                }
            },
            0)
        make!!.show()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The "bean" argument must hold a serialized CommunityCommentBean; a missing argument
        // bundle makes requireArguments throw.
        mainBean = requireArguments().getSerializable("bean") as CommunityCommentBean
        commentType = requireArguments().getInt("commentType")
        allNow = requireArguments().getBoolean("allNow", false)
        // The view model is scoped to the activity and keyed by viewModelId, or by the bean's
        // socialId when no id was given. Fragments using the same key share one instance; the !!
        // throws if both are null.
        viewModel = ViewModelProvider(mActivity).get(
            (requireArguments().getString("viewModelId") ?: mainBean.socialId)!!,
            CommentListSecondViewModel::class.java
        )
        val observeImage = viewModel.getOrCreateReplyList(mainBean)

        // Loads from the server when no list is cached or it holds at most two items: two cached
        // replies trigger a load, three do not.
        if (observeImage.value == null || observeImage.value!!.size <= 2)
            viewModel.loadCommentReplies(mainBean)
    }

    override fun onLeftPartClick() {
        fragmentManager?.popBackStack()
    }

    override fun onRightPartClick() {
    }

    override fun onRight2PartClick() {
    }

    override fun onItemRefresh() {
    }

    /**
     * Lays out the header comment's images in a vertical list and sizes each one to the screen
     * width while keeping its aspect ratio.
     */
    class CommentImageAdapter : GroupItem<RecyclerViewHolder>() {
        var data: List<ImageStruct>? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            position: Int
        ): RecyclerViewHolder {
            // Each image view is built in code with 4dp rounded corners, an 8dp top gap and a gray
            // placeholder background.
            val imageView = RoundImageView(parent.context)
            imageView.setRadius(ResUtils.roundDpToPx(4f))
            imageView.layoutParams =
                RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    topMargin = ResUtils.roundDpToPx(8f)
                }
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.background = ResUtils.getDrawable(R.drawable.background_roundcorners_4dp_gray)
            return RecyclerViewHolder(imageView, parent.context)
        }

        override fun getItemCount(): Int {
            return data?.size ?: 0
        }

        override fun onBindViewHolder(
            holder: RecyclerViewHolder,
            position: Int
        ) {
            val imageStruct = data!![position]
            // Width is the screen's short side minus 40dp, and height follows the image ratio
            // using integer division. For a 1080px short side at density 3, the width is 960; an
            // 800x600 image then gets a height of 720. A zero image width throws
            // ArithmeticException.
            val imageWidth =
                ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(40f)
            (holder.itemView as ImageView).layoutParams.height =
                imageWidth * imageStruct.height / imageStruct.width

            val ref = image3.ImageLoader.buildCropUrl(
                imageStruct.url,
                imageWidth,
                imageWidth * imageStruct.height / imageStruct.width,
                true
            )
            // The thumbnail asks for one eighth of each side, 120x90 in the example above, at high
            // priority. The full crop loads at low priority, so a blurred preview appears first;
            // both decode as RGB_565.
            val small = image3.ImageLoader.buildCropUrl(
                imageStruct.url,
                imageWidth / 8,
                imageWidth * imageStruct.height / imageStruct.width / 8,
                true
            )
            val imageView = holder.itemView as ImageView
            ImageLoader.withContext(imageView.context)
                .load(ref).apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .thumbnail(
                    ImageLoader.withContext(imageView.context).load(small)
                        .priority(Priority.HIGH)
                        .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                ).priority(Priority.LOW)
                .into(holder.itemView as ImageView)
            // Opens the image browser with every image URL, starting at the tapped one; this needs
            // the view's context to be an Activity.
            holder.itemView.setOnClickListener {
                BrowseImageBuilder.fromActivity(holder.itemView.context as Activity)
                    .setUrlList(data!!.map { it.url })
                    .setFirstPosition(position)
                    .show()
            }
        }
    }

    companion object {
        /**
         * Leaves viewModelId unset, so loadData keys the shared view model by the bean's socialId.
         */
        @JvmStatic
        fun newInstance(
            commentType: Int,
            commentBean: CommunityCommentBean,
            allNow: Boolean = false
        ): CommentDetailFragment {
            val fragment = CommentDetailFragment()
            val bundle = Bundle().apply {
                putInt("commentType", commentType)
                putSerializable("bean", commentBean)
                putBoolean("allNow", allNow)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Passes an explicit view model key so this fragment can share a view model stored under
         * that id; allNow stays false.
         */
        @JvmStatic
        fun newInstanceWithViewModelId(
            commentType: Int,
            commentBean: CommunityCommentBean,
            viewModelId: String
        ): CommentDetailFragment {
            val fragment = CommentDetailFragment()
            val bundle = Bundle().apply {
                putInt("commentType", commentType)
                putSerializable("bean", commentBean)
                putString("viewModelId", viewModelId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
