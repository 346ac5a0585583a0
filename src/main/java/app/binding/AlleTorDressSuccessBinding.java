/*
 * Holds typed references to the views of a dialog layout with a background, a robot view, a text
 * view and cancel and confirm buttons. Both inflate overloads end in bind, which can also take a
 * root inflated elsewhere. bind looks up every child by id and builds an immutable holder. If a
 * required child is missing, a NullPointerException names that id, and a root that is not a
 * ConstraintLayout fails on the cast.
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

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

/** A binding-compatible implementation of {@link com.brimemex.dls.marble.R.layout#dialog_star_exchange_dress_success}. */
public final class AlleTorDressSuccessBinding implements ViewBinding {

  /**
   * The inflated root returned by getRoot; the cast in bind fixes its type to ConstraintLayout.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final View background;

  @NonNull public final PressEffectButton cancelButton;

  @NonNull public final PressEffectButton confirmButton;

  @NonNull public final View robotView;

  @NonNull public final TextView textView;

  public AlleTorDressSuccessBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View background,
      @NonNull PressEffectButton cancelButton,
      @NonNull PressEffectButton confirmButton,
      @NonNull View robotView,
      @NonNull TextView textView
) {
    this.rootView = rootView;
    this.background = background;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.robotView = robotView;
    this.textView = textView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlleTorDressSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleTorDressSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false leaves
    // attaching to the step below. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_star_exchange_dress_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleTorDressSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    // Lookups run in a fixed order: if both btn_cancel and robot are missing, only btn_cancel is
    // reported.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      PressEffectButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confrim;
      PressEffectButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.robot;
      View robotView = ViewBindings.findChildViewById(rootView, id);
      if (robotView == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new AlleTorDressSuccessBinding((ConstraintLayout) rootView, background,
          cancelButton, confirmButton, robotView, textView);
    }
    // getResourceName turns the int id into a name of the form package:id/btn_confrim, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
