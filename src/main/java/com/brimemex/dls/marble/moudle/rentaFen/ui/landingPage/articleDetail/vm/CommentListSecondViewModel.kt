/*
 * Backs a comment list screen for one piece of content. It loads and pages top-level comments and
 * loads second-level replies per comment. It posts text and image comments, deletes comments and
 * replies, and toggles likes and favourites. loadComments or setContentIdAndType must run first,
 * because every request other than the deletes reads the lateinit contentId and contentType. Likes
 * change the shared beans at once and are undone in onError. commentList, socialResult and the
 * per-comment reply LiveData are mutated in place and then reassigned to themselves so observers
 * are notified.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.vm

import android.annotation.SuppressLint
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.loading.LoadingDialogManager
import app.netrx.BaseObserver
import app.share.menu.FontSizeItem
import app.social2.SocialOutStatus
import app.util.BitmapUtils
import util.res2String
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.ErrorHandlingViewModel
import com.brimemex.dls.marble.common.base.SingleEventLiveData
import com.brimemex.dls.marble.event.PublishEvent
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.bean.ImageStruct
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.ArticleCommentRepository
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.greenrobot.eventbus.EventBus
import posting.upload.uploadImage
import social.SocialPresenter

class CommentListSecondViewModel : ErrorHandlingViewModel() {
    /**
     * Set while a first-page or next-page fetch is in flight; only loadMoreComments checks it,
     * returning early so the same cursor is not requested twice.
     */
    var isLoading = false
    /**
     * Lateinit: reading it before loadComments or setContentIdAndType throws, so one of those must
     * come first.
     */
    lateinit var contentId: String
    lateinit var contentType: String
    private val repository = ArticleCommentRepository()
    /**
     * Both page fields are used only on the "video" path; pageIndex is reset to 1 before a first
     * page and advanced after each successful page, e.g. a refresh fetches page 1 and leaves 2 for
     * the next loadMoreComments.
     */
    var pageSize = 20
    var pageIndex = 1

    // 加载状态
    val loadState = MutableLiveData<Int>()

    // 刷新状态
    val refreshState = MutableLiveData<Int>()

    // app 全局字体 状态
    val loadingState = MutableLiveData<Int>()

    /**
     * Counters and flags of the content itself; the like, comment and delete paths change this
     * object in place, and loadFavorState replaces it with the server's copy.
     */
    val socialResult = MutableLiveData<SocialAllResult>()
    /**
     * Top-level comments; appended to or edited in place, then re-set to notify observers.
     */
    val commentList = MutableLiveData<MutableList<CommunityCommentBean>>()
    val commentSuccess = SingleEventLiveData<Boolean>()
    val imageCommentSuccess = SingleEventLiveData<Boolean>()
    val toastMessage = SingleEventLiveData<String>()
    /**
     * 1 while checkFavor is pending, 0 once a result arrives.
     */
    val favorState = MutableLiveData<Int>()

    companion object {
        const val COMMENT_FAIL_CODE = 617
    }

    fun setContentIdAndType(id: String, type: String) {
        contentId = id
        contentType = type
    }

    init {
        // Starts from the current global font level; setLoadingState overwrites it later.
        loadingState.value = FontSizeItem.fontSizeLevel
    }

    fun likePost() {
        // Nothing happens until loadFavorState has delivered the content's SocialAllResult.
        val socialResult = socialResult.value ?: return
        // Flips the like first, so the request sends the new isLike value; onError flips the same
        // object back, e.g. unliking at 5 likes shows 4 and returns to 5 on failure.
        toggleLocalPostLike(socialResult)
        // On success the updated comment and like counts are pushed to SocialPresenter for this
        // content.
        CoroutineCall.request(
            repository.sendLikePost(contentId, contentType, socialResult.isLike)
                .onError {
                    toggleLocalPostLike(socialResult)
                }
        ) { result ->
            SocialPresenter.postStats(
                contentType, contentId, SocialOutStatus(
                    socialResult.numComment, socialResult.numLike
                )
            )
        }
    }

    fun likeComment(commentBean: CommunityCommentBean) {
        // Same optimistic pattern for a top-level comment, re-emitting commentList on each flip.
        toggleLocalCommentLike(commentBean)
        CoroutineCall.request(
            repository.sendLikeComment(
                contentId,
                contentType,
                commentBean.commentId,
                commentBean.isLike
            )
                .onError {
                    toggleLocalCommentLike(commentBean)
                }
        ) { result ->

        }
    }

    fun likeReply(mainCommentId: String, commentBean: CommunityCommentBean) {
        // The !! throws unless a reply list for mainCommentId was already created by
        // getOrCreateReplyList or loadCommentReplies.
        val commentReplies = replyListMap[mainCommentId]!!
        if (commentBean.isLike) {
            commentBean.numLike = commentBean.numLike - 1
        } else {
            commentBean.numLike = commentBean.numLike + 1
        }
        commentBean.isLike = !commentBean.isLike
        // Re-setting the same list notifies reply observers of the in-place change on the bean.
        commentReplies.value = commentReplies.value

        CoroutineCall.request(
            repository.sendLikeComment(
                contentId,
                contentType,
                commentBean.commentId,
                commentBean.isLike
            )
                .onError {
                    // Undoes the optimistic toggle with the same arithmetic.
                    if (commentBean.isLike) {
                        commentBean.numLike = commentBean.numLike - 1
                    } else {
                        commentBean.numLike = commentBean.numLike + 1
                    }
                    commentBean.isLike = !commentBean.isLike
                    commentReplies.value = commentReplies.value
                }
        ) { result ->

        }
    }

    /**
     * The toggle is self-inverse: calling it twice restores both isLike and numLike, which is how
     * onError rolls back.
     */
    fun toggleLocalCommentLike(bean: CommunityCommentBean) {
        if (bean.isLike) {
            bean.numLike = bean.numLike - 1
        } else {
            bean.numLike = bean.numLike + 1
        }
        bean.isLike = !bean.isLike
        notifyCommentListChanged()
    }

    fun toggleLocalPostLike(socialResult: SocialAllResult) {
        if (socialResult.isLike) {
            socialResult.numLike = socialResult.numLike - 1
        } else {
            socialResult.numLike = socialResult.numLike + 1
        }
        socialResult.isLike = !socialResult.isLike
        this.socialResult.value = socialResult
    }

    // 创建或获取评论回复数据流
    private val replyListMap = mutableMapOf<String, MutableLiveData<MutableList<CommunityCommentBean>>>()

    // 加载更多数据
    fun loadMoreComments() {
        // Both branches share the isLoading guard and the last-comment-id cursor; only "video"
        // also pages by number.
        if (contentType == "video") {
            if (isLoading) return
            isLoading = true
            // Cursor is the id of the last comment shown, or null when the list is empty or unset.
            val lastKey = commentList.value?.lastOrNull()?.commentId
            CoroutineCall.request(
                repository.getAllCommentDescList(contentId, contentType, lastKey, pageSize, pageIndex)
                    .bindScope(this)
                    .onError {
                        isLoading = false
                    }
            ) {
                isLoading = false
                // Appends to the current list; if commentList has no value yet, addAll is skipped
                // and the page is not kept.
                commentList.value?.addAll(it.list ?: emptyList())
                commentList.value = commentList.value
                // Advanced only on success, so a failed page is requested again with the same
                // number.
                pageIndex += 1
            }
        } else {
            if (isLoading) return
            isLoading = true
            val lastKey = commentList.value?.lastOrNull()?.commentId
            CoroutineCall.request(
                repository.getCommentList(contentId, contentType, lastKey, pageSize)
                    .bindScope(this)
                    .onError {
                        isLoading = false
                    }
            ) {
                isLoading = false
                commentList.value?.addAll(it.list ?: emptyList())
                commentList.value = commentList.value
            }
        }

    }

    // 刷新数据
    fun refreshComments() {
        if (contentType == "video") {
            // Restarts numbering so the request asks for page 1.
            pageIndex = 1
            CoroutineCall.request(
                repository.getAllCommentDescList(contentId, contentType, null, pageSize, pageIndex)
                    .bindScope(this)
                    .onError {
                        isLoading = false
                    }
            ) {
                isLoading = false
                // Replaces the list instead of appending, and the cursor is null, so the list
                // starts over from the first page.
                commentList.value = (it.list)
                pageIndex += 1
                if (it.list.isNullOrEmpty()) {
                    loadState.value = 2
                } else {
                    loadState.value = 0
                }
            }
            // Marked after the request call; a loadMoreComments call made while this refresh is
            // pending returns early.
            isLoading = true
        } else {
            CoroutineCall.request(
                repository.getCommentList(contentId, contentType, null, pageSize)
                    .bindScope(this)
                    .onError {
                        isLoading = false
                    }
            ) {
                isLoading = false
                // The non-video refresh leaves pageIndex alone and always reports loadState 0,
                // even for an empty list.
                commentList.value = (it.list)
                loadState.value = 0
            }
            isLoading = true
        }
    }

    fun setLoadingState(fontSizeType: Int) {
        loadingState.value = fontSizeType
    }

    fun loadFavorState() {
        // onNext sets 0 and swaps in the fresh socialResult.
        favorState.value = 1
        repository.checkFavor(contentType, contentId)
            .subscribe(object : BaseObserver<SocialAllResult>() {
                override fun onNext(t: SocialAllResult) {
                    favorState.value = 0
                    socialResult.value = t
                }
            })
    }

    fun replyToComment(
        content: String,
        mainCommentId: String,
        commentBean: CommunityCommentBean
    ): Deferred<CommunityCommentBean> {
        // Returns the Deferred for the caller to await; it targets commentBean at its level under
        // mainCommentId, and nothing here adds the reply to any list.
        return CoroutineCall.requestAsync(
            repository.sendCommentComment(
                contentId,
                contentType,
                mainCommentId,
                commentBean.commentId,
                commentBean.level,
                content, ""
            ).bindScope(this)
        )
    }

    fun getOrCreateReplyList(
        commentBean: CommunityCommentBean
    ): MutableLiveData<MutableList<CommunityCommentBean>> {
        // One LiveData per comment id, kept for the ViewModel's lifetime, so repeated calls for
        // the same comment share state.
        var list = replyListMap[commentBean.commentId]
        if (list == null) {
            list = MutableLiveData()
            replyListMap[commentBean.commentId] = list
        }
        return list
    }

    private fun notifyCommentListChanged() {
        commentList.value = commentList.value
    }

    fun loadCommentReplies(
        bean: CommunityCommentBean
    ) {
        val commentReplies = getOrCreateReplyList(bean)
        // Replies page by the id of the last loaded reply; page number 1 and size 20 are fixed, so
        // only the cursor moves.
        val lastKey = commentReplies.value?.lastOrNull()?.commentId
        val commentId = bean.commentId
        CoroutineCall.request(
            repository.getCommentDetail(contentId, contentType, commentId, lastKey, 1, 20)
                .bindScope(this)
                .onError {
                    toastMessage.value = (R.string.networkError.res2String())
                }
        ) {
            // replyNum takes the server total, not the number of replies loaded so far.
            bean.replyNum = it.totalElements
            val list = commentReplies.value
            if (list == null) {
                commentReplies.value = it.list
            } else {
                list.addAll(it.list)
                commentReplies.value = list
            }
            // 更新数据流
            notifyCommentListChanged()
            // bean.reply then refers to the same list the LiveData holds, so a later remove on it
            // also changes what the LiveData emits.
            bean.reply = commentReplies.value
        }
    }

    // 错误码为 617 时优先使用服务端返回的提示
    fun showCommentError(code: Int, msg: String?) {
        // A 617 without a message, and every other code, fall back to the generic string.
        if (code == COMMENT_FAIL_CODE) {
            toastMessage.value = msg ?: R.string.commentFail.res2String()
        } else {
            toastMessage.value = R.string.commentFail.res2String()
        }
    }

    //评论文章
    fun postComment(content: String) {
        CoroutineCall.request(
            repository.sendComment(contentId, contentType, content, "")
                .bindScope(this)
                .onError {
                    // The failure's responseCode and message decide the toast through
                    // showCommentError.
                    showCommentError(it.responseCode, it.message)
                    commentSuccess.value = false
                }
        ) {
            commentSuccess.value = true
            // Bumps the count in place at once; loadFavorState below then replaces socialResult
            // with the server's numbers.
            socialResult.value?.let { it.numComment++ }
            refreshComments()
            loadFavorState()
            //通知评论成功
            EventBus.getDefault().post(PublishEvent.CommentPublish)
        }
    }

    // 初始化加载数据
    fun loadComments(id: String, type: String) {
        // Sets contentId and contentType itself, so no setContentIdAndType call is needed first.
        if (type == "video") {
            contentId = id
            contentType = type
            pageIndex = 1
            // 初始化加载状态
            loadState.value = 1
            CoroutineCall.request(
                repository.getAllCommentDescList(id, type, null, pageSize, pageIndex)
                    .bindScope(this)
                    .onError {
                        isLoading = false
                        // Codes 609, 700 and 742 end in the same state 2 as an empty result; any
                        // other failure sets -1.
                        when (it.responseCode) {
                            609, 700, 742 -> {
                                loadState.value = 2
                            }

                            else -> {
                                loadState.value = -1
                            }
                        }
                    }
            ) {
                isLoading = false
                commentList.value = (it.list)
                pageIndex += 1
                if (it.list.isNullOrEmpty()) {
                    loadState.value = 2
                } else {
                    loadState.value = 0
                }
            }
            isLoading = true
            // Only the video branch loads favor state here.
            loadFavorState()
        } else {
            contentId = id
            contentType = type
            // 初始化加载状态
            loadState.value = 1
            CoroutineCall.request(
                repository.getCommentList(id, type, null, pageSize)
                    .bindScope(this)
                    .onError {
                        isLoading = false
                        when (it.responseCode) {
                            609, 700, 742 -> {
                                loadState.value = 2
                            }

                            else -> {
                                loadState.value = -1
                            }
                        }
                    }
            ) {
                isLoading = false
                commentList.value = (it.list)
                loadState.value = 0
            }
            isLoading = true
        }
    }

    // 上传评论 带图
    fun postCommentWithImage(
        content: String,
        picList: List<PhotoInfo>
    ) {
        // Failures in compression, upload or sending land here; it launches again to call
        // handleError and report false.
        val handler = CoroutineExceptionHandler { coroutineContext, throwable ->
            this.launch {
                handleError(throwable)
                imageCommentSuccess.value = false
            }
        }
        // Runs on IO because each image is compressed and uploaded, and the comment sent with
        // execute(), inside this coroutine.
        launch(Dispatchers.IO + handler) {
            val imageStructs = ArrayList<ImageStruct>(picList.size)
            val thumbCompressList = picList
            val structs = ArrayList<ImageStruct>()
            for (i in thumbCompressList.indices) {
                // yield lets cancellation stop the loop between images.
                yield()
                val builder = ImageStruct()
                // Images are handled one at a time in picList order, so the urls keep the picked
                // order; any failure aborts the whole post with nothing sent.
                val imageCompressResult = BitmapUtils.compressUriToResult(
                    Uri.parse(picList[i].contentUri)
                )
                builder.height = imageCompressResult.height
                builder.width = imageCompressResult.width
                builder.url = uploadImage(imageCompressResult.byteArray)
                structs.add(builder)
            }
            imageStructs.addAll(structs)
            repository.sendComment(contentId, contentType, content, "", imageStructs).execute()
            // LiveData setValue must run on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                imageCommentSuccess.value = true
                socialResult.value?.let { it.numComment++ }
                refreshComments()
            }
        }
    }

    // 删除一级评论下的二级评论
    // bean:二级评论的实体
    // mainBean:一及评论的实体，用于修改评论回复数
    fun deleteReply(
        index: Int,
        bean: CommunityCommentBean,
        mainBean: CommunityCommentBean
    ) {
        CoroutineCall.request(
            repository.deleteComment(bean.commentId),
            failure = {
                AHToastUtils.showPlainToast(it.message.toString())
            }
        ) {
            // When loadCommentReplies set mainBean.reply, it is the reply LiveData's own list, so
            // this removal is what the re-emit below shows.
            mainBean.reply.remove(bean)
            // Both the reply count and the content's comment count drop by one.
            mainBean.replyNum = mainBean.replyNum - 1
            socialResult.value?.let {
                it.numComment = it.numComment - 1
            }
            getOrCreateReplyList(mainBean).value = getOrCreateReplyList(mainBean).value
            commentList.value = commentList.value
            AHToastUtils.showPlainToast(R.string.deleteSucceed.res2String())
        }
    }

    fun deleteComment(bean: CommunityCommentBean) {
        CoroutineCall.request(
            repository.deleteComment(bean.commentId),
            failure = {
                AHToastUtils.showPlainToast(it.message.toString())
            }
        ) {
            // Removes by equality, then re-sets the list to notify observers.
            commentList.value?.remove(bean)
            commentList.value = commentList.value
            AHToastUtils.showPlainToast(R.string.deleteSucceed.res2String())
            socialResult.value?.let {
                it.numComment = it.numComment - 1
            }
        }
    }

    /**
     * CheckResult is suppressed because the subscription's Disposable is not kept.
     */
    @SuppressLint("CheckResult")
    fun toggleFavor() {
        val socialResult = socialResult.value ?: return
        LoadingDialogManager.show()
        // Sends the inverse of the current flag; success re-reads favor state from the server
        // rather than flipping it locally.
        repository.favor(contentType, contentId, !socialResult.isFavor)
            .subscribe({
                LoadingDialogManager.close()
                loadFavorState()
            }, {
                // The loading dialog is closed on both the success and error paths.
                LoadingDialogManager.close()
                AHToastUtils.showPlainToast("收藏帖子失败")
                it.printStackTrace()
            })
    }
}
