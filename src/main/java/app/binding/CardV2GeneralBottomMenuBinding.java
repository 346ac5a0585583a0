/*
 * Binds the card_v2_general_bottom_menu layout: inflate creates it and bind collects seven child
 * views plus the root into final fields. Lookups run in field order and stop at the first child
 * not found, which is then named in a NullPointerException. rootLayout is not looked up; it is the
 * root view itself, so no missing-view error can ever name it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.cards.v2.delegate.CardLabel;

public final class CardV2GeneralBottomMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardLabel cardLabel;

  @NonNull
  public final LinearLayout endLayout;

  /**
   * Same object as rootView; both fields refer to the layout root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView imZan;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCommentSum;

  @NonNull
  public final TextView tvZanLable;

  /**
   * Takes the views as given with no checks; bind passes the same root for both rootView and
   * rootLayout.
   */
  public CardV2GeneralBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardLabel cardLabel, @NonNull LinearLayout endLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull LottieAnimationView imZan,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivDelete, @NonNull TextView tvCommentSum,
      @NonNull TextView tvZanLable) {
    this.rootView = rootView;
    this.cardLabel = cardLabel;
    this.endLayout = endLayout;
    this.rootLayout = rootLayout;
    this.imZan = imZan;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.tvCommentSum = tvCommentSum;
    this.tvZanLable = tvZanLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CardV2GeneralBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.card_label;
    // Throws ClassCastException if card_label is declared in the layout with a type other than
    // CardLabel.
    CardLabel cardLabel = (CardLabel) ViewBindings.findChildViewById(rootView, R.id.card_label);
    if (cardLabel != null) {
      id = R.id.end_layout;
      LinearLayout endLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.end_layout);
      if (endLayout != null) {
        // The root is reused as rootLayout with no lookup and no change to id, and this cast
        // already fails for any root that is not a ConstraintLayout.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        id = R.id.im_zan;
        LottieAnimationView imZan = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.im_zan);
        if (imZan != null) {
          id = R.id.iv_avatar;
          ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
          if (ivAvatar != null) {
            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_delete);
            if (ivDelete != null) {
              id = R.id.tv_comment_sum;
              TextView tvCommentSum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comment_sum);
              if (tvCommentSum != null) {
                id = R.id.tv_zan_lable;
                TextView tvZanLable = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_zan_lable);
                if (tvZanLable != null) {
                  // Reached only when all seven child lookups succeeded; rootView and rootLayout
                  // receive the same ConstraintLayout.
                  return new CardV2GeneralBottomMenuBinding((ConstraintLayout) rootView, cardLabel, endLayout, rootLayout, imZan, ivAvatar, ivDelete, tvCommentSum, tvZanLable);
                }
              }
            }
          }
        }
      }
    }
    // Example: if iv_avatar is missing, card_label, end_layout and im_zan were found, id holds
    // R.id.iv_avatar when control reaches here, and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardV2GeneralBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardV2GeneralBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, with layout params taken from
    // parent when one is given.
    View root = inflater.inflate(R.layout.card_v2_general_bottom_menu, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks its children, so a failed bind leaves it inside
    // parent.
    return bind(root);
  }
}
