/*
 * Binds a ConstraintLayout-rooted layout with two plain views, a TextView and two
 * AlphaEffectButton views. inflate creates the tree detached, attaches it on request, and calls
 * bind. bind resolves the five children by id in a fixed order and builds the holder, or throws
 * naming the first id not found.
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

public final class WsTestExitConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any widget type under this id is accepted; robot follows the same
   * rule.
   */
  @NonNull
  public final View background;

  /**
   * The lookup is typed: a view under btn_exit that is not an AlphaEffectButton makes bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AlphaEffectButton btnExit;

  @NonNull
  public final AlphaEffectButton btnGoOn;

  @NonNull
  public final View robot;

  @NonNull
  public final TextView txt;

  public WsTestExitConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull AlphaEffectButton btnExit, @NonNull AlphaEffectButton btnGoOn, @NonNull View robot,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.background = background;
    this.btnExit = btnExit;
    this.btnGoOn = btnGoOn;
    this.robot = robot;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsTestExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsTestExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ws_test_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsTestExitConfirmBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, the break leaves id at the failing step. With background and both buttons present
    // but robot absent, the message names R.id.robot.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      AlphaEffectButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_go_on;
      AlphaEffectButton btnGoOn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoOn == null) {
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

      // The arguments follow the constructor's order. background and robot share the type View, so
      // swapping them compiles but binds the wrong views.
      return new WsTestExitConfirmBinding((ConstraintLayout) rootView, background, btnExit,
          btnGoOn, robot, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
