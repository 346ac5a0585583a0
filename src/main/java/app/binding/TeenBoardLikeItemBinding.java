/*
 * Gives typed references to the item_teen_board_like layout: a ConstraintLayout root with a user
 * avatar view, a like icon, a like-time text and a name text. inflate builds the tree, and bind
 * looks up the four children by id in that order. bind throws a NullPointerException naming the
 * first missing id, so a returned binding always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeenBoardLikeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeTimeText;

  @NonNull
  public final TextView nameText;

  public TeenBoardLikeItemBinding(@NonNull ConstraintLayout root,
      @NonNull UserAvatarView avatar, @NonNull ImageView likeIcon,
      @NonNull TextView likeTimeText, @NonNull TextView nameText) {
    this.root = root;
    this.avatar = avatar;
    this.likeIcon = likeIcon;
    this.likeTimeText = likeTimeText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeenBoardLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenBoardLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params but still returns
    // the root itself for bind.
    View root = inflater.inflate(R.layout.item_teen_board_like, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenBoardLikeItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The avatar's class is inferred from the variable, so a child with this id but another
      // class throws a ClassCastException instead of breaking.
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.tv_like_time;
      TextView likeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (likeTimeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new TeenBoardLikeItemBinding((ConstraintLayout) rootView, avatar, likeIcon,
          likeTimeText, nameText);
    }
    // Example: if the avatar is found but iv_like is not, the message names iv_like. The two text
    // views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
