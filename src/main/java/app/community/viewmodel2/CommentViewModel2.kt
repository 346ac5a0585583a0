/*
 * Shares comment-input state between screens: panel visibility and the reply and comment text are
 * sent as one-shot events, while commentEvent keeps the latest CommentToggle, built from a show
 * flag and the comment being answered.
 */
package app.community.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveData
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.base.SingleEventLiveData
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.circle.bean.CommentToggle

class CommentViewModel2 : BaseViewModel() {

    var commentEvent = MutableLiveData<CommentToggle?>()
    var commentPanelVisible = SingleEventLiveData<Boolean?>()

    var commentSending = SingleLiveData<Boolean>()
    var replyText = SingleEventLiveData<CharSequence>()
    var commentText = SingleLiveData<CharSequence>()

    // 显示、隐藏弹窗
    fun showCommentPanel() {
        commentPanelVisible.value = true
    }

    /**
     * Hiding clears the stored toggle first and sets visibility to null rather than false.
     */
    fun hideCommentPanel() {
        commentEvent.value = null
        commentPanelVisible.value = null
    }

    fun updateCommentText(comment: CharSequence) {
        commentText.value = comment
    }

    fun updateReplyText(comment: CharSequence) {
        replyText.value = comment
    }

    fun publishCommentEvent(show: Boolean, info: CommunityCommentBean?) {
        commentEvent.value = CommentToggle(show, info)
    }
}
