/*
 * Binds the item_user_toast_dialog_circle layout: an avatar image, two text views and a join text
 * view under a ConstraintLayout root. inflate creates the views and passes the root to bind. bind
 * looks up the four children in order and stops at the first one absent, throwing with its
 * resource name. On success it returns a binding whose public final fields give direct access to
 * each view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;

@SuppressWarnings("all")
public final class ItemUserToastDialogCircleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final TextView tvCircleMembers;

  @NonNull
  public final TextView tvCircleTitle;

  @NonNull
  public final SuperTextView tvJoin;

  public ItemUserToastDialogCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull TextView tvCircleMembers,
      @NonNull TextView tvCircleTitle, @NonNull SuperTextView tvJoin) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCircleMembers = tvCircleMembers;
    this.tvCircleTitle = tvCircleTitle;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserToastDialogCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserToastDialogCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params, and false keeps the returned view this
    // item's root rather than the parent.
    View root = inflater.inflate(R.layout.item_user_toast_dialog_circle, parent, false);
    // Attachment is done by hand here, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserToastDialogCircleBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The block exits by break on the first null lookup, with id still holding that view's id. For
    // example, a missing tv_join leaves id equal to R.id.tv_join after the first three views were
    // found.
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_circle_members;
      TextView tvCircleMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleMembers == null) {
        break missingId;
      }

      id = R.id.tv_circle_title;
      TextView tvCircleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleTitle == null) {
        break missingId;
      }

      id = R.id.tv_join;
      SuperTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a ConstraintLayout for the cast.
      return new ItemUserToastDialogCircleBinding((ConstraintLayout) rootView, ivAvatar,
          tvCircleMembers, tvCircleTitle, tvJoin);
    }
    // getResourceName converts the integer id into readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
