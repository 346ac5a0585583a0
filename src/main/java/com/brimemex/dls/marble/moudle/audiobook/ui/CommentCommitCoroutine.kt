/*
 * Waits for a comment reply request, then closes the reply dialog and reloads that comment's
 * replies. Any exception goes to the comment view model instead.
 */
package com.brimemex.dls.marble.moudle.audiobook.ui

import comment.dialog.CommentDialogController
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import kotlinx.coroutines.Deferred
import app.loading.LoadingDialogManager
import kotlin.jvm.internal.Ref

suspend fun commentCommitCoroutine(
    blocker: Deferred<CommunityCommentBean>,
    make: Ref.ObjectRef<CommentDialogController>,
    activity: AudioBookActivity,
    bean: CommunityCommentBean
) {
    try {
        blocker.await()
        make.element!!.dismiss()
        activity.commentVM.loadCommentReplies(bean)
    } catch (e: Exception) {
        activity.commentVM.handleError(e)
    }
    // Runs on both the success path and the caught-failure path.
    LoadingDialogManager.close()
}
