/*
 * Runs the comment section of one "timeaxis" item. It keeps an unsent draft per item in
 * preferences, and it posts, deletes, likes and pages through comments, reporting each result
 * through the LiveData fields below. Each request is an Rx stream handled by a BaseObserver. Post
 * and delete open a loading dialog on subscribe and close it on both the success and the error
 * path. Paging uses the page and timestamp fields shared by refreshComments and loadMoreComments,
 * so a refresh has to run first to reset them before more pages are requested.
 */
package app.timeline2

import androidx.lifecycle.MutableLiveData
import app.comment.CommentRepository
import app.comment.CommentDeleteResult
import app.loading.LoadingDialogManager
import app.netrx.BaseObserver
import app.psychology.PushReminder
import app.social2.SocialActionRepository
import app.util.PrefsUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.event.PublishEvent
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.social.model.bean.LikeResult
import org.greenrobot.eventbus.EventBus

class CommentViewModel : BaseViewModel() {
    private val commentRepository = CommentRepository()

    private val socialRepository = SocialActionRepository()

    /**
     * comments replaces the whole list after a refresh, while moreComments carries only the next
     * page, for appending.
     */
    val comments = MutableLiveData<List<CommentBean>>()

    val moreComments = MutableLiveData<List<CommentBean>>()

    val commentAdded = MutableLiveData<CommentBean>()

    val loginRequired = MutableLiveData<Boolean>()

    val commentDeleted = MutableLiveData<CommentBean>()

    val commentLiked = MutableLiveData<CommentBean>()

    /**
     * 0 means there are comments, 2 means the first page came back empty and -1 means the refresh
     * failed; postComment also sets 0 so an empty state is cleared once a comment exists.
     */
    val emptyState = MutableLiveData<Int>()

    /**
     * The next page number to request: it starts at 1, and each successful load adds one.
     */
    var page: Int = 1
    val pageSize: Int = 20
    /**
     * The server's cursor from the last list response, sent back with the next page; 0 marks a
     * fresh list.
     */
    var timestamp = 0L

    private fun showLoadingDialog() {
        LoadingDialogManager.showWithLayout(R.layout.dialog_comment_loading)
    }

    private fun showDefaultLoadingDialog() {
        LoadingDialogManager.show()
    }

    /**
     * Drafts sit in the "index_comment" preferences under a key that includes socialId, so each
     * item keeps its own unsent text.
     */
    fun getDraft(socialId: String): String {
        return PrefsUtils.getString(
            "index_comment",
            "index_comment_text" + socialId, ""
        )
    }

    fun saveDraft(socialId: String, content: String?) {
        PrefsUtils.putString(
            "index_comment",
            "index_comment_text" + socialId, content
        )
    }

    fun clearDraft(socialId: String) {
        PrefsUtils.removePref(
            "index_comment",
            "index_comment_text" + socialId
        )
    }

    /**
     * Content that is null or empty returns before any request is made.
     */
    fun postComment(socialId: String, content: String) {
        if (content.isNullOrEmpty()) return
        socialRepository.comment(
            "timeaxis", socialId, content
        )
            // 订阅时显示加载框
            .doOnSubscribe {
                showLoadingDialog()
            }
            .subscribe(object : BaseObserver<CommentBean>() {
                override fun onNext(t: CommentBean) {
                    LoadingDialogManager.close()
                    // Only a successful post clears the draft, so the text survives a failed send.
                    clearDraft(socialId)
                    emptyState.value = 0
                    commentAdded.value = t
                    EventBus.getDefault().post(PublishEvent.CommentPublish)
                    val pushReminder = PushReminder()
                    // When PushReminder.shouldRemind() is true the success toast is skipped; every
                    // other success step has already run.
                    if (pushReminder.shouldRemind()) return
                    AHToastUtils.showFormattedResToast(R.string.commentSucceed)

                }

                override fun onError(e: NetworkException) {
                    // A 401 closes the dialog and sets loginRequired instead of showing the
                    // failure toast; the dialog is closed on each path because doOnSubscribe
                    // opened it.
                    if (e.responseCode == 401) {
                        LoadingDialogManager.close()
                        loginRequired.value = false
                        return
                    }
                    LoadingDialogManager.close()
                    AHToastUtils.showFormattedResToast(R.string.commentFail)
                }
            })

    }

    fun deleteComment(socialId: String, commentBean: CommentBean) {
        commentRepository.deleteIndexComment(socialId, commentBean.commentId, "timeaxis", commentBean.itemId)
            // 订阅时显示加载框
            .doOnSubscribe {
                showDefaultLoadingDialog()
            }
            .subscribe(object : BaseObserver<CommentDeleteResult>() {
                override fun onNext(t: CommentDeleteResult) {
                    LoadingDialogManager.close()
                    AHToastUtils.showFormattedResToast(R.string.deleteSucceed)
                    // The bean passed in is published, not the server result, so observers can
                    // match and remove the same instance.
                    commentDeleted.value = commentBean
                }

                override fun onError(e: NetworkException) {
                    if (e.responseCode == 401) {
                        LoadingDialogManager.close()
                        loginRequired.value = false
                        return
                    }
                    LoadingDialogManager.close()
                    AHToastUtils.showFormattedResToast(R.string.delete_failure)
                }
            })
    }

    /**
     * Sends the opposite of the current isLike, so each call toggles the like. It opens no dialog
     * and overrides no error handler.
     */
    fun likeComment(commentBean: CommentBean) {
        socialRepository.like(
            "comment",
            commentBean.commentId,
            !commentBean.isLike
        ).subscribe(LikeObserver(commentBean))
    }

    /**
     * Overwrites the bean in place with the server's values, then republishes that same instance.
     * For example, isLike false with numLike 3 sends true, and a reply of true and 4 updates the
     * bean to those values.
     */
    inner class LikeObserver(private val commentBean: CommentBean) :
        BaseObserver<LikeResult>() {
        override fun onNext(t: LikeResult) {
            commentBean.apply {
                this.numLike = t.numLike
                this.isLike = t.isLike
            }
            commentLiked.value = commentBean
        }
    }

    /**
     * Always requests page 1 with timestamp 0. page moves to 2 only when the list is non-empty, so
     * after an empty refresh the next load-more asks for page 1 again.
     */
    fun refreshComments(socialId: String) {
        page = 1
        timestamp = 0L
        commentRepository.getAllCommentList(socialId, 1, pageSize, 0L)
            .subscribe(object : BaseObserver<MultiPage<CommentBean>>() {
                override fun onError(e: NetworkException) {
                    emptyState.value = -1
                }

                override fun onNext(t: MultiPage<CommentBean>) {
                    timestamp = t.timestamp
                    if (t.list != null && t.list.isNotEmpty()) {
                        page++
                        emptyState.value = 0
                    } else {
                        emptyState.value = 2
                    }
                    comments.value = t.list
                }
            })
    }

    fun loadMoreComments(socialId: String) {
        commentRepository.getAllCommentList(socialId, page, pageSize, timestamp)
            .subscribe(object : BaseObserver<MultiPage<CommentBean>>() {
                override fun onError(e: NetworkException) {
                    // Emits an empty list rather than nothing, so observers still get a result;
                    // page does not advance.
                    moreComments.value = arrayListOf()
                }

                override fun onNext(t: MultiPage<CommentBean>) {
                    timestamp = t.timestamp
                    moreComments.value = t.list
                    // Advances after every success, even when the page is empty.
                    page++
                }
            })
    }
}
