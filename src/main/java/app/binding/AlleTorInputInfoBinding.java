/*
 * Gives callers typed, non-null references to one layout's root ConstraintLayout and seven of its
 * children: four buttons of two custom classes, a RecyclerView and two TextViews. Both inflate
 * overloads build the view tree from the layout resource without attaching it, add it to the
 * parent only if asked, and pass the root to bind. bind finds every child by id and builds the
 * holder. Once built, the instance only returns its stored final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class AlleTorInputInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PressEffectButton btnClose;

  @NonNull
  public final AlphaEffectButton btnCloseWs;

  @NonNull
  public final PressEffectButton btnConfirm;

  @NonNull
  public final AlphaEffectButton btnConfirmWs;

  @NonNull
  public final RecyclerView rvAlleTorInfo;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument to its field with no lookup or checks of its own; bind finds and
   * null-checks every view before it calls this constructor.
   */
  public AlleTorInputInfoBinding(@NonNull ConstraintLayout root,
      @NonNull PressEffectButton btnClose, @NonNull AlphaEffectButton btnCloseWs,
      @NonNull PressEffectButton btnConfirm, @NonNull AlphaEffectButton btnConfirmWs,
      @NonNull RecyclerView rvAlleTorInfo, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnCloseWs = btnCloseWs;
    this.btnConfirm = btnConfirm;
    this.btnConfirmWs = btnConfirmWs;
    this.rvAlleTorInfo = rvAlleTorInfo;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlleTorInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its XML layout params are not resolved until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleTorInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs.
    // The addView below does any attaching, and a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_star_exchange_input_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleTorInputInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found. Reaching the return means all seven lookups succeeded.
    missingId: {
      id = R.id.btn_close;
      PressEffectButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close_ws;
      AlphaEffectButton btnCloseWs = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseWs == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      PressEffectButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_ws;
      AlphaEffectButton btnConfirmWs = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmWs == null) {
        break missingId;
      }

      id = R.id.rv_star_exchange_info;
      RecyclerView rvAlleTorInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvAlleTorInfo == null) {
        break missingId;
      }

      // These two ids are read from com.folioreader.R rather than the app's R class, so the lookup
      // uses that class's constants for tv_confirm and tv_title.
      id = com.folioreader.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new AlleTorInputInfoBinding((ConstraintLayout) rootView, btnClose, btnCloseWs,
          btnConfirm, btnConfirmWs, rvAlleTorInfo, tvConfirm, tvTitle);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
