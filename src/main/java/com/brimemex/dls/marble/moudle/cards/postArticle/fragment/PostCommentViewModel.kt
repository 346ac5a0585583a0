/*
 * Loads and pages the replies under one comment through SocialInteractor, toggles likes
 * optimistically and posts child replies. init must run first, because mainId, type and commentId
 * are lateinit and every request reads them. getFirstComments resets paging and replaces the list,
 * while getNextComments appends to it. Both advance page and lastCommentId from the last loaded
 * item. Likes and replies change beans in place, then re-assign the same LiveData value so
 * observers fire.
 */
package com.brimemex.dls.marble.moudle.cards.postArticle.fragment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.loading.LoadingDialogManager
import app.social.SocialInteractor
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.subscribe
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.event.PublishEvent
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import org.greenrobot.eventbus.EventBus

@StabilityInferred(parameters = 0)
class PostCommentViewModel : BaseViewModel() {
    lateinit var mainId: String
    lateinit var type: String
    lateinit var commentId: String
    var repository = SocialInteractor()
    val pageSize = 20
    /**
     * Cursor sent with page, taken from the last loaded item's commentId; null for a first-page
     * request.
     */
    var lastCommentId: String? = null
    /**
     * Next page to request; it is 2 after a successful non-empty first load.
     */
    var page = 1
    val pageStatus = MutableLiveData<Int>()

    var commentsLiveData = MutableLiveData<MutableList<CommunityCommentBean>>()
    var comments = mutableListOf<CommunityCommentBean>()
    val loading = MutableLiveData<Boolean>()
    val endReached = MutableLiveData<Boolean>()
    var selectedComment = MutableLiveData<CommunityCommentBean>()

    fun init(mainId: String, type: String, commentId: String) {
        this.mainId = mainId
        this.type = type
        this.commentId = commentId
    }

    /**
     * With a bean, toggles that list item; with null, toggles selectedComment, which must then be
     * set or the !! throws. Example: isLike false and numLike 5 become true and 6, and a failed
     * request turns them back to false and 5.
     */
    fun likeComment(bean: CommunityCommentBean? = null) {
        bean?.let { target ->
            target.isLike = !target.isLike
            if (target.isLike) target.numLike++ else target.numLike--
            commentsLiveData.value = commentsLiveData.value

            // 点赞评论
            repository.likeComment(mainId, type, target).setOnException {
                // Running the same toggle again undoes the optimistic change, since flipping twice
                // restores both fields.
                target.isLike = !target.isLike
                if (target.isLike) target.numLike++ else target.numLike--
                commentsLiveData.value = commentsLiveData.value
            }.subscribe(onSuccess = {})
        } ?: let {
            selectedComment.value!!.also {
                it.isLike = !it.isLike
                if (it.isLike) it.numLike++ else it.numLike--
            }
            selectedComment.value = selectedComment.value

            selectedComment.value!!.let {
                // 点赞评论
                repository.likeComment(mainId, type, it).setOnException {
                    selectedComment.value!!.also {
                        it.isLike = !it.isLike
                        if (it.isLike) it.numLike++ else it.numLike--
                    }
                    selectedComment.value = selectedComment.value

                }.subscribe(onSuccess = {})
            }
        }
    }

    /**
     * Appends the next page to comments; loading is set true on success and false on error.
     */
    fun getNextComments() {
        repository.commentsList(mainId, commentId, type, page, pageSize, lastCommentId)
            .subscribe(
                onError = {
                    loading.value = false
                },
                onSuccess = {
                    page++
                    comments.addAll(it.list as MutableList<CommunityCommentBean>)
                    commentsLiveData.value = comments
                    loading.value = true
                    lastCommentId = comments.last().commentId
                    // 无更多数据时回调
                    if (it.hasNext != 1) {
                        // Stays true until getFirstComments clears it.
                        endReached.value = true
                    }
                }
            )

    }

    fun getFirstComments(showLoading: Boolean = true) {
        page = 1
        lastCommentId = null
        // 1: 加载中
        if (showLoading) pageStatus.value = 1
        // Cleared before the request so a flag from an earlier list does not carry over to the
        // reloaded one.
        endReached.value = false
        repository.commentsList(mainId, commentId, type, page, pageSize, lastCommentId)
            .subscribe(
                onError = {
                    // -1: 加载失败
                    pageStatus.value = -1
                },
                onSuccess = {
                    if (it.list.isNullOrEmpty()) {
                        // 2: 无数据
                        pageStatus.value = 2

                    } else {
                        // Advanced only when the first page has items; an empty result leaves page
                        // at 1.
                        page++
                        comments = it.list as MutableList<CommunityCommentBean>
                        // comments now refers to the response list, so later getNextComments calls
                        // append to this object.
                        commentsLiveData.value = comments
                        // 0: 加载成功
                        pageStatus.value = 0
                        lastCommentId = comments.last().commentId
                        // 无更多数据时回调
                        if (it.hasNext != 1) {
                            endReached.value = true
                        }
                    }
                }
            )
    }

    /**
     * For code 617 the server message is shown when present; every other code shows the generic
     * failure text.
     */
    fun showCommentError(code: Int, message: String?) {
        when (code) {
            617 -> AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, message ?: ResUtils.getString(R.string.commentFail))
            else -> AHToastUtils.showTypedToast(AHToastUtils.ImageType.EXCLAMATION, ResUtils.getString(R.string.commentFail))
        }
    }

    /**
     * The parent id comes from selectedComment and the reply target's id and level from the bean.
     * On success both reply counts grow by one, the first page reloads without the loading status,
     * and CommentPublish goes out on EventBus.
     */
    fun publishChildComment(comment: CharSequence, it: CommunityCommentBean) {
        LoadingDialogManager.show()
        repository.sendCommentComment(
            mainId,
            type,
            selectedComment.value!!.commentId,
            it.commentId,
            it.level,
            comment.toString()
        ).setScope(this).setOnException {
            // Here it is the exception, shadowing the bean parameter; the dialog is closed on both
            // paths.
            showCommentError(it.responseCode, it.message)
            LoadingDialogManager.close()
        }.subscribe(onSuccess = { _ ->
            LoadingDialogManager.close()
            it.replyNum++
            selectedComment.value!!.replyNum++
            selectedComment.value = selectedComment.value

            getFirstComments(false)

            EventBus.getDefault().post(PublishEvent.CommentPublish)
        })
    }
}
