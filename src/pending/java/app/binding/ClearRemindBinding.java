package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

/**
 * Binding for fragment_clear_remind, with five required child views.
 */
public final class ClearRemindBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout root;

  @d.o0_2
  public final View background;

  @d.o0_2
  public final PressEffectButton cancelButton;

  @d.o0_2
  public final PressEffectButton confirmButton;

  @d.o0_2
  public final View topIcon;

  @d.o0_2
  public final TextView text;

  public ClearRemindBinding(@d.o0_2 ConstraintLayout root, @d.o0_2 View background,
      @d.o0_2 PressEffectButton cancelButton, @d.o0_2 PressEffectButton confirmButton,
      @d.o0_2 View topIcon, @d.o0_2 TextView text) {
    this.root = root;
    this.background = background;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.topIcon = topIcon;
    this.text = text;
  }

  @Override
  @d.o0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @d.o0_2
  public static ClearRemindBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static ClearRemindBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches explicitly below. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_clear_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static ClearRemindBinding bind(@d.o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      // Kept as a plain View with no cast, so the layout may use any view type for background. The
      // same holds for top_icon below.
      View background = w7.c_2.a(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      PressEffectButton cancelButton = (PressEffectButton) w7.c_2.a(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      PressEffectButton confirmButton = (PressEffectButton) w7.c_2.a(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.top_icon;
      View topIcon = w7.c_2.a(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView text = (TextView) w7.c_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ClearRemindBinding((ConstraintLayout) rootView, background, cancelButton,
          confirmButton, topIcon, text);
    }
    // Names only the first missing view in lookup order, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
