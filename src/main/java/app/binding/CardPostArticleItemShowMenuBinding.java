/*
 * Binds the post card's action bar: an author avatar, a joined-user avatar group, comment, share
 * and Zan icons, and three text views. Both inflate paths end in bind, which resolves eight
 * children in declaration order and then builds the binding, throwing if any is missing.
 * contentLayout is not looked up by id; it is rootView cast to LinearLayout, so it is the same
 * object as root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.AvatarGroupView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardPostArticleItemShowMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imComment;

  @NonNull
  public final RoundImageView imHead;

  @NonNull
  public final AvatarGroupView imJoinUserHead;

  @NonNull
  public final ImageView imShare;

  @NonNull
  public final LottieAnimationView imZan;

  /**
   * Because this is the root itself, setting its visibility or padding changes the whole card, not
   * a nested section.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvCommentSum;

  @NonNull
  public final TextView tvZanLable;

  @NonNull
  public final TextView tvZanText;

  public CardPostArticleItemShowMenuBinding(@NonNull LinearLayout root,
      @NonNull ImageView imComment, @NonNull RoundImageView imHead,
      @NonNull AvatarGroupView imJoinUserHead, @NonNull ImageView imShare,
      @NonNull LottieAnimationView imZan, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvCommentSum, @NonNull TextView tvZanLable, @NonNull TextView tvZanText) {
    this.root = root;
    this.imComment = imComment;
    this.imHead = imHead;
    this.imJoinUserHead = imJoinUserHead;
    this.imShare = imShare;
    this.imZan = imZan;
    this.contentLayout = contentLayout;
    this.tvCommentSum = tvCommentSum;
    this.tvZanLable = tvZanLable;
    this.tvZanText = tvZanText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardPostArticleItemShowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // parent is null and attachToParent false, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPostArticleItemShowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params from the parent
    // without adding it, which the line below does only on request.
    View root = inflater.inflate(R.layout.card_post_article_item_show_menu, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPostArticleItemShowMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters for the error: if both im_head and tv_zan_text are absent, id still
    // holds im_head when the block is left, so only that one is reported.
    missingId: {
      id = R.id.im_comment;
      ImageView imComment = ViewBindings.findChildViewById(rootView, id);
      if (imComment == null) {
        break missingId;
      }

      id = R.id.im_head;
      RoundImageView imHead = ViewBindings.findChildViewById(rootView, id);
      if (imHead == null) {
        break missingId;
      }

      id = R.id.im_join_user_head;
      AvatarGroupView imJoinUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imJoinUserHead == null) {
        break missingId;
      }

      id = R.id.im_share;
      ImageView imShare = ViewBindings.findChildViewById(rootView, id);
      if (imShare == null) {
        break missingId;
      }

      id = R.id.im_zan;
      LottieAnimationView imZan = ViewBindings.findChildViewById(rootView, id);
      if (imZan == null) {
        break missingId;
      }

      // Placed after the five image lookups, so a missing image id is reported before a wrong root
      // type would throw ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_comment_sum;
      TextView tvCommentSum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSum == null) {
        break missingId;
      }

      id = R.id.tv_zan_lable;
      TextView tvZanLable = ViewBindings.findChildViewById(rootView, id);
      if (tvZanLable == null) {
        break missingId;
      }

      id = R.id.tv_zan_text;
      TextView tvZanText = ViewBindings.findChildViewById(rootView, id);
      if (tvZanText == null) {
        break missingId;
      }

      return new CardPostArticleItemShowMenuBinding((LinearLayout) rootView, imComment, imHead,
          imJoinUserHead, imShare, imZan, contentLayout, tvCommentSum, tvZanLable, tvZanText);
    }
    // The message ends with the resource name of the failing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
