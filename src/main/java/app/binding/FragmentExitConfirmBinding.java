/*
 * Wraps the fragment_exit_confirm layout: a ConstraintLayout root holding a background view,
 * cancel and confirm PressEffectButtons, a robot view and a text view. The inflate overloads
 * create the tree and pass its root to bind. bind resolves the five children by ID in a fixed
 * order. It either returns a binding with every field set or throws, naming the first ID it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file R.layout.fragment_exit_confirm.
 */
public final class FragmentExitConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * background and robot are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final PressEffectButton btnCancel;

  @NonNull
  public final PressEffectButton btnConfirm;

  @NonNull
  public final View robot;

  @NonNull
  public final TextView txt;

  public FragmentExitConfirmBinding(@NonNull ConstraintLayout root, @NonNull View background,
      @NonNull PressEffectButton btnCancel, @NonNull PressEffectButton btnConfirm,
      @NonNull View robot, @NonNull TextView txt) {
    this.root = root;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.robot = robot;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no LayoutParams from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout's root, which bind needs; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitConfirmBinding bind(@NonNull View rootView) {
    // id records the ID currently being looked up, so the code after the block can name the one
    // that failed.
    int id;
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

      id = R.id.robot;
      View robot = ViewBindings.findChildViewById(rootView, id);
      if (robot == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentExitConfirmBinding((ConstraintLayout) rootView, background, btnCancel,
          btnConfirm, robot, txt);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
