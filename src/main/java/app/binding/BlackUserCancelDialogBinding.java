/*
 * Binds a dialog layout whose root is a LinearLayout holding two text views, one for cancel and
 * one for confirm, to typed fields. The inflate overloads build the view tree and hand its root to
 * bind. bind looks up each child by id and either builds the holder or throws an exception that
 * names the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class BlackUserCancelDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtBlackUserCancel;

  @NonNull
  public final TextView txtBlackUserConfirm;

  public BlackUserCancelDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBlackUserCancel, @NonNull TextView txtBlackUserConfirm) {
    this.rootView = rootView;
    this.txtBlackUserCancel = txtBlackUserCancel;
    this.txtBlackUserConfirm = txtBlackUserConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackUserCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackUserCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params, and
    // addView below does the attaching. If attachToParent is true and parent is null,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_black_user_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackUserCancelDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txt_blackUser_cancel;
      TextView txtBlackUserCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtBlackUserCancel == null) {
        break missingId;
      }

      id = R.id.txt_blackUser_confirm;
      TextView txtBlackUserConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtBlackUserConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a LinearLayout,
      // even if both children were found.
      return new BlackUserCancelDialogBinding((LinearLayout) rootView, txtBlackUserCancel,
          txtBlackUserConfirm);
    }
    // id still holds the lookup that failed. For example, if the confirm view is absent, the
    // cancel check has already passed and id is the confirm id, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
