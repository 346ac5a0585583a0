/*
 * Shows one community post and its comments in a single list: a content adapter followed by a
 * comment adapter, joined in ConcatAdapter2. The "postId" extra drives both the view model's
 * loadPost call and the content adapter. The view model's post and comment LiveData refresh the
 * header and the two adapters. Tapping a comment opens a reply dialog, and long-pressing one of
 * your own comments opens a delete confirmation. The comment bar, or choosing an image in the
 * reply dialog, opens CommunityCommentEditFragment on top of the post; that fragment uses this
 * same view model.
 */
package com.brimemex.dls.marble.moudle.community.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityCommunityDetailBinding
import app.community3.ContentAdapter
import app.community3.PostCommentAdapter
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.event.PublishEvent
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.bean.Post
import com.brimemex.dls.marble.moudle.community.viewmodel.CommunityDetailViewModel
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import comment.dialog.CommentDialogController
import app.loading.LoadingDialogManager
import app.share.menu.BoutiqueFunc
import app.share.menu.PostTopFunc
import dialog.DialogController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal class CommunityDetailActivity : BaseViewBindActivity<ActivityCommunityDetailBinding>() {

  /**
   * Activity-scoped, so the editor fragment gets this instance through
   * ViewModelProvider(requireActivity()).
   */
  private val viewModel: CommunityDetailViewModel by viewModels()
  private val commentAdapter = PostCommentAdapter()
  /**
   * Lazy, so the intent is read only when the adapter is first used in initViews, not while the
   * activity is being constructed. A missing id becomes an empty string.
   */
  private val contentAdapter by lazy { ContentAdapter(intent.getStringExtra(EXTRA_ID).orEmpty()) }

  override fun getTopbarID(): Int = R.id.top_bar

  override fun initDatas(savedInstanceState: Bundle?) {
    viewModel.loadPost(intent.getStringExtra(EXTRA_ID).orEmpty())
  }

  override fun initViews(savedInstanceState: Bundle?) {
    bind.topBar.setOnTopbarClickListener(View.OnClickListener { finish() })
    bind.recyclerView.layoutManager = LinearLayoutManager(this)
    bind.recyclerView.adapter = ConcatAdapter2().apply { addAdapter(contentAdapter); addAdapter(commentAdapter) }
    commentAdapter.likeClickListener = { viewModel.likeComment(it) }
    commentAdapter.contentClickListener = { showReplyDialog(it) }
    // The long press is consumed only for the owner's comments. The position comes from indexOf on
    // the current data and is -1 if the bean is not found.
    commentAdapter.longClickListener = { _, view, _, bean ->
      if (bean.isOwner) showDeleteCommentDialog(view, commentAdapter.data.orEmpty().indexOf(bean), bean, null)
      bean.isOwner
    }
    // Opens the editor with no text and no pictures.
    bind.commentEdit.setOnClickListener { openCommentEditor("", ArrayList()) }
    viewModel.postLiveData.observe(this) { post ->
      bind.topUserName.text = post.authorName
      bind.topUserAvatar.loadAvatars(post.authorAvatar, post.avatarFrame)
      bind.likeImage.isSelected = post.isLike
      bind.likeNumText.text = post.likeNum.toString()
      contentAdapter.data = post.content
      // The data is assigned first and then refresh is called to redraw the post body.
      contentAdapter.refresh()
    }
    viewModel.commentsLiveData.observe(this) {
      commentAdapter.data = it
      // Rebinds every comment row whenever a new list arrives.
      commentAdapter.notifyDataSetChanged()
    }
  }

  /** Opens the comment editor (text and pictures) over the post; it shares this screen's view model. */
  fun openCommentEditor(text: String, pictures: ArrayList<PhotoInfo>) {
    // Added on top of the container rather than replacing it. The back-stack entry lets back or
    // popBackStack remove the editor and reveal the post again.
    supportFragmentManager.beginTransaction()
      .add(bind.container.id, CommunityCommentEditFragment.newInstance(text, pictures))
      .addToBackStack(null)
      .commit()
  }

  private fun showReplyDialog(bean: CommunityCommentBean) {
    // The callback is built before the controller exists, so it receives this holder and reads the
    // controller from it later. element is filled in right after.
    val make = Ref.ObjectRef<CommentDialogController>()
    make.element = CommentDialogController.createWithDefaultType(
      this, ResUtils.getString(R.string.reply) + " " + bean.username,
      CommentInputCallback(this, bean, make), CommentDialogController.TYPE_ARTICLE
    )
    make.element!!.show()
  }

  /** Asks before deleting; onDone runs after the delete was asked for. */
  fun showDeleteCommentDialog(view: View, position: Int, bean: CommunityCommentBean, onDone: (() -> Unit)?) {
    val dialog = DialogController()
    dialog.showCancelable(
      view.context, ResUtils.getString(R.string.deleteCommentConfirm),
      ResUtils.getString(R.string.cancel), ResUtils.getColor(R.color.color_CCCCCC),
      ResUtils.getString(R.string.delete), ResUtils.getColor(R.color.color_FF7963),
      ConfirmCallback(dialog, this, position, bean, onDone)
    )
  }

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

    /**
     * The dialog is dismissed before the view model is asked to delete the comment at the given
     * position.
     */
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

    override fun onChooseImage(text: CharSequence?) {
      // Closes the reply dialog and carries the typed text into the full editor, starting with no
      // pictures.
      make.element?.dismiss()
      activity.openCommentEditor(text?.toString().orEmpty(), ArrayList())
    }

    /**
     * Shows loading and starts the sub-comment request, then awaits it in a coroutine. On success
     * it dismisses the dialog, reloads the comment detail and posts CommentPublish on the default
     * EventBus. A NetworkException with a positive responseCode shows the server message; a code
     * of 0 or below shows the generic commentFail text. Other exceptions show nothing. The loading
     * dialog closes after the try/catch in every case.
     */
    override fun onCommit(text: CharSequence?) {
      LoadingDialogManager.show()
      val input = text.toString()
      val commentId = bean.getCommentId()
      val deferred = activity.viewModel.sendSubComment(input, commentId, bean)

      activity.launch {
        try {
          deferred.await()
          make.element!!.dismiss()
          activity.viewModel.loadCommentDetail(bean)
          EventBus.getDefault().post(PublishEvent.CommentPublish)
        } catch (e: Exception) {
          if (e is NetworkException) {
            if (e.responseCode > 0) {
              AHToastUtils.showPlainToast(e.message)
            } else {
              AHToastUtils.showFormattedResToast(R.string.commentFail)
            }
          }
        }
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
      // Writes the new quality label straight onto the held post.
      post.qualityLabel = targetQualityLabel
    }
  }

  private class CircleTopCallback(
    private val post: Post
  ) : PostTopFunc.PostTopCallback {
    override fun onStateChanged(targetState: Int) {
      // Writes the new top state straight onto the held post.
      post.circleTop = targetState
    }
  }

  companion object {
    /**
     * Intent extra keys. Only EXTRA_ID is read in this activity.
     */
    private const val EXTRA_ID = "postId"
    private const val EXTRA_OWNER = "isOwner"
    private const val EXTRA_AUDIT = "auditStatus"

    @JvmStatic
    fun start(context: Context, id: String?) {
      context.startActivity(Intent(context, CommunityDetailActivity::class.java).putExtra(EXTRA_ID, id))
    }

    /**
     * Same as start; kept as a separate entry point.
     */
    @JvmStatic
    fun actionStart(context: Context, id: String?) = start(context, id)

    @JvmStatic
    fun startAsOwner(context: Context, id: String?, isOwner: Boolean, auditStatus: String?) {
      context.startActivity(
        Intent(context, CommunityDetailActivity::class.java).putExtra(EXTRA_ID, id)
          .putExtra(EXTRA_OWNER, isOwner).putExtra(EXTRA_AUDIT, auditStatus)
      )
    }
  }
}
