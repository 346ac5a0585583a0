/*
 * Binds item_profile_list_material_author, a LinearLayout holding an avatar, a VIP badge image, a
 * user info ConstraintLayout, the author name, and a like or video count text. Both inflate
 * overloads hand their view to bind. bind resolves five children by id and reuses the root itself
 * as contentLayout, and a missing id ends in an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileAuthorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  /**
   * Set from the root view in bind, so contentLayout and root refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView likeOrVideoCount;

  public ProfileAuthorBinding(@NonNull LinearLayout root, @NonNull RoundImageView avatar,
      @NonNull ImageView vipBadge, @NonNull ConstraintLayout userInfoLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView authorName,
      @NonNull TextView likeOrVideoCount) {
    this.root = root;
    this.avatar = avatar;
    this.vipBadge = vipBadge;
    this.userInfoLayout = userInfoLayout;
    this.contentLayout = contentLayout;
    this.authorName = authorName;
    this.likeOrVideoCount = likeOrVideoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_list_material_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAuthorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out here with id naming that view. For example, a layout without
    // tv_author_username gets past the avatar, badge and user info lookups and fails with that
    // name.
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // iv_vip is required like the others, so a layout without the badge view cannot be bound.
      id = R.id.iv_vip;
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it cannot fail the null check. A
      // root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_author_username;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.tv_like_or_video_count;
      TextView likeOrVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (likeOrVideoCount == null) {
        break missingId;
      }

      return new ProfileAuthorBinding((LinearLayout) rootView, avatar, vipBadge, userInfoLayout,
          contentLayout, authorName, likeOrVideoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
