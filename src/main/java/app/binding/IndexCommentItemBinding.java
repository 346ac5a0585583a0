/*
 * Binds the indext_comment_item_layout row, a ConstraintLayout, to the pieces of one comment
 * entry: a content background frame, an avatar, the span-aware content text, and text views for
 * delete, extend, like count, time and username. Either inflate overload creates the row and
 * passes its root to bind. Bind resolves all eight children by id before constructing the binding.
 * An adapter can keep the returned object and update these fields when the row is reused. If any
 * id is absent, an exception names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;

public final class IndexCommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentBackground;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final SpanBehindTextLayout contentText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView extendText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView usernameText;

  public IndexCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentBackground, @NonNull RoundImageView avatar,
      @NonNull SpanBehindTextLayout contentText, @NonNull TextView deleteText,
      @NonNull TextView extendText, @NonNull TextView likeCountText, @NonNull TextView timeText,
      @NonNull TextView usernameText) {
    this.rootView = rootView;
    this.contentBackground = contentBackground;
    this.avatar = avatar;
    this.contentText = contentText;
    this.deleteText = deleteText;
    this.extendText = extendText;
    this.likeCountText = likeCountText;
    this.timeText = timeText;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row's own root instead of parent. Parent still
    // supplies layout params. If attachToParent is true, parent must be non-null, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.indext_comment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.fl_commentlist_item_contentBackground;
      // Each lookup is tried in constructor order, stopping at the first miss. For a row lacking
      // both tv_del and txt_commentlist_item_time, id holds tv_del's id when the block is left.
      FrameLayout contentBackground = ViewBindings.findChildViewById(rootView, R.id.fl_commentlist_item_contentBackground);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.riv_commentlist_item_pic;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, R.id.riv_commentlist_item_pic);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.sbtl_commentlist_item_content;
      // The assignment casts to SpanBehindTextLayout, so an ordinary TextView under this id would
      // throw ClassCastException at this point.
      SpanBehindTextLayout contentText = ViewBindings.findChildViewById(rootView, R.id.sbtl_commentlist_item_content);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView deleteText = ViewBindings.findChildViewById(rootView, R.id.tv_del);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.txt_commentlist_item_extend;
      TextView extendText = ViewBindings.findChildViewById(rootView, R.id.txt_commentlist_item_extend);
      if (extendText == null) {
        break missingId;
      }

      id = R.id.txt_commentlist_item_numLike;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, R.id.txt_commentlist_item_numLike);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.txt_commentlist_item_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, R.id.txt_commentlist_item_time);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.txt_commentlist_item_username;
      TextView usernameText = ViewBindings.findChildViewById(rootView, R.id.txt_commentlist_item_username);
      if (usernameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. Binding a row whose root is another
      // view type fails here, after all children were found.
      return new IndexCommentItemBinding((ConstraintLayout) rootView, contentBackground, avatar,
          contentText, deleteText, extendText, likeCountText, timeText, usernameText);
    }
    // getResourceName maps the id to package:id/name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
