/*
 * Holds direct references to the views of fragment_star_exchange_detail: two close buttons, two
 * confirm buttons, a RecyclerView and a top view. inflate builds the tree from that layout and
 * passes it to bind. bind looks up all six children by ID in a fixed order and builds the binding
 * only if every one is found. getRoot returns the ConstraintLayout that was passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class AlleTorDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PressEffectButton btnClose;

  @NonNull
  public final AlphaEffectButton btnCloseWs;

  @NonNull
  public final PressEffectButton btnConfirm;

  @NonNull
  public final AlphaEffectButton btnConfirmWs;

  @NonNull
  public final RecyclerView rvAlleTorDetail;

  @NonNull
  public final View viewTop;

  public AlleTorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressEffectButton btnClose, @NonNull AlphaEffectButton btnCloseWs,
      @NonNull PressEffectButton btnConfirm, @NonNull AlphaEffectButton btnConfirmWs,
      @NonNull RecyclerView rvAlleTorDetail, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCloseWs = btnCloseWs;
    this.btnConfirm = btnConfirm;
    this.btnConfirmWs = btnConfirmWs;
    this.rvAlleTorDetail = rvAlleTorDetail;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlleTorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleTorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not parent; that root is
    // what bind receives.
    View root = inflater.inflate(R.layout.fragment_star_exchange_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleTorDetailBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so when a lookup breaks out of the labeled block the
    // error message names that view. For example, if btn_close is found but btn_close_ws is not,
    // the exception names btn_close_ws and the remaining four lookups never run.
    int id;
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

      // The ID here is rv_star_exchange_detail, which differs from the field name rvAlleTorDetail.
      // Renaming the layout ID without changing this line makes the lookup fail.
      id = R.id.rv_star_exchange_detail;
      RecyclerView rvAlleTorDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvAlleTorDetail == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type raises
      // ClassCastException here, after all lookups have succeeded.
      return new AlleTorDetailBinding((ConstraintLayout) rootView, btnClose, btnCloseWs,
          btnConfirm, btnConfirmWs, rvAlleTorDetail, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
