/*
 * Shows a paged list of comments for one item, picked out by the id and type intent extras, and
 * lets the user like, reply to, copy, delete and post comments. initDatas reads the extras,
 * creates the view model keyed by id and starts the first load. initViews then wires the refresh
 * layout, a PostCommentAdapter inside a ConcatAdapter2, and observers that turn view-model
 * emissions into list, state, toast and dialog changes. Tapping a row opens CommentDetailFragment
 * in R.id.container. Picking images goes through a permission request, then onActivityResult, then
 * CommentEditFragment. vm is lateinit and only set in initDatas, so reading it before then throws.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentListBinding2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.permission.getReadImagesPermission
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.event.PublishEvent
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.vm.CommentListSecondViewModel
import com.brimemex.dls.marble.moudle.webview.ui.CountHolder
import comment.dialog.CommentDialogController
import app.community3.PostCommentAdapter
import app.core.UserSession
import dialog.CancelDialog
import dialog.DialogController
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import app.loading.LoadingDialogManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.popup3.BubblePopup
import app.util.ClipboardUtils
import app.util.ResUtils
import kotlin.jvm.JvmStatic

class CommentListSecondActivity : BaseViewBindActivity<CommentListBinding2>() {
    /**
     * Item key from the intent; it also serves as the ViewModelProvider key and as the first
     * argument to CommentEditFragment.
     */
    private lateinit var id: String

    private lateinit var type: String

    /**
     * One-shot flag: when true, the first comment list emission opens the input dialog and clears
     * the flag.
     */
    private var showEdit = false

    /**
     * Not used here except to be handed to CommentDetailFragment when a row is tapped.
     */
    private var allNow = false

    /**
     * Stays 0 when the extra is absent and is passed to both CommentDialogController instances.
     */
    private var commentType = 0

    lateinit var vm: CommentListSecondViewModel

    lateinit var groupAdapter: ConcatAdapter2

    /**
     * Null until initViews creates the top-level dialog; the safe calls cover showEdit and
     * onActivityResult running before that.
     */
    private var commentInputDialog: CommentDialogController? = null

    private val photoRequestCode = 1

    /** 打开文章评论edit*/
    private var draftComment: String = ""
    /**
     * Reloads with the id and type read in initDatas, so it depends on that method having run.
     */
    override fun reloadData() {
        vm.loadComments(id, type)
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // Both extras use !! and throw if missing; actionStart and actionStartForResult always put
        // them.
        id = intent.getStringExtra(KEY_ID)!!
        type = intent.getStringExtra(KEY_TYPE)!!
        showEdit = intent.getBooleanExtra(KEY_SHOW_EDIT, false)
        allNow = intent.getBooleanExtra(KEY_ALL_NOW, false)
        commentType = intent.getIntExtra(KEY_COMMENT_TYPE, commentType)
        // Keying by id gives each item its own view model instance inside this activity's store.
        vm = ViewModelProvider(this).get(id, CommentListSecondViewModel::class.java)
        vm.loadComments(id, type)
    }

    override fun initViews(savedInstanceState: Bundle?) {


        groupAdapter = ConcatAdapter2()

        bind.rvCommentList.also {
            // With no item animator, the diff updates below appear without change animations.
            it.itemAnimator = null
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = groupAdapter
        }
        // Both callbacks only ask the view model; the spinners are stopped in the commentList
        // observer.
        bind.srlCommentList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                vm.refreshComments()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
              vm.loadMoreComments()
            }
        })
        val userCommentListAdapter =  PostCommentAdapter().also { adapter ->
            adapter.touchListener = { position, busyBean ->
                if (supportFragmentManager.findFragmentById(R.id.container) == null) {
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.bottom_in, 0, 0, R.anim.bottom_out)
                        .replace(R.id.container, CommentDetailFragment.newInstance(position, busyBean, allNow))
                        .addToBackStack(null)
                        .commit()
                }
            }
            // Likes need a session; without one the transparent auth screen opens instead.
            adapter.likeClickListener = { bean ->
                if (!UserSession.getInstance().isLoggedIn()) {
                    AuthActivity.startAuthTransparent(context)
                } else {
                    vm.likeComment(bean)
                }
            }
            // Returning false leaves the long press unhandled, which happens for replies whose
            // isDelete is false. Otherwise top-level comments get "copy", and any comment with
            // isDelete set gets "delete". For example, a reply with isDelete true shows only
            // delete, and a top-level comment with it false shows only copy.
            adapter.longClickListener = longClick@{ isReply, buttonView, position, bean ->
                if (isReply && !bean.isDelete) return@longClick false

                val actions = arrayListOf<String>()
                if (!isReply) actions.add(ResUtils.getString(R.string.copy))
                if (bean.isDelete) actions.add(ResUtils.getString(R.string.delete))

                // The bubble is kept between the bottom edge of the top bar and the top of
                // ctlBottom, both in window coordinates. For example, a top bar at y=72 with
                // height 128 gives a top bound of 200.
                val topListPos = IntArray(2)
                topbar.getLocationInWindow(topListPos)

                val bottomListPos = IntArray(2)
                bind.ctlBottom.getLocationInWindow(bottomListPos)
                // Highlights the pressed text while the bubble is open; the dismiss listener puts
                // back a transparent background.
                buttonView.setBackgroundResource(R.drawable.background_roundcorners_6dp_gray)

                val popup = BubblePopup(buttonView.context, buttonView)
                popup.withTopBound(topListPos[1] + topbar.measuredHeight)
                    .withBottomBound(bottomListPos[1])
                    .withItems(actions)
                    .withListener { i, item ->
                        when (item) {
                            // Menu entries are matched by their displayed text, so the labels must
                            // come from the same string resources used when building actions.
                            ResUtils.getString(R.string.copy) -> {
                                // Copies the visible text of the pressed view, which must be a
                                // TextView or the cast throws.
                                ClipboardUtils.setClipboardText((buttonView as TextView).text.toString())
                                popup.dismiss()
                                AHToastUtils.showPlainToast(ResUtils.getString(R.string.copySuccess))
                            }
                            ResUtils.getString(R.string.delete) -> {
                                popup.dismiss()
                                delComment(buttonView, bean)
                            }
                        }
                    }
                    .withOnDismissListener {
                        buttonView.background = ColorDrawable(Color.TRANSPARENT)
                    }
                    .showAt(if (isReply) 1623907694 else 0)
                // Consumes the long press so no click follows it.
                true
            }
            // Tapping a comment body opens a reply dialog for that comment, again only for a
            // logged-in user.
            adapter.contentClickListener = {
                if (!UserSession.getInstance().isLoggedIn()) {
                    AuthActivity.startAuthTransparent(context)
                } else {
                    showReplyCommentDialog(it)
                }
            }
        }
        // Items match by commentId, but areContentsTheSame is always false, so every matched item
        // is rebound on each apply; the result list becomes the adapter's data.
        userCommentListAdapter.initDiffer(emptyList<CommunityCommentBean>())
            .areItemsTheSame { a, b -> a.commentId == b.commentId }
            .areContentsTheSame { _, _ -> false }
            .onResult{ a, resultList ->
                a.data = resultList
            }

        // Empty-state row, full width with a 10dp top margin, shown in place of the list when no
        // comments exist.
        val emptyView = EmptyView(context).also {
            it.setEmptyViewHead(0)
            it.setEmptyTip(ResUtils.getString(R.string.index_comment_empty))
            it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    topMargin = ResUtils.roundDpToPx(10f)
                }
        }
        val emptyViewAdapter = SingleViewAdapter(emptyView)

        // The list adapter starts as the last and only child; the observer below swaps it with the
        // empty view.
        groupAdapter.addAdapter(userCommentListAdapter)

        // Closes any loading dialog opened by a commit, then swaps the last child. An empty or
        // null list replaces the comment adapter with the empty view, and a later non-empty list
        // swaps it back; a repeated empty list changes nothing.
        vm.commentList.observeInLifecycle(this){
            LoadingDialogManager.close()
            val lastAdapter = groupAdapter.getAdapterAt(groupAdapter.adapterCount-1)
            if (!it.isNullOrEmpty()){
                //如果最后一个adapter是空页面，则切回评论列表
                if (lastAdapter == emptyViewAdapter){
                    groupAdapter.removeAdapterAt(groupAdapter.adapterCount-1)
                    groupAdapter.addAdapter(userCommentListAdapter)
                }
            }else{
                //如果最后一个adapter不是空页面，则切为空页面
                if (lastAdapter == userCommentListAdapter){
                    groupAdapter.removeAdapterAt(groupAdapter.adapterCount-1)
                    groupAdapter.addAdapter(emptyViewAdapter)
                }
            }
            // The list is applied even when empty, so old rows are cleared; a null value throws at
            // the !!.
            userCommentListAdapter.applyDifferSync(ArrayList(it!!))
            // Both spinners are stopped whichever one started the load.
            bind.srlCommentList.finishRefresh()
            bind.srlCommentList.finishLoadMore()

            if (showEdit) {
                showEdit = false
                commentInputDialog?.show()
            }
        }

        // Maps numeric states: 1 loading, 2 empty, -1 error, 0 content; any other value is
        // ignored.
        vm.loadState.observeInLifecycle(this){
            when(it){
                1 ->{
                    showLoading()
                }
                2 -> {
                    showEmpty()
                }
                -1 -> {
                    showError()
                }
                0 ->{
                    showContent()
                }
            }
        }
        vm.toastMessage.observeInLifecycle(this){
            AHToastUtils.showPlainToast(it!!)
        }
        // Any emission rebinds the comment rows through refresh(), whatever the value.
        vm.loadingState.observeInLifecycle(this){
            userCommentListAdapter.refresh()
        }
        // Top-level comment dialog. A non-blank draft switches the bottom field's hint to the
        // draft hint, and a blank one restores the plain comment hint.
        val commentEditDialog = CommentDialogController.create(this, ResUtils.getString(R.string.comment), Integer.MAX_VALUE, object : CommentDialogController.CommentListener{
            override fun onTextChanged(content: CharSequence?) {
                if (!content.isNullOrBlank()){
                    bind.etComment.setHint(R.string.comment_has_draft)
                }else{
                    bind.etComment.setHint(R.string.comment)
                }
            }

            /** 输入框选择照片*/
            override fun onChooseImage(content: CharSequence?) {
                // The draft text is kept so onActivityResult can pass it to CommentEditFragment
                // together with the photos; up to 9 images can be picked.
                draftComment = content?.toString() ?: ""
                chooseImage(9)
            }

            override fun onCommit(comment: CharSequence?) {
                // The loading dialog opened here is closed by the commentSuccess or commentList
                // observers.
                vm.postComment(comment.toString())
                LoadingDialogManager.show()
            }

            override fun onDismiss(comment: CharSequence?) {

            }
        }, commentType)
        // Kept in the field so the showEdit path and onActivityResult can reach the same dialog.
        commentInputDialog = commentEditDialog
        bind.etComment.setOnClickListener {
            if (!UserSession.getInstance().isLoggedIn()) {
                AuthActivity.startAuthTransparent(context)
            } else {
                commentEditDialog!!.show()
            }
        }

        // The loading dialog always closes; only a true result clears and dismisses the input, so
        // after a failure the text stays for another try.
        vm.commentSuccess.observeInLifecycle(this) {
            LoadingDialogManager.close()
            if (it == true) {
                commentEditDialog.setText("")
                commentEditDialog.dismiss()
            }
        }

    }

    /**
     * Asks for confirmation before deleting; comments with replies get a custom layout dialog,
     * others a generic two-button one. In both, function runs only after confirm, right after
     * vm.deleteComment returns.
     */
    fun delComment(view: View, bean: CommunityCommentBean, function: (() -> Unit)? = null) {
        // A null reply list counts the same as an empty one.
        val hasReply = bean.reply?.let { it.isNotEmpty() } ?: false

        if (hasReply) {
            val inflater = LayoutInflater.from(this)
            val root = window.decorView as ViewGroup
            // The decor view is given only so layout params resolve; attachToRoot is false, and
            // CancelDialog shows the view.
            val itemView = inflater.inflate(R.layout.dialog_del_comment_layout, root, false)

            val dialog = CancelDialog(this, R.style.Theme_DLS_DialogCancleable, itemView)
            dialog.show()

            val txtCancel = itemView.findViewById<View>(R.id.txt_cancel)
            txtCancel.setOnClickListener { _ -> dialog.dismiss() }

            val txtConfirm = itemView.findViewById<View>(R.id.txt_confirm)
            txtConfirm.setOnClickListener { _ ->
                dialog.dismiss()
                vm.deleteComment(bean)
                function?.invoke()
            }

        } else {
            val controller = DialogController()
            // Colours are ARGB ints: dark grey for cancel, red-orange for delete.
            controller.showCancelable(
                view.context,
                ResUtils.getString(R.string.deleteCommentConfirm),
                ResUtils.getString(R.string.cancel),
                0xFF333333.toInt(),
                ResUtils.getString(R.string.delete),
                0xFFFF7963.toInt(),
                object : DialogController.ConfirmListener {
                    override fun onLeftClick() {
                        controller.dismiss()
                    }

                    override fun onRightClick() {
                        controller.dismiss()
                        vm.deleteComment(bean)
                        function?.invoke()
                    }

                }
            )
        }
    }

    /**
     * Builds a new reply dialog on each call. The variable is declared before create so the
     * onCommit closure can dismiss the dialog it belongs to.
     */
    private fun showReplyCommentDialog(bean: CommunityCommentBean) {
        var commentEditDialog: CommentDialogController? = null
        commentEditDialog = CommentDialogController.create(this,
            ResUtils.getFormattedString(R.string.reply_to, bean.username), Integer.MAX_VALUE, object: CommentDialogController.CommentListener{
                override fun onTextChanged(content: CharSequence?) {

                }

                override fun onChooseImage(content: CharSequence?) {
                }

                override fun onCommit(comment: CharSequence?) {
                    LoadingDialogManager.show()
                    // The value from replyToComment is awaited in a coroutine started on the
                    // activity. On success the dialog closes, a CommentPublish event is posted and
                    // the replies of bean are reloaded. On an exception the error goes to
                    // vm.handleError and the dialog stays open, and the loading dialog closes
                    // either way.
                    vm.replyToComment(comment.toString(), bean.commentId, bean).run {
                        this@CommentListSecondActivity.launch {
                            try {
                                this@run.await()
                                commentEditDialog!!.dismiss()
                                EventBus.getDefault().post(PublishEvent.CommentPublish)
                                vm.loadCommentReplies(bean)
                            } catch (exception: Exception) {
                                vm.handleError(exception)
                            }
                            LoadingDialogManager.close()
                        }
                    }
                }

                override fun onDismiss(comment: CharSequence?) {
                }
            }, commentType)

        commentEditDialog!!.show()
    }

    /** 选择多张图片*/
    private fun chooseImage(selectCount: Int){
        requestPermission({
            // A null result calls this method again with the same count, and an empty list opens
            // the picker. Otherwise settings open only when the first entry is marked never-ask;
            // any other denial does nothing.
            if (it == null){
                chooseImage(selectCount)
            }else if (it.isEmpty()){
                PickImageHelper.pickMultipleImages(this,selectCount,photoRequestCode)
            }else{
                if (it[0].isNeverAsk){
                    startToSettings()
                }
            }
        },getReadImagesPermission())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with a "photo_list" extra is handled; an empty photo list changes
        // nothing.
        if (requestCode == photoRequestCode&&data != null && data.hasExtra("photo_list")){
            @Suppress("UNCHECKED_CAST")
            val photoList = data.getSerializableExtra("photo_list") as ArrayList<PhotoInfo>
            if (photoList.isNotEmpty()){
                // The edit fragment takes over the draft and photos, so the input dialog is
                // cleared and closed.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.bottom_in, 0, 0, R.anim.bottom_out)
                    .replace(R.id.container, CommentEditFragment.newInstance(id,draftComment, photoList))
                    .addToBackStack(null)
                    .commit()
                commentInputDialog?.setText("")
                commentInputDialog?.dismiss()
            }
        }

    }

    /**
     * Extra keys shared by the two starters and initDatas.
     */
    companion object {
        private const val KEY_ID = "id"

        private const val KEY_TYPE = "type"

        private const val KEY_SHOW_EDIT = "showEdit"

        private const val KEY_ALL_NOW = "allNow"

        private const val KEY_COMMENT_TYPE = "commentType"

        @JvmStatic
        fun actionStart(starter: ActivityContext, id: String, type: String, allNow:Boolean = false, showEdit:Boolean = false,commentType: Int) {
            val intent = Intent(starter.context, CommentListSecondActivity::class.java).apply {
                putExtra(KEY_ID, id)
                putExtra(KEY_TYPE, type)
                putExtra(KEY_ALL_NOW, allNow)
                putExtra(KEY_SHOW_EDIT, showEdit)
                putExtra(KEY_COMMENT_TYPE, commentType)
            }
            starter.startActivity(intent)
        }


        @JvmStatic
        fun actionStartForResult(starter: ActivityContext, requestCode: Int, id: String, type: String, commentType: Int) {
            val intent = Intent(starter.context, CommentListSecondActivity::class.java).apply {
                putExtra(KEY_ID, id)
                putExtra(KEY_TYPE, type)
                putExtra(KEY_COMMENT_TYPE, commentType)
            }
            starter.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Runs on the main thread for each CountHolder event and forwards its value to the view model,
     * which the loadingState observer turns into a list refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun textSizeChangeEvent(e: CountHolder) {
        vm.setLoadingState(e.value)
    }

    override fun getTopbarID(): Int = R.id.topbar_commentList


    /**
     * Returns true so this activity takes part in EventBus and can receive textSizeChangeEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }
}
