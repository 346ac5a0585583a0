/*
 * Binds the card_post_article_item_head layout, exposing its header controls: the follow and
 * cancel buttons, menu icon, portrait, and the audit status and topping labels. inflate creates
 * the tree unattached and can add it to parent. bind then resolves ten children by id in a fixed
 * order and hands them, with the root, to the constructor. The first absent child stops binding
 * with a NullPointerException that names its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.UserPortraitView;

public final class PostArticleHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final SuperTextView cancelButton;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final SuperTextView followButton;

  @NonNull
  public final TextView auditStatus;

  /**
   * Refers to the same view as rootLayout, since bind assigns both from the one root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final UserPortraitView userPortrait;

  /**
   * A Space draws nothing, yet bind still requires it and throws if it is absent.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView toppingText;

  @NonNull
  public final TextView userNameText;

  /**
   * Parameter order differs from field order, and many parameters share a type (two ImageViews,
   * two SuperTextViews, four TextViews), so a swapped argument would compile silently.
   */
  public PostArticleHeadBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layout, @NonNull ImageView menuIcon,
      @NonNull ImageView activityImage, @NonNull UserPortraitView userPortrait,
      @NonNull Space spacer, @NonNull SuperTextView cancelButton,
      @NonNull SuperTextView followButton, @NonNull TextView auditStatus,
      @NonNull TextView timeText, @NonNull TextView toppingText, @NonNull TextView userNameText) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.menuIcon = menuIcon;
    this.activityImage = activityImage;
    this.userPortrait = userPortrait;
    this.spacer = spacer;
    this.cancelButton = cancelButton;
    this.followButton = followButton;
    this.auditStatus = auditStatus;
    this.timeText = timeText;
    this.toppingText = toppingText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PostArticleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostArticleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_post_article_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostArticleHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in the order below and id is overwritten before each one, so after a break it
    // holds exactly the failed id. If stv_follow is missing, the message names it and
    // tv_audit_status onward are never checked.
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.im_menu;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.img_activity;
      ImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.img_user_portrait;
      UserPortraitView userPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userPortrait == null) {
        break missingId;
      }

      id = R.id.space;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      SuperTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.stv_follow;
      SuperTextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.tv_audit_status;
      TextView auditStatus = ViewBindings.findChildViewById(rootView, id);
      if (auditStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_topping;
      TextView toppingText = ViewBindings.findChildViewById(rootView, id);
      if (toppingText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new PostArticleHeadBinding((ConstraintLayout) rootView, layout, menuIcon, activityImage,
          userPortrait, spacer, cancelButton, followButton, auditStatus, timeText, toppingText,
          userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
