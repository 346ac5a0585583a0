package com.brimemex.dls.marble.moudle.community.ui

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.event.PublishEvent
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.bean.Post
import com.brimemex.dls.marble.moudle.community.viewmodel.CommunityDetailViewModel
import comment.dialog.CommentDialogController
import app.loading.LoadingDialogManager
import app.share.menu.BoutiqueFunc
import app.share.menu.PostTopFunc
import dialog.DialogController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal class CommunityDetailActivity : ComponentActivity(), CoroutineScope by MainScope() {

  private val viewModel: CommunityDetailViewModel by viewModels()

  /**
   * Both buttons dismiss the dialog. Only the right one deletes the comment and then runs onDone,
   * which may be null.
   */
  private class ConfirmCallback(
    private val dialog: DialogController,
    private val activity: CommunityDetailActivity,
    private val position: Int,
    private val bean: CommunityCommentBean,
    private val onDone: (() -> Unit)?
  ) : DialogController.ConfirmListener {
    override fun onLeftClick() {
      dialog.dismiss()
    }

    override fun onRightClick() {
      dialog.dismiss()
      activity.viewModel.deleteComment(position, bean)
      onDone?.invoke()
    }
  }

  private class CommentInputCallback(
    private val activity: CommunityDetailActivity,
    private val bean: CommunityCommentBean,
    private val make: Ref.ObjectRef<CommentDialogController>
  ) : CommentDialogController.CommentListener {
    override fun onTextChanged(text: CharSequence?) {
      // nothing to do
    }

    override fun onCommentCommit(text: CharSequence?) {
      LoadingDialogManager.show()
      val input = text.toString()
      val commentId = bean.getCommentId()
      val deferred = activity.viewModel.sendSubComment(input, commentId, bean)

      // Runs on the activity's MainScope, so the dialog and toast calls happen on the main thread.
      activity.launch {
        try {
          deferred.await()
          // make.element must hold the dialog by the time the send completes.
          make.element!!.dismiss()
          activity.viewModel.loadCommentDetail(bean)
          EventBus.getDefault().post(PublishEvent.Type.CommentPublish)
        } catch (e: Exception) {
          // Only NetworkException is reported. A positive response code shows the server message,
          // anything else shows the generic failure text, and other exceptions show nothing.
          if (e is NetworkException) {
            if (e.getResponseCode() > 0) {
              AHToastUtils.showPlainToast(e.message)
            } else {
              AHToastUtils.showFormattedResToast(R.string.commentFail)
            }
          }
        }
        // Reached after both success and any caught exception, so the loading dialog shown above
        // is always closed.
        LoadingDialogManager.close()
      }
    }

    override fun onDismiss(input: CharSequence?) {
      // nothing to do
    }

  }

  private class QualityLabelCallback(
    private val post: Post
  ) : BoutiqueFunc.BoutiqueCallback {
    override fun onStateChanged(targetQualityLabel: String?) {
      // The label is written straight onto the post and may be null.
      post.qualityLabel = targetQualityLabel
    }
  }

  private class CircleTopCallback(
    private val post: Post
  ) : PostTopFunc.PostTopCallback {
    override fun onStateChanged(targetState: Int) {
      post.circleTop = targetState
    }
  }
}
