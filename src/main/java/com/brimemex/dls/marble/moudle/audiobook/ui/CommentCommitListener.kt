/*
 * Reacts to the reply dialog for one comment. A commit shows the loading dialog and starts the
 * reply request, then awaits it in the activity's scope through commentCommitCoroutine, which
 * closes the loading dialog.
 */
package com.brimemex.dls.marble.moudle.audiobook.ui

import comment.dialog.CommentDialogController
import comment.dialog.CommentListenerHelper
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import kotlinx.coroutines.launch
import app.loading.LoadingDialogManager
import kotlin.jvm.internal.Ref

// 评论内容监听
class CommentCommitListener(
    val activity: AudioBookActivity,
    val bean: CommunityCommentBean,
    val make: Ref.ObjectRef<CommentDialogController>
) : CommentDialogController.CommentListener {
    override fun onDismiss(value: CharSequence?) {
    }

    override fun onTextChanged(value: CharSequence?) {

    }

    override fun onCommit(value: CharSequence?) {
        LoadingDialogManager.show()
        // A null value is sent as the text "null", since toString on null gives that; the request
        // starts before the coroutine is launched.
        val deferred = activity.commentVM.replyToComment(
            value.toString(),
            bean.commentId,
            bean
        )
        activity.launch {
            commentCommitCoroutine(deferred, make, activity, bean)
        }
    }

    override fun onChooseImage(value: CharSequence?) {
        CommentListenerHelper.onTextChanged(this, value)
    }


}
