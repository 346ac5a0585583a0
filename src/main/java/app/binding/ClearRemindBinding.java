/*
 * Binds fragment_clear_remind: a ConstraintLayout root with a background view, cancel and confirm
 * PressEffectButtons, a top icon view and a TextView. inflate creates the tree, and bind resolves
 * the five children in turn, throwing a NullPointerException that names the first missing id.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class ClearRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Kept as a plain View, so bind does no cast and accepts any view class under this id.
   */
  @NonNull
  public final View background;

  @NonNull
  public final PressEffectButton cancelButton;

  @NonNull
  public final PressEffectButton confirmButton;

  /**
   * Like background, typed as View, so the layout may use any widget for top_icon.
   */
  @NonNull
  public final View topIcon;

  @NonNull
  public final TextView text;

  public ClearRemindBinding(@NonNull ConstraintLayout root, @NonNull View background,
      @NonNull PressEffectButton cancelButton, @NonNull PressEffectButton confirmButton,
      @NonNull View topIcon, @NonNull TextView text) {
    this.root = root;
    this.background = background;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.topIcon = topIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ClearRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that only the addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_clear_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order background, btn_cancel, btn_confirm, top_icon, txt, and the first
      // absent one is the one reported.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      PressEffectButton cancelButton = (PressEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      PressEffectButton confirmButton = (PressEffectButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.top_icon;
      View topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a wrong root
      // type surfaces as ClassCastException, not as the missing-view error.
      return new ClearRemindBinding((ConstraintLayout) rootView, background, cancelButton,
          confirmButton, topIcon, text);
    }
    // Reached only by a break, so id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
