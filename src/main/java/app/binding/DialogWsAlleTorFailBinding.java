/*
 * Gives typed access to a dialog layout with a ConstraintLayout root, a background view, a robot
 * view, a text view and a confirm button of the app's own AlphaEffectButton type. The inflate
 * overloads inflate that layout and pass the root to bind. bind looks up the four children in a
 * fixed order and either builds the binding or throws, naming the first ID it failed to find.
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

public final class DialogWsAlleTorFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View background;

  @NonNull
  public final AlphaEffectButton btnConfirm;

  @NonNull
  public final View robot;

  @NonNull
  public final TextView txt;

  public DialogWsAlleTorFailBinding(@NonNull ConstraintLayout root,
      @NonNull View background, @NonNull AlphaEffectButton btnConfirm, @NonNull View robot,
      @NonNull TextView txt) {
    this.root = root;
    this.background = background;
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
  public static DialogWsAlleTorFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, so bind always receives the inflated root;
   * attaching, when asked, is done with addView and needs a non-null parent.
   */
  @NonNull
  public static DialogWsAlleTorFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ws_star_exchange_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWsAlleTorFailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, after a break, it holds the ID that failed.
    // Example: if background is present but btn_confirm is absent, id still holds btn_confirm's ID
    // when control reaches the throw.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // A view with this ID whose type is not AlphaEffectButton fails with ClassCastException, not
      // with the missing-view message.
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

      return new DialogWsAlleTorFailBinding((ConstraintLayout) rootView, background, btnConfirm,
          robot, txt);
    }
    // getResourceName gives the full resource name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
