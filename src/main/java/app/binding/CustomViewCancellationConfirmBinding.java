/*
 * Binds a small view whose root is a SimpleOutlineLayout holding a single text view. inflate
 * creates the layout and passes the root to bind. bind finds the text view by ID and returns the
 * binding, or throws a NullPointerException naming that ID if the view is absent.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class CustomViewCancellationConfirmBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final TextView txtAccountCancelConfirm;

  public CustomViewCancellationConfirmBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull TextView txtAccountCancelConfirm) {
    this.rootView = rootView;
    this.txtAccountCancelConfirm = txtAccountCancelConfirm;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewCancellationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewCancellationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. The root is added to it separately below, so
    // the method returns the layout root either way.
    View root = inflater.inflate(R.layout.custom_view_cancellation_confirm, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewCancellationConfirmBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // With only one lookup, the error path is reached only when txt_account_cancel_confirm is
    // missing.
    missingId: {
      id = R.id.txt_account_cancel_confirm;
      TextView txtAccountCancelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountCancelConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SimpleOutlineLayout.
      return new CustomViewCancellationConfirmBinding((SimpleOutlineLayout) rootView,
          txtAccountCancelConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
