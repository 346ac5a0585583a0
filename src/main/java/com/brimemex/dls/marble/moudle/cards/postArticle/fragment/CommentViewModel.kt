/*
 * Backs a post's comment list: setupSource fixes the post id, type and default sort, then
 * loadComments and loadMore fetch pages from SocialInteractor and publish them through LiveData
 * for the view. Paging follows a cursor, lastCommentId, taken from the last comment loaded.
 * Sending a comment, a reply or an image comment ends in onCommentSent or an in-place update,
 * which re-emits the list and updates any post LiveData registered through observePost in
 * postLiveDataMap. setupSource must run first, since id, type and a non-null sortType are needed
 * by every request.
 */
package com.brimemex.dls.marble.moudle.cards.postArticle.fragment

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.ErrorHandlingViewModel
import com.brimemex.dls.marble.common.base.SingleEventLiveData
import com.brimemex.dls.marble.event.PublishEvent
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.bean.ImageStruct
import com.brimemex.dls.marble.moudle.community.circle.bean.CommentToggle
import com.brimemex.dls.marble.moudle.community.circle.bean.CommentLayoutBean
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleCommentEditImageActivity
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import app.util.BitmapUtils
import app.util.PrefsUtils
import app.util.ResUtils
import app.social.SocialInteractor
import app.loading.LoadingDialogManager
import app.psychology.PushReminder
import activity.ActivityTracker
import community.post.CommunityBlockPresenter
import posting.upload.uploadImage
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.greenrobot.eventbus.EventBus

/**
 * 文章详情页 - 评论列表
 */
class CommentViewModel : ErrorHandlingViewModel() {

    /**
     * Both are lateinit and are set only in setupSource, so calling loadComments, loadMore,
     * sendReply or toggleLike earlier throws UninitializedPropertyAccessException.
     */
    lateinit var type: String
    lateinit var id: String
    /**
     * Held weakly so the view model does not keep the lifecycle owner reachable after it is gone.
     */
    var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    var repository = SocialInteractor()
    var compositeDisposable = CommunityBlockPresenter()
    val pageSize: Int = 20
    /**
     * Counted up after each non-empty page, but the requests themselves page by lastCommentId, not
     * by this number.
     */
    var page = 1
    var sortType = MutableLiveData<String>()
    val pageStatus = MutableLiveData<Int>()
    /**
     * loadComments replaces this with the response list, while loadMore appends to it;
     * commentsLiveData is then pointed at the same list.
     */
    var comments = mutableListOf<CommunityCommentBean>()
    var commentsLiveData = MutableLiveData<List<CommunityCommentBean?>?>()
    val loadMoreFlag = MutableLiveData<Boolean?>()
    var replyTarget = MutableLiveData<CommentToggle?>()
    var closeEvent = SingleEventLiveData<Boolean>()
    var commentText = SingleEventLiveData<CharSequence>()
    /**
     * Keys have the form "type:id", so a post of type "article" with id "42" is stored under
     * "article:42"; observePost, onCommentSent and removePostObserver must all build the key the
     * same way.
     */
    val postLiveDataMap = HashMap<String, MutableLiveData<PostArticleBean>>()
    /**
     * Paging cursor: null asks for the first page, otherwise it holds the commentId of the last
     * comment already loaded.
     */
    var lastCommentId: String? = null


    companion object {
        const val SORT_USER_AND_GOOD_FIRST = "USER_AND_GOOD_COMMENT_FIRST"
        const val SORT_USER_AND_REPLY_TIME = "USER_AND_REPLY_TIME_COMMENT"
        const val SORT_FIVE_HOT_FIRST = "FIVE_HOT_COMMENT_FIRST"

        // 帖子屏蔽状态的 SP 文件名
        const val CANCEL_BLOCK_FILE_KEY = "SP_CANCEL_BLOCK_FILE"

        // 帖子屏蔽状态的 SP 文件的 key
        const val CANCEL_BLOCK_NAME_KEY = "SP_CANCEL_BLOCK_NAME"
    }

    fun attachLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        lifecycleOwnerRef = WeakReference(lifecycleOwner)
    }

    fun blockPost(postId: String, doOnSuccess: () -> Unit) {
        compositeDisposable.removePostToBlock(postId).async {
            doOnSuccess()
        }
    }

    fun requestClose() {
        closeEvent.value = true
    }

    fun clearReplyState() {
        replyTarget.value = null
        closeEvent.value = null
    }

    fun sendComment(comment: CharSequence, id: String, type: String) {
        repository
            .sendComment(comment.toString(), id, type).setOnException {
                showCommentError(it.responseCode, it.message)
            }.async {
                onCommentSent(type, id, it)
            }
    }

    /**
     * Always restarts from the first page by clearing the cursor; callers pass false after sending
     * so pageStatus is not set to 1 again before the reload.
     */
    internal fun loadComments(isFirstLoad: Boolean = true) {
        page = 1
        lastCommentId = null
        if (isFirstLoad) {
            pageStatus.value = 1
        }
        // sortType.value!! throws if setupSource or onCommentSent has not given it a value.
        repository
            .postCommentsList(sortType.value!!, id, type, pageSize, lastCommentId)
            .async(onError = {
                pageStatus.value = -1
            }) {
                // pageStatus ends as 0 when comments arrive, 2 when the list is null or empty, and
                // -1 on a failed request.
                if (!it.list.isNullOrEmpty()) {
                    page++
                    comments = it.list as MutableList<CommunityCommentBean>
                    commentsLiveData.value = comments
                    pageStatus.value = 0
                    lastCommentId = comments.last().commentId
                } else {
                    pageStatus.value = 2
                }
            }
    }

    /**
     * The loading dialog is closed on both the failure and the success path, so every show has a
     * matching close.
     */
    fun sendReply(comment: CharSequence, it: CommunityCommentBean) {
        LoadingDialogManager.show()
        repository.sendCommentComment(
            id, type,
            it.commentId, it.commentId, it.level, comment.toString()
        ).setScope(this).setOnException { e ->
            showCommentError(e.responseCode, e.message)
            LoadingDialogManager.close()
        }.async { reply ->
            LoadingDialogManager.close()
            EventBus.getDefault().post(PublishEvent.CommentPublish)
            it.replyNum = it.replyNum + 1
            // When the comment already has replies, commentList is replaced by a single summary
            // entry for the new reply that carries the updated replyNum; otherwise a new reply
            // list is created holding just the reply.
            if (!it.reply.isNullOrEmpty()) {
                it.commentList = ArrayList()
                it.commentList.add(
                    CommentLayoutBean(
                        false,
                        it.isOwner,
                        reply.username,
                        reply.userId,
                        reply.content,
                        it.replyNum,
                        null
                    )
                )
            } else {
                it.reply = ArrayList()
                it.reply.add(reply)
            }
            // The bean was changed in place, so the same value is assigned again only to make
            // observers redraw.
            commentsLiveData.value = commentsLiveData.value
        }
    }

    fun commentPostWithImage(content: String, picList: List<PhotoInfo>) {
        // Failures are passed to handleError from a fresh launch on the view model.
        val handler = CoroutineExceptionHandler { _, throwable ->
            launch {
                handleError(throwable)
            }
        }
        launch(Dispatchers.IO + handler) {
            val images = mutableListOf<ImageStruct>()
            picList.forEach {
                // Lets cancellation stop the upload loop between pictures.
                yield()
                // Each picture is compressed from its content Uri, its bytes are uploaded, and the
                // returned URL is stored together with the compressed width and height.
                val item = BitmapUtils.compressUriToResult(Uri.parse(it.contentUri))
                val result = item.byteArray.uploadImage()
                val imageStruct = ImageStruct()
                imageStruct.height = item.height
                imageStruct.width = item.width
                imageStruct.url = result
                images.add(imageStruct)
            }
            // execute runs the request inside this IO coroutine, and only after every image has
            // been uploaded.
            val result =
                repository.sendComment(content, id, type, images).execute()
            // Dialog, activity and LiveData work is moved back to the main thread.
            withContext(Dispatchers.Main) {
                LoadingDialogManager.close()
                ActivityTracker.getInstance().finishActivity(CircleCommentEditImageActivity::class.java)
                onCommentSent(type, id, result)
            }
        }
    }

    fun updateReplyTarget(expanded: Boolean, bean: CommunityCommentBean?) {
        replyTarget.value = CommentToggle(expanded, bean)
    }

    private fun onCommentSent(type: String, postId: String, result: CommunityCommentBean) {
        EventBus.getDefault().post(PublishEvent.CommentPublish)
        if (!PushReminder().shouldRemind()) {
            AHToastUtils.showFormattedResToast(R.string.commentSucceed)
        }
        val postLiveData = postLiveDataMap["$type:$postId"]
        postLiveData?.run {
            // observePost always stores a LiveData with a value, so this is non-null unless that
            // value is later set to null.
            val postArticleBean = this.value!!
            // The first comment is kept as commentBean; later ones go to the front of commentList,
            // built with the count from before the increment, so with commentNum 3 the entry gets
            // 3 and the post then shows 4.
            if (postArticleBean.commentBean == null) {
                postArticleBean.commentBean = result
            } else {
                val commentList = postArticleBean.commentList ?: mutableListOf<CommentLayoutBean?>().also {
                    postArticleBean.commentList = it
                }

                commentList.add(
                    0, CommentLayoutBean(
                        result.imageList.isNullOrEmpty().not(),
                        result.isOwner,
                        result.username,
                        result.userId,
                        result.content,
                        postArticleBean.commentNum,
                        null
                    )
                )
            }
            postArticleBean.commentNum++
            this.value = postArticleBean
        }
        // Switches to reply-time order and reloads without the loading state, so the new comment
        // shows in the refreshed list.
        sortType.value = SORT_USER_AND_REPLY_TIME
        loadComments(false)
    }

    fun showCommentError(responseCode: Int, exceptionMsg: String?) {
        // For code 617 the server's message is shown when present, with the generic failure text
        // as the fallback; every other code shows only the generic text.
        if (responseCode == 617) {
            AHToastUtils.showPlainToast(exceptionMsg ?: ResUtils.getString(R.string.commentFail))
        } else {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.commentFail))
        }
    }


    fun feedBook(id: String, type: String, value: Int) {
        repository.postFeedBook(id, type, value)
            .async(onError = {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.feedBookFail))
            }) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.feedBookSuccess))
            }
    }


    fun setupSource(mainId: String, type: String) {
        id = mainId
        this.type = type
        lastCommentId = null
        // Resets sort, list and status LiveData so a reused view model starts clean for the new
        // post.
        sortType.value = SORT_USER_AND_GOOD_FIRST
        comments.clear()
        commentsLiveData.value = null
        loadMoreFlag.value = null
        pageStatus.value = null
    }

    fun isBlockCancelled():Boolean {
        // Read from a separate preferences file, defaulting to false when nothing has been stored.
        return PrefsUtils.getBoolean(CANCEL_BLOCK_FILE_KEY, CANCEL_BLOCK_NAME_KEY, false)
    }

    fun isGoodCommentFirst(): Boolean {
        return this.sortType.value == SORT_USER_AND_GOOD_FIRST
    }

    fun setCancelBlock(cancel: Boolean) {
        PrefsUtils.putBoolean(CANCEL_BLOCK_FILE_KEY, CANCEL_BLOCK_NAME_KEY, cancel)
    }

    /**
     * Optimistic update: with isLike false and numLike 5 the bean becomes true and 6 before the
     * request; on failure isLike is true, so the count drops back to 5 and the flag flips back to
     * false.
     */
    fun toggleLike(commentBean: CommunityCommentBean) {
        if (commentBean.isLike) {
            commentBean.numLike--
        } else {
            commentBean.numLike++
        }
        commentBean.isLike = !commentBean.isLike
        commentsLiveData.value = commentsLiveData.value
        repository.likeComment(id, this.type, commentBean)
            .setOnException {
                // roll back the optimistic like state
                if (commentBean.isLike) {
                    commentBean.numLike--
                } else {
                    commentBean.numLike++
                }
                commentBean.isLike = !commentBean.isLike
                commentsLiveData.value = commentsLiveData.value
            }
            .async {
            }

    }

    /**
     * Continues from lastCommentId using the current sort; loadMoreFlag is set to true on both
     * success and failure so the view can end its loading-more state.
     */
    fun loadMore() {
        repository
            .postCommentsList(sortType.value!!, id, type, pageSize, lastCommentId)
            .async(onError = {
                loadMoreFlag.value = true
            }) {
                page++
                comments.addAll(it.list as MutableList<CommunityCommentBean>)
                commentsLiveData.value = comments
                loadMoreFlag.value = true
                lastCommentId = comments.last().commentId
            }
    }

    fun refreshComments() {
        commentsLiveData.value = commentsLiveData.value
    }

    /**
     * Any LiveData already stored for this post loses the owner's observers and is replaced by a
     * new one seeded with bean, so only the latest bean is tracked per key.
     */
    internal fun observePost(bean: PostArticleBean, owner: LifecycleOwner,
                            observer: Observer<PostArticleBean>
    ) {
        val postArticleBeanMutableLiveData =
            postLiveDataMap["${bean.type}:${bean.id}"]
        postArticleBeanMutableLiveData?.removeObservers(owner)
        val liveData = MutableLiveData<PostArticleBean>()
        liveData.value = bean
        postLiveDataMap["${bean.type}:${bean.id}"] = liveData
        liveData.observe(owner, observer)
    }

    fun updateCommentText(comment: CharSequence) {
        commentText.value = comment
    }

    /**
     * Removes the owner's observers and drops the entry; nothing happens if no LiveData is
     * registered for the post.
     */
    fun removePostObserver(bean: PostArticleBean, owner: LifecycleOwner) {
        postLiveDataMap["${bean.type}:${bean.id}"]?.let {
            it.removeObservers(owner)
            postLiveDataMap.remove("${bean.type}:${bean.id}")
        }
    }
}
