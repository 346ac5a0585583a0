/*
 * Binds the item_homework_top_info layout, a ConstraintLayout holding two TextViews and a View.
 * inflate produces the tree and passes it to bind. bind requires tv_line1, tv_line2 and v_line2 in
 * that order and throws a NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeworkTopInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  /**
   * vLine2 is typed as a plain View, so bind accepts any view class for that id.
   */
  @NonNull
  public final View vLine2;

  public HomeworkTopInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLine1,
      @NonNull TextView tvLine2, @NonNull View vLine2) {
    this.rootView = rootView;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homework_top_info, parent, false);
    // Attaching is kept out of the inflater call and done here instead; a true flag with a null
    // parent throws at this point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkTopInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the message names tv_line1
      // first if it is among them.
      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Constructed only after every lookup succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new HomeworkTopInfoBinding((ConstraintLayout) rootView, tvLine1, tvLine2, vLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
