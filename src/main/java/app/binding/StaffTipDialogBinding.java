/*
 * Binds the dialog_staff_tip layout: a ConstraintLayout root with three TextViews held as
 * cancelText, confirmText and tipText. inflate builds the tree and passes it to bind. bind finds
 * tv_cancel, tv_confirm and tv_tip in that order. It returns the binding only when all three are
 * present, and otherwise throws a NullPointerException naming the first id it could not find.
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

import com.folioreader.R;

public final class StaffTipDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView tipText;

  /**
   * All three arguments are TextViews, so their order is what keeps cancel, confirm and tip apart;
   * bind passes them in lookup order.
   */
  public StaffTipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root gets no parent layout params and
    // is never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R, while the ids below come from the imported
    // com.folioreader.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.dialog_staff_tip, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffTipDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each id is read from the imported R class, so a lookup succeeds only if the inflated views
      // carry those same integer values.
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new StaffTipDialogBinding((ConstraintLayout) rootView, cancelText, confirmText,
          tipText);
    }
    // getResourceName resolves the id through rootView's resources. If it cannot, it throws
    // Resources.NotFoundException, which replaces this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
