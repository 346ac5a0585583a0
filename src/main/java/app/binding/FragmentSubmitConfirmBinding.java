/*
 * Wraps the submit confirmation layout, exposing its ConstraintLayout root, a background view,
 * cancel and confirm PressEffectButtons, a top icon view and a TextView. Inflation goes through
 * bind, which resolves every child by id before constructing the binding, so a returned binding
 * never holds a null field. The binding keeps nothing beyond these final references.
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
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSubmitConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final PressEffectButton btnCancel;

  @NonNull
  public final PressEffectButton btnConfirm;

  @NonNull
  public final View topIcon;

  @NonNull
  public final TextView txt;

  public FragmentSubmitConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull PressEffectButton btnCancel,
      @NonNull PressEffectButton btnConfirm, @NonNull View topIcon, @NonNull TextView txt) {
    this.rootView = rootView;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.topIcon = topIcon;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately makes the parent's layout
    // params apply while the method still returns the inflated root. With attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_submit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookup order is background, btn_cancel, btn_confirm, top_icon, txt. If both btn_confirm and
    // txt are missing, id is btn_confirm at the break and only it appears in the message.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      PressEffectButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      PressEffectButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.top_icon;
      View topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentSubmitConfirmBinding((ConstraintLayout) rootView, background, btnCancel,
          btnConfirm, topIcon, txt);
    }
    // The id is turned into its package:type/entry resource name, so the message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
