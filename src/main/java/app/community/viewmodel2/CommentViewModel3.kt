/*
 * Holds the comment list for one target and drives its paging, sorting, liking and replying
 * through two presenters, publishing results through LiveData. reloadComments clears the page and
 * cursor and replaces the list, and loadMoreComments appends further pages. Both move page and
 * lastCommentId forward only on success, so load-more continues from whatever the last successful
 * call left. pageStatus reports the state of the first page, while loadingFinished marks the end
 * of each load-more call, whether it succeeds or fails. toggleLike and submitReply change the
 * shared comment beans in place and re-post the same list so observers redraw.
 */
package app.community.viewmodel2

import androidx.lifecycle.MutableLiveData
import circle.CirclePresenter
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.circle.bean.CommentLayoutBean
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import community.post.CommunityPostPresenter
import app.loading.LoadingDialogManager
import app.util.ResUtils as CallbackHolder

class CommentViewModel3(id: String, partition: String) : BaseViewModel() {
    var repository: CirclePresenter = CirclePresenter()
    private val api: CommunityPostPresenter = CommunityPostPresenter()

    var targetId: String = id
    var partition: String = partition
    val pageSize = 20
    /**
     * Next page to request; it starts at 1 and goes up after each successful load. For example, a
     * reload fetches page 1 and sets it to 2, and the following load-more fetches page 2 and sets
     * it to 3.
     */
    var page = 1
    var sortOrder = "HOT"

    // 1 loading, 0 loaded, 2 empty, -1 error
    val pageStatus = MutableLiveData<Int>()
    /**
     * Id of the last comment held, sent with every page request; reloadComments resets it to null.
     */
    var lastCommentId: String? = null
    var comments: MutableList<CommunityCommentBean> = mutableListOf()
    var commentsLiveData = MutableLiveData<List<CommunityCommentBean>>()
    val loadingFinished = MutableLiveData<Boolean>()
    val isHot: Boolean
        get() = sortOrder == "HOT"


    private fun onPostListError(error: NetworkException) {
        loadingFinished.value = true
    }

    private fun onMorePostsLoaded(page: MultiPage<CommunityCommentBean>) {
        this.page++
        page.list?.let { comments.addAll(it as MutableList<CommunityCommentBean>) }
        commentsLiveData.value = comments
        loadingFinished.value = true
        // An empty list keeps the previous cursor.
        comments.lastOrNull()?.let { lastCommentId = it.commentId }
    }

    fun loadMoreComments() {
        CoroutineCall.subscribe(
            repository.postCommentsList(sortOrder, targetId, page, pageSize, lastCommentId),
            onError = ::onPostListError,
            onSuccess = ::onMorePostsLoaded
        )
    }

    fun toggleLike(commentBean: CommunityCommentBean) {
        fun applyLikeToggle() {
            if (commentBean.isLike) {
                commentBean.numLike -= 1
            } else {
                commentBean.numLike += 1
            }
            commentBean.isLike = !commentBean.isLike
            // Reassigning the current value makes LiveData notify observers even though the list
            // object itself is unchanged.
            commentsLiveData.value = commentsLiveData.value
        }

        // The toggle is applied before the request so the UI changes at once. The request then
        // sends the already-flipped isLike, and on failure the same toggle runs again to undo it.
        applyLikeToggle()

        val likeUserIds = arrayListOf(commentBean.userId)
        CoroutineCall.subscribe(
            api.sendLikeComment(targetId, commentBean.commentId, commentBean.isLike, likeUserIds)
                .onError { applyLikeToggle() },
            onSuccess = { })
    }

    fun refreshComments() {
        commentsLiveData.value = commentsLiveData.value
    }

    /**
     * Restarts paging from page 1 with a cleared cursor. Passing showLoading as false refreshes
     * without switching pageStatus to loading.
     */
    fun reloadComments(showLoading: Boolean = true) {
        page = 1
        lastCommentId = null
        if (showLoading) {
            pageStatus.value = 1
        }
        CoroutineCall.subscribe(
            repository.postCommentsList(sortOrder, targetId, page, pageSize, lastCommentId),
            onError = ::onRefreshError,
            onSuccess = ::onRefreshLoaded
        )
    }

    private fun onRefreshError(error: NetworkException) {
        pageStatus.value = -1
    }

    private fun onRefreshLoaded(page: MultiPage<CommunityCommentBean>) {
        page.list?.let {
            // An empty or null first page reports the empty state and leaves page, cursor and the
            // previously held list untouched.
            if (page.list.isEmpty()) {
                pageStatus.value = 2
            } else {
                this.page++
                comments = it as MutableList<CommunityCommentBean>
                commentsLiveData.value = comments
                pageStatus.value = 0
                lastCommentId = comments.last().commentId
            }
        } ?: run {
            pageStatus.value = 2
        }
    }

    fun showCommentError(code: Int, message: String?) {
        // Only for this response code is the server's message shown, and it falls back to the
        // generic failure text when the message is null.
        if (code == 617) {
            AHToastUtils.showPlainToast(message ?: CallbackHolder.getString(R.string.commentFail))
        } else {
            AHToastUtils.showPlainToast(CallbackHolder.getString(R.string.commentFail))
        }
    }

    fun submitReply(comment: CharSequence, parent: CommunityCommentBean) {
        LoadingDialogManager.show()
        CoroutineCall.subscribe(
            api.sendCommentComment(
                targetId,
                parent.commentId, parent.commentId, parent.level, comment.toString(), partition
            ).bindTo(this).onError { error ->
                showCommentError(error.responseCode, error.message)
                // The loading dialog opened above is closed on both the error and the success
                // path.
                LoadingDialogManager.close()
            },
            onSuccess = { comment ->
                LoadingDialogManager.close()

                parent.replyNum += 1
                if (parent.reply.isNullOrEmpty()) {
                    parent.reply = mutableListOf()
                    parent.reply.add(comment)
                } else {
                    parent.commentList = ArrayList()
                    parent.commentList.add(
                        CommentLayoutBean(
                            false, parent.isOwner, comment.username, comment.userId,
                            comment.content, parent.replyNum, null
                        )
                    )
                }
                commentsLiveData.value = commentsLiveData.value

            })
    }
}
