/*
 * Binds a ConstraintLayout root holding a background view, cancel and confirm AlphaEffectButtons,
 * a second plain view and a text. inflate builds the tree detached, adds it to parent only when
 * attachToParent is true, and passes the root to bind. bind finds the five children in order and
 * stops at the first one absent, throwing a NullPointerException with that id's resource name.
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
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

public final class WsExitConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * background and robot are plain View fields, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AlphaEffectButton btnCancel;

  @NonNull
  public final AlphaEffectButton btnConfirm;

  @NonNull
  public final View robot;

  @NonNull
  public final TextView txt;

  public WsExitConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull AlphaEffectButton btnCancel, @NonNull AlphaEffectButton btnConfirm,
      @NonNull View robot, @NonNull TextView txt) {
    this.rootView = rootView;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.robot = robot;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): there is no parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_ws_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsExitConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Both buttons are typed AlphaEffectButton. A view of another class under these ids fails
      // with a ClassCastException instead of the missing-id error.
      id = R.id.btn_cancel;
      AlphaEffectButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AlphaEffectButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast comes last, after all five children are found.
      return new WsExitConfirmBinding((ConstraintLayout) rootView, background, btnCancel,
          btnConfirm, robot, txt);
    }
    // This is reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
