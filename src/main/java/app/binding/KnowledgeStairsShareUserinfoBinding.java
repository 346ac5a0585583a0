/*
 * Binds the share header layout layout_knowledge_stairs_share_userinfo: a ConstraintLayout root
 * with three images, a plain View, three text views and a UserAvatarView. Callers either inflate,
 * which builds the layout and forwards its root to bind, or call bind on an existing root. bind
 * looks the eight children up by id in a fixed order and returns a binding only when all are
 * found; otherwise it throws with the resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;

public final class KnowledgeStairsShareUserinfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLadderVip;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Typed as plain View, so bind accepts any view class under the reference id without a cast.
   */
  @NonNull
  public final View reference;

  @NonNull
  public final TextView tvLadderTitle;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final UserAvatarView userAvatarView;

  /**
   * Assigns the views without checks; only the bind path guarantees that every field refers to a
   * found view.
   */
  public KnowledgeStairsShareUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconLadderVip, @NonNull ImageView imgBack, @NonNull ImageView ivTitle,
      @NonNull View reference, @NonNull TextView tvLadderTitle, @NonNull TextView txtProgress,
      @NonNull TextView txtUserName, @NonNull UserAvatarView userAvatarView) {
    this.rootView = rootView;
    this.iconLadderVip = iconLadderVip;
    this.imgBack = imgBack;
    this.ivTitle = ivTitle;
    this.reference = reference;
    this.tvLadderTitle = tvLadderTitle;
    this.txtProgress = txtProgress;
    this.txtUserName = txtUserName;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeStairsShareUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeStairsShareUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is layout_knowledge_stairs_share_userinfo; parent supplies layout params
    // only, and addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_knowledge_stairs_share_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeStairsShareUserinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_ladder_vip;
      ImageView iconLadderVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLadderVip == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.reference;
      // With no cast, this step can fail only by the id being absent below the root.
      View reference = ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      id = R.id.tv_ladder_title;
      TextView tvLadderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLadderTitle == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // This id is userAvatarView in camel case, unlike the snake_case ids before it, so it must
      // match the layout's id exactly as written.
      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = (UserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new KnowledgeStairsShareUserinfoBinding((ConstraintLayout) rootView, iconLadderVip,
          imgBack, ivTitle, reference, tvLadderTitle, txtProgress, txtUserName, userAvatarView);
    }
    // Example: if every child is present except txt_progress and userAvatarView, the message names
    // txt_progress because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
