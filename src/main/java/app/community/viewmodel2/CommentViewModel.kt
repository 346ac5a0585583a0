/*
 * Loads the comments under a post in pages and lets the user reply to and like comments,
 * publishing changes through LiveData. refreshComments resets page and cursor and replaces the
 * list. loadComments appends to the same list and advances both, so the two methods share
 * comments, page and nextCursor. replyComment and the no-argument form of likeComment read
 * selectedComment with !!, so a value must be set before they are called. Comment objects are
 * changed in place, and the LiveData holding them is reassigned to itself so that observers are
 * notified.
 */
package app.community.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.loading.LoadingDialogManager
import app.util.ResUtils
import circle.CirclePresenter
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.computeSync
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import community.post.CommunityPostPresenter

class CommentViewModel(
    var postId: String,
    var commentId: String,
    var partition: String
) : BaseViewModel() {

    var commentRepository: CirclePresenter = CirclePresenter()
    private val interactionRepository = CommunityPostPresenter()
    val pageSize: Int = 20
    var page: Int = 1
    val pageStatus = MutableLiveData<Int>()
    var comments: MutableList<CommunityCommentBean> = mutableListOf()
    var commentsLive = MutableLiveData<List<CommunityCommentBean>>()
    private val endReached = MutableLiveData<Boolean>()
    var selectedComment = MutableLiveData<CommunityCommentBean>()
    fun getEndReached() = endReached
    var nextCursor: String? = null
    fun loadComments() {
        commentRepository.commentsList(postId, commentId, page, pageSize, nextCursor)
            .async(onException = {
                endReached.value = true
            }) {
                // The page counter moves only on success, so a failed load asks for the same page
                // again.
                page++
                it.list?.let { list -> comments.addAll(list as MutableList<CommunityCommentBean>) }
                commentsLive.value = comments
                endReached.value = true
                // The cursor becomes the id of the last comment held; while the list is still
                // empty the previous cursor is kept.
                nextCursor = comments.lastOrNull()?.commentId ?: nextCursor
            }
    }

    fun refreshComments(showLoading: Boolean = true) {
        // Resetting page to 1 and the cursor to null makes the request fetch the first page again.
        page = 1
        nextCursor = null
        if (showLoading) pageStatus.value = 1
        commentRepository.commentsList(postId, commentId, page, pageSize, nextCursor)
            .async(onException = {
                pageStatus.value = -1
            }) {
                // On an empty result the comments already held are left unchanged.
                if (it.list.isNullOrEmpty()) {
                    pageStatus.value = 2
                } else {
                    page++
                    comments = it.list as MutableList<CommunityCommentBean>
                    commentsLive.value = comments
                    pageStatus.value = 0
                    // last() cannot throw here because the list was checked to be non-empty.
                    nextCursor = comments.last().commentId
                }
            }
    }

    fun showCommentError(code: Int, msg: String?) {
        // For code 617 the server message is shown when present; every other code shows the fixed
        // failure text.
        if (code == 617) {
            AHToastUtils.showPlainToast(msg ?: ResUtils.getString(R.string.commentFail))
        } else {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.commentFail))
        }
    }

    fun replyComment(comment: CharSequence, it: CommunityCommentBean) {
        LoadingDialogManager.show()
        // The selected comment's id is sent alongside the target comment's id and level.
        interactionRepository.sendCommentComment(
            postId,
            selectedComment.value!!.commentId,
            it.commentId, it.level, comment.toString(), partition
        )
            .bindTo(this).async(onException = {
                LoadingDialogManager.close()
                showCommentError(it.responseCode,it.message)
            }) {
                LoadingDialogManager.close()
                // Both the replied-to comment and the selected comment gain one reply; reassigning
                // selectedComment to itself notifies its observers of the in-place change.
                it.replyNum = it.replyNum + 1
                selectedComment.value!!.replyNum += 1
                selectedComment.value = selectedComment.value
                // Reloads the first page without setting the loading status.
                refreshComments(false)
            }
    }

    // The like is toggled locally first and toggled back if the request fails
    fun likeComment(
        bean: CommunityCommentBean? = null
    ) {
        if (bean != null) {
            if (bean.isLike) {
                bean.numLike -= 1
            } else {
                bean.numLike += 1
            }
            bean.isLike = !bean.isLike
            commentsLive.value = commentsLive.value
            val uids = mutableListOf<String>()
            uids.add(bean.userId)
            val result = interactionRepository.sendLikeComment(postId, bean.commentId, bean.isLike, uids)
                .setOnException {
                    // isLike already holds the toggled value here, so the count moves the opposite
                    // way: a comment at 5 likes goes to 6 and liked, and a failure brings it back
                    // to 5 and not liked.
                    if (bean.isLike) {
                        bean.numLike -= 1
                    } else {
                        bean.numLike += 1
                    }
                    bean.isLike = !bean.isLike
                    commentsLive.value = commentsLive.value
                }
                .computeSync()
            // The bean's request ends here; the selected comment is left untouched.
            return
        }

        // Without a bean, the same toggle and rollback apply to selectedComment, which must be
        // non-null.
        if (selectedComment.value!!.isLike) {
            selectedComment.value!!.numLike -= 1
        } else {
            selectedComment.value!!.numLike += 1
        }
        selectedComment.value!!.isLike = !selectedComment.value!!.isLike
        selectedComment.value = selectedComment.value
        val uids = mutableListOf<String>()
        uids.add(selectedComment.value!!.userId)
        interactionRepository.sendLikeComment(postId, selectedComment.value!!.commentId, selectedComment.value!!.isLike, uids)
            .setOnException {
                if (selectedComment.value!!.isLike) {
                    selectedComment.value!!.numLike -= 1
                } else {
                    selectedComment.value!!.numLike += 1
                }
                selectedComment.value!!.isLike = !selectedComment.value!!.isLike
                selectedComment.value = selectedComment.value
            }
            .computeSync()
    }
}
