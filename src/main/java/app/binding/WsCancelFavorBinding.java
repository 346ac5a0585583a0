/*
 * Maps the views of R.layout.fragment_ws_cancel_favor, a ConstraintLayout with two
 * AlphaEffectButtons, a TextView and two plain Views, to final typed fields. inflate inflates that
 * layout and passes its root to bind. bind resolves the five child ids in order and returns a
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class WsCancelFavorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This field and robot are held only as View, so no wider type is checked for them during
   * binding.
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

  public WsCancelFavorBinding(@NonNull ConstraintLayout root, @NonNull View background,
      @NonNull AlphaEffectButton btnCancel, @NonNull AlphaEffectButton btnConfirm,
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
  public static WsCancelFavorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsCancelFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than parent. The
    // manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ws_cancel_favor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsCancelFavorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    // Setting id before each lookup lets the code after this block report exactly which view broke
    // the chain. For example, if background and btn_cancel are found but btn_confirm is not, id is
    // R.id.btn_confirm when the block exits, and robot and txt are never looked up.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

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

      // The cast requires the root element to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new WsCancelFavorBinding((ConstraintLayout) rootView, background, btnCancel,
          btnConfirm, robot, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
