/*
 * Wraps the dialog_cancel_black_layout view tree in typed references: a checkbox and two text
 * views under a LinearLayout root. Callers either inflate, which builds the tree and then hands it
 * to bind, or call bind directly on a tree that already exists. bind is the single place where
 * every required child is checked. The binding holds no other state, so each call yields an
 * independent object over whichever views it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCancelBlackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox chNoShow;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  public DialogCancelBlackBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chNoShow,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm) {
    this.rootView = rootView;
    this.chNoShow = chNoShow;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching; attaching happens separately below, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_cancel_black_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelBlackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first so that a break reports the view that failed; checks run in field
    // order, so with both txt_cancel and txt_confirm absent the error names txt_cancel.
    missingId: {
      id = R.id.ch_no_show;
      CheckBox chNoShow = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chNoShow == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      return new DialogCancelBlackBinding((LinearLayout) rootView, chNoShow, txtCancel, txtConfirm);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing txt_confirm
    // yields a message ending in id/txt_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
