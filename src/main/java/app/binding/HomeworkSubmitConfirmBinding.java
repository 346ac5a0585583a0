/*
 * Binds a ConstraintLayout confirm panel with a background view, two AlphaEffectButton instances
 * and three TextViews. bind looks the six ids up in a fixed order and stops at the first that is
 * missing, throwing with that id's resource name; only when all six resolve is the binding built.
 * The ids come from two resource classes: tv_cancel and tv_confirm are taken from another
 * package's R, the rest from the imported R.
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

public final class HomeworkSubmitConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final AlphaEffectButton btnCancel;

  @NonNull
  public final AlphaEffectButton btnConfirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView txt;

  public HomeworkSubmitConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull AlphaEffectButton btnCancel, @NonNull AlphaEffectButton btnConfirm,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView txt) {
    this.rootView = rootView;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkSubmitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkSubmitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is added to parent afterwards only if attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ws_homework_submit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkSubmitConfirmBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are missing: with btn_confirm and txt
    // both absent, only btn_confirm appears in the message.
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

      // This id belongs to a different R class than the ids above; the layout's view must carry
      // the id value from that class or the lookup returns null.
      id = com.folioreader.R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.txt;
      // The generic findChildViewById takes TextView from the assignment, so a view of another
      // type under this id throws ClassCastException rather than taking the missing-id path.
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new HomeworkSubmitConfirmBinding((ConstraintLayout) rootView, background, btnCancel,
          btnConfirm, tvCancel, tvConfirm, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
