/*
 * Binds the views of the history_card_circle_list layout: an avatar, three image markers and three
 * text fields under a ConstraintLayout root. Both inflate overloads end in bind, which finds each
 * child by id in declaration order and throws, naming the first id it cannot find. The resulting
 * object keeps final references into the one view tree returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleListCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Uses the custom RoundImageView type, so the view found under iv_avatar must be of that class
   * or the cast in bind fails.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvCircleMembers;

  @NonNull
  public final TextView tvCircleTitle;

  @NonNull
  public final TextView tvDesc;

  public CircleListCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivCheckStatus,
      @NonNull ImageView ivMark, @NonNull ImageView ivTag, @NonNull TextView tvCircleMembers,
      @NonNull TextView tvCircleTitle, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheckStatus = ivCheckStatus;
    this.ivMark = ivMark;
    this.ivTag = ivTag;
    this.tvCircleMembers = tvCircleMembers;
    this.tvCircleTitle = tvCircleTitle;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root, not the parent, while a
    // non-null parent still supplies its layout params. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.history_card_circle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleListCardBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block with id still set to the id it looked
    // for, so the exception below names exactly that view. For example, if the mark image is
    // missing, the message names R.id.iv_mark.
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check_status;
      ImageView ivCheckStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_circle_members;
      TextView tvCircleMembers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCircleMembers == null) {
        break missingId;
      }

      id = R.id.tv_circle_title;
      TextView tvCircleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCircleTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all seven children were found, and the root itself must be a
      // ConstraintLayout for this cast.
      return new CircleListCardBinding((ConstraintLayout) rootView, ivAvatar, ivCheckStatus, ivMark,
          ivTag, tvCircleMembers, tvCircleTitle, tvDesc);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
