/*
 * Shows one community comment as a header row with its replies below, and lets the user like,
 * reply to, copy or delete them. The comment bean and a type number come in through the arguments
 * built by newInstance. loadData reads them, gets the activity-scoped CommunityDetailViewModel and
 * may ask it to load replies. initViews then fills the header and joins it with the reply adapter
 * in one ConcatAdapter2. Replies arrive through the view model's LiveData for this bean and are
 * diffed into the adapter; likes, replies and deletes go through the view model after a login
 * check.
 */
package com.brimemex.dls.marble.moudle.community.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommunityCommentDetailBinding
import app.browseimage.BrowseImageBuilder
import app.community3.CommunityCommentDetailAdapter
import app.core.UserSession
import app.loading.LoadingDialogManager
import app.popup3.BubblePopup
import app.share.menu.FontSizeItem
import app.ui.click.PartClickListener
import app.util.ClipboardUtils
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.event.PublishEvent
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.bean.ImageStruct
import com.brimemex.dls.marble.moudle.community.viewmodel.CommunityDetailViewModel
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import comment.dialog.CommentDialogController
import comment.dialog.CommentListenerHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch

class CommunityCommentDetailFragment : BaseViewBindFragment<CommunityCommentDetailBinding>(),
    PartClickListener {

    /**
     * Assigned in loadData from the "bean" argument and read everywhere after it, so initViews and
     * every click handler need loadData to have run first.
     */
    lateinit var mainBean: CommunityCommentBean
    /**
     * Taken from mActivity's ViewModelProvider, so it is shared with the host activity and other
     * fragments of it rather than owned by this fragment.
     */
    lateinit var viewModel: CommunityDetailViewModel

    /**
     * Holds the header adapter first and the reply adapter second, so the comment always renders
     * above its replies in the one RecyclerView.
     */
    private val replyAdapter = ConcatAdapter2()

    /**
     * Read from the "commentType" argument and only passed on to the two delete paths in
     * onPopupItemClick.
     */
    private var commentType = 0
    override fun loadData(savedInstanceState: Bundle?) {
        mainBean = requireArguments().getSerializable("bean") as CommunityCommentBean

        commentType = requireArguments().getInt("commentType")
        viewModel =
            ViewModelProvider(mActivity).get(CommunityDetailViewModel::class)
        val liveData = viewModel.getSubCommentLiveData(mainBean)
        val oldValue = liveData.value
        // A cached reply list of more than two items is reused as is. A null list, or one with
        // zero to two items, triggers a fresh load.
        if (oldValue != null && oldValue.size > 2) {
            return
        }
        viewModel.loadCommentDetail(mainBean)
    }

    override fun initViews(root: View?, savedInstanceState: Bundle?) {
        // A clickable root view consumes touches, so taps on empty areas of this fragment do not
        // reach views laid out beneath it.
        view?.isClickable = true
        bind.refreshLayout.setOnRefreshListener { loadCommentDetail(it) }
        val showPopup = fun(view: View, item: CommunityCommentBean) {
            showCommentPopup(view, item)
        }
        bind.refreshLayout.setEnableRefresh(true)
        bind.recyclerView.layoutManager = LinearLayoutManager(activity)
        // With no item animator, the change notifications the differ sends for every row produce
        // no change animations.
        bind.recyclerView.itemAnimator = null
        val topAdapter =
            SingleViewAdapter(bind.recyclerView, R.layout.layout_community_reply_detail_top)
        val imgHead: UserPortraitView = topAdapter.findViewById(R.id.img_author)
        val tvName: TextView = topAdapter.findViewById(R.id.tv_author)
        val tvContent: LinkTextView = topAdapter.findViewById(R.id.tv_content)
        tvContent.setOnLongClickListener {
            showPopup.invoke(it, mainBean)
            true
        }
        val tvTime: TextView = topAdapter.findViewById(R.id.tv_create_time)
        val tvLike: TextView = topAdapter.findViewById(R.id.tv_num_like)
        val tvCommentCount: TextView = topAdapter.findViewById(R.id.tv_num_reply)
        val imgRecyclerView: RecyclerView = topAdapter.findViewById(R.id.recycler_img)
        val imgAdapter = ImageListAdapter()
        // Requires pageCountLiveData to already hold a value, since the !! throws on null. Later
        // values reach the adapter's mode through onFontSizeChange.
        val depth = viewModel.pageCountLiveData.value!!
        val subCommentDetailAdapter = CommunityCommentDetailAdapter(depth)
        imgRecyclerView.adapter = imgAdapter
        imgRecyclerView.layoutManager = LinearLayoutManager(context)
        // Rows match by commentId, but contents never count as equal, so every row that is still
        // present is rebound on each list update.
        subCommentDetailAdapter.initDiffer(emptyList<CommunityCommentBean>())
            .areItemsTheSame { a, b ->
                a.commentId == b.commentId
            }
            .areContentsTheSame { _, _ -> false }
            .onResult { adapter, list ->
                adapter.data = list
            }
        subCommentDetailAdapter.onItemLongClick = showPopup
        imgHead.loadAvatars(
            mainBean.avatar,
            mainBean.avatarFrame,
            mainBean.grade == 1
        )
        imgHead.setOnClickListener {
            onAuthorAvatarClick(it)
        }
        tvName.text = mainBean.username
        imgAdapter.data = mainBean.imageList
        // Drops the last three characters of the time string. For example, a 19-character value
        // shows only its first 16.
        tvTime.text = mainBean.time.substring(0, mainBean.time.length - 3)
        // A null innerLinks list becomes an empty list, so the content is still set with no links.
        val linkItems = mainBean.innerLinks?.map { it.toLinkItem() } ?: emptyList()
        tvContent.setContentWithLinks(null, mainBean.content, linkItems)
        // Base size is 15dp, scaled by the current font-size setting; onFontSizeChange reapplies
        // the same call.
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeItem.scaleByFontSize(15f))
        resetLikeView(tvLike)
        bind.topBar.setOnTopbarClickListener(this)

        replyAdapter.addAdapter(topAdapter)
        replyAdapter.addAdapter(subCommentDetailAdapter)
        tvLike.setOnClickListener { onProxyLikeClick(tvLike, it) }
        bind.recyclerView.adapter = replyAdapter
        // Observed with this fragment as lifecycle owner. Every new reply list runs
        // onSubCommentListLoaded, including the one loaded after a reply is posted.
        viewModel.getSubCommentLiveData(mainBean)
            .observe(this) { onSubCommentListLoaded(subCommentDetailAdapter, tvCommentCount, it) }
        bind.commentEdit.setHint(ResUtils.getFormattedString(R.string.reply_to, mainBean.username))
        bind.commentEdit.setOnClickListener { onCommentEditClick(it) }
        subCommentDetailAdapter.onItemClick = { item ->
            sendComment(subComment = item)
        }
        subCommentDetailAdapter.onLikeClick = { onSubCommentLikeClick(it) }
        viewModel.pageCountLiveData.observe(this) { onFontSizeChange(subCommentDetailAdapter, tvContent, it) }
    }

    /**
     * Runs on every pageCountLiveData value: it sets the reply adapter's mode from it and rescales
     * the header text.
     */
    private fun onFontSizeChange(subCommentDetailAdapter: CommunityCommentDetailAdapter, tvContent: LinkTextView, it: Int?) {
        subCommentDetailAdapter.mode = it!!
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeItem.scaleByFontSize(15f))
    }

    private fun onSubCommentLikeClick(commentBean: CommunityCommentBean) {
        if (!UserSession.getInstance().isLoggedIn) {
            AuthActivity.startAuthTransparent(requireActivity())
            return
        }
        viewModel.likeSubComment(mainBean.commentId, commentBean)
    }

    /**
     * The list is copied into a new ArrayList before diffing. The reply count label is then
     * rebuilt from mainBean.replyNum, not from the size of the list.
     */
    private fun onSubCommentListLoaded(subCommentDetailAdapter: CommunityCommentDetailAdapter, tvCommentCount: TextView, list: List<CommunityCommentBean>) {
        subCommentDetailAdapter.applyDifferSync(ArrayList(list))
        bind.refreshLayout.finishRefresh()
        resetCommentCount(tvCommentCount)
    }

    private fun onCommentEditClick(it: View?) {
        sendComment(subComment = null)
    }

    /**
     * Guests are sent to the login screen instead. Otherwise the like goes through the view model,
     * and resetLikeView rereads numLike and isLike from mainBean right after.
     */
    private fun onProxyLikeClick(tvLike: TextView, v: View) {
        if (!UserSession.getInstance().isLoggedIn) {
            AuthActivity.startAuthTransparent(requireActivity())
            return
        }
        viewModel.likeComment(mainBean)
        resetLikeView(tvLike)
    }

    /**
     * Pull-to-refresh handler. The spinner is closed in onSubCommentListLoaded once the LiveData
     * emits.
     */
    private fun loadCommentDetail(it: RefreshLayout) {
        viewModel.loadCommentDetail(mainBean)
    }

    override fun onItemRefresh() {

    }

    /**
     * The top bar's left part pops this fragment off the back stack.
     */
    override fun onLeftPartClick() {
        fragmentManager?.popBackStack()
    }

    override fun onRightPartClick() {

    }

    override fun onRight2PartClick() {

    }

    private fun onAuthorAvatarClick(view: View) {
        PersonV2Activity.launch(requireActivity(), mainBean.userId)
    }

    /**
     * A null subComment replies to the main comment, and a non-null one replies to that reply.
     * Both cases send under mainBean.commentId, and only the hint name and the target bean differ.
     */
    private fun sendComment(subComment: CommunityCommentBean? = null) {
        if (!UserSession.getInstance().isLoggedIn) {
            AuthActivity.startAuthTransparent(requireActivity())
            return
        }
        // Declared before the listener because onCommit captures it, yet the controller can only
        // be created once the listener exists. It is therefore assigned below, before show.
        var proxy: CommentDialogController? = null
        val hint = ResUtils.getFormattedString(R.string.reply_to, if (subComment != null) subComment.username else mainBean.username)
        val listener = object : CommentDialogController.CommentListener {
            override fun onCommit(comment: CharSequence?) {
                LoadingDialogManager.show()
                val commentId = mainBean.commentId

                val deferred =
                    viewModel.sendSubComment(comment.toString(), commentId, subComment ?: mainBean)
                // LoadingDialogManager.close runs after both the success path and the catch block,
                // so the loading dialog is closed whether sending succeeds or fails.
                launch {
                    try {
                        deferred.await()
                        proxy!!.dismiss()
                        // The post's comment count is bumped locally and not read back from the
                        // server. A post not loaded yet must not skip the refresh below.
                        viewModel.postLiveData.value?.let { post -> post.commentNum++ }
                        //刷新评论区数据
                        viewModel.loadCommentDetail(mainBean)
                        EventBus.getDefault().post(PublishEvent.CommentPublish)
                    } catch (e: Exception) {
                        // A NetworkException with a positive responseCode shows the server's
                        // message, and any other NetworkException shows the generic commentFail
                        // text. Other exceptions close the loading dialog without a toast.
                        if (e is NetworkException) {
                            if (e.responseCode > 0) {
                                AHToastUtils.showPlainToast(e.message)
                            } else {
                                AHToastUtils.showFormattedResToast(R.string.commentFail)
                            }
                        }
                    }
                    LoadingDialogManager.close()
                }
            }

            override fun onTextChanged(text: CharSequence?) {

            }

            override fun onDismiss(draft: CharSequence?) {

            }

            // A chosen image path is handed to CommentListenerHelper.onTextChanged together with
            // this listener.
            override fun onChooseImage(picPath: CharSequence?) {
                CommentListenerHelper.onTextChanged(this, picPath)
            }
        }
        // Replies to a reply use create with explicit arguments, while replies to the main comment
        // use createWithDefaultType.
        proxy = if (subComment != null) {
            CommentDialogController.create(
                mActivity as AppCompatActivity,
                hint,
                Int.MAX_VALUE,
                listener,
                0
            )
        } else {
            CommentDialogController.createWithDefaultType(
                mActivity as AppCompatActivity,
                hint,
                listener,
                0
            )
        }
        proxy!!.show()
    }

    /**
     * Sets the count and picks the filled or empty like icon from mainBean only. It is called once
     * at setup and again after each like tap.
     */
    private fun resetLikeView(tvLike: TextView) {
        tvLike.text = mainBean.numLike.toString()
        if (mainBean.isLike) {
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_liked_small, 0, 0, 0)
        } else {
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_like_small, 0, 0, 0)
        }
    }

    private fun resetCommentCount(tvCommentCount: TextView) {
        tvCommentCount.text = ResUtils.getFormattedString(R.string.reply_num, mainBean.replyNum)
    }

    /**
     * "Copy" is always offered, while "delete" is added only when the item's isDelete flag is set.
     */
    private fun showCommentPopup(
        view: View, item: CommunityCommentBean
    ) {
        val data = mutableListOf<String>()

        data.add(ResUtils.getString(R.string.copy))
        if (item.isDelete) {
            data.add(ResUtils.getString(R.string.delete))
        }


        val topBarLocation = IntArray(2)
        bind.topBar.getLocationInWindow(topBarLocation)
        val bottomLayoutLocation = IntArray(2)
        bind.bottomLayout.getLocationInWindow(bottomLayoutLocation)

        view.setBackgroundResource(R.drawable.background_roundcorners_6dp_gray)
        val proxy = BubblePopup(view.context, view)


        // The popup is kept between the bottom edge of the top bar and the top edge of the bottom
        // layout, both in window coordinates.
        proxy.withTopBound(topBarLocation[1] + bind.topBar.measuredHeight)
            .withBottomBound(bottomLayoutLocation[1])
            .withItems(data)
            .withListener { id, s ->
                onPopupItemClick(view, proxy, item, id, s)
            }
            .withOnDismissListener { clearViewBackground(view) }
            .show()


    }

    /**
     * Actions are matched by their displayed text, not by id, so each case must use the same
     * string resource as showCommentPopup.
     */
    private fun onPopupItemClick(
        view: View,
        proxy: BubblePopup,
        item: CommunityCommentBean,
        id: Int,
        name: String
    ) {

        when (name) {
            ResUtils.getString(R.string.copy) -> {
                // Copies the long-pressed view's text, so that view has to be a TextView.
                ClipboardUtils.setClipboardText((view as TextView).text.toString())
                proxy.dismiss()
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.copySuccess))
            }
            ResUtils.getString(R.string.delete) -> {
                proxy.dismiss()
                // Deleting the main comment goes through the host activity's dialog, which must be
                // a CommunityDetailActivity, and its callback closes this fragment. Deleting a
                // reply goes straight to the view model with the parent bean.
                if (item == mainBean) {
                    val activity: CommunityDetailActivity =
                        activity as CommunityDetailActivity
                    activity.showDeleteCommentDialog(view, commentType, item) {
                        fragmentManager?.popBackStack()
                    }
                } else {
                    viewModel.deleteSubComment(commentType, item, mainBean)
                }
            }
        }
    }

    private fun clearViewBackground(view: View) {
        view.background = ColorDrawable(Color.TRANSPARENT)
    }

    companion object {

        /**
         * The argument keys "commentType" and "bean" must match the keys loadData reads.
         */
        @JvmStatic
        fun newInstance(commentType: Int, commentBean: CommunityCommentBean): CommunityCommentDetailFragment =
            CommunityCommentDetailFragment()
                .apply {
                    arguments = Bundle().apply {
                        putInt("commentType", commentType)
                        putSerializable("bean", commentBean)
                    }
                }
    }

    /**
     * Lists the main comment's images one per row, each full width with rounded corners and a top
     * margin of 8dp.
     */
    class ImageListAdapter : GroupItem<RecyclerViewHolder>() {

        var data: List<ImageStruct>? = null

        override fun getItemCount(): Int {
            // A null data list counts as zero rows.
            return data?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            val view = RoundImageView(parent.context)
            view.setRadius(ResUtils.roundDpToPx(4f))
            val params = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = ResUtils.roundDpToPx(8f)
            view.layoutParams = params
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            view.background = ResUtils.getDrawable(R.drawable.background_roundcorners_4dp_gray)

            return RecyclerViewHolder(view, parent.context)
        }

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            val item = data!![position]
            val width = ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(40f)
            val imgView = holder.itemView as ImageView
            val realW = width
            // Height keeps the image's aspect ratio using integer division. For example, a 1080px
            // short side minus 120px for 40dp gives 960. An 800×600 image then gets 960 * 600 /
            // 800 = 720px.
            val realH = width * item.height / item.width

            imgView.layoutParams.height = realH
            val url =
                ImageLoader.withContext(imgView.context)
                    .load(image3.ImageLoader.buildCropUrl(item.url, realW, realH, true))
                    .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565))

            // low-resolution thumbnail loaded first with higher priority
            url.thumbnail(
                ImageLoader.withContext(imgView.context).load(
                    image3.ImageLoader.buildCropUrl(item.url, realW / 8, realH / 8, true)
                ).priority(Priority.HIGH).apply(
                    RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                )
            ).priority(Priority.LOW)
                .into(imgView)

            imgView.setOnClickListener {
                openImagePreview(this, position, it)
            }
        }

        /**
         * Opens the browser with every image URL of this list, starting at the tapped position.
         * The view's context must be an Activity.
         */
        private fun openImagePreview(
            adapter: ImageListAdapter,
            position: Int,
            it: View
        ) {
            BrowseImageBuilder.fromActivity(it.context as Activity)
                .setUrlList(ArrayList(adapter.data!!.map { it.url }))
                .setFirstPosition(position)
                .show()
        }

    }
}
