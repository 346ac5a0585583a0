/*
 * Binds layout_user_avatar_view by inflating it directly into a caller-supplied parent and then
 * binding against that parent. The binding's root is therefore the parent itself, not a view
 * created from the layout. Only a two-argument inflate exists, since a parent is required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.AvatarFrameView;

public final class UserAvatarViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final AvatarFrameView avatarFrame;

  @NonNull
  public final ImageView imgUser;

  public UserAvatarViewBinding(@NonNull View root, @NonNull AvatarFrameView avatarFrame,
      @NonNull ImageView imgUser) {
    this.root = root;
    this.avatarFrame = avatarFrame;
    this.imgUser = imgUser;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static UserAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into an exception naming the parameter before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is then
    // called on parent rather than on a returned root.
    inflater.inflate(R.layout.layout_user_avatar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UserAvatarViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.avatar_frame;
      AvatarFrameView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      // rootView is stored as a plain View without a cast, so this binding accepts any parent
      // type.
      return new UserAvatarViewBinding(rootView, avatarFrame, imgUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
