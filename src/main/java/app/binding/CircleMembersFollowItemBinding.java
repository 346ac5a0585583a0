/*
 * Gives typed access to the item_circle_members_follow layout: a ConstraintLayout root with a
 * round avatar image, a follow label and a user-name label. Either inflate overload creates the
 * view tree and hands it to bind. bind resolves the three children in order and refuses to build
 * the binding if any of them is absent, throwing a NullPointerException with that child's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class CircleMembersFollowItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvUserName;

  public CircleMembersFollowItemBinding(@NonNull ConstraintLayout root,
      @NonNull RoundImageView avatar, @NonNull TextView tvFollow, @NonNull TextView tvUserName) {
    this.root = root;
    this.avatar = avatar;
    this.tvFollow = tvFollow;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleMembersFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleMembersFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens separately below, so a caller
    // asking to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.item_circle_members_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleMembersFollowItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: with both riv_avatar and tv_follow missing,
      // the break happens at riv_avatar and only that name appears in the message.
      id = R.id.riv_avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A rootView of another type throws ClassCastException
      // here, and only after all three children were found.
      return new CircleMembersFollowItemBinding((ConstraintLayout) rootView, avatar, tvFollow,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
