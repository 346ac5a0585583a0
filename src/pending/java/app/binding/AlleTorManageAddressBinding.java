package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

/**
 * Views of fragment_star_exchange_manage_address. Both back buttons are required, so a layout
 * providing only one of them fails to bind.
 */
public final class AlleTorManageAddressBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout rootView;

  @d.o0_2
  public final PressEffectButton btnBack;

  @d.o0_2
  public final AlphaEffectButton btnBackWs;

  @d.o0_2
  public final RecyclerView rvAddress;

  @d.o0_2
  public final TextView tvAddAddress;

  public AlleTorManageAddressBinding(@d.o0_2 ConstraintLayout rootView,
      @d.o0_2 PressEffectButton btnBack, @d.o0_2 AlphaEffectButton btnBackWs,
      @d.o0_2 RecyclerView rvAddress, @d.o0_2 TextView tvAddAddress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackWs = btnBackWs;
    this.rvAddress = rvAddress;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @d.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @d.o0_2
  public static AlleTorManageAddressBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static AlleTorManageAddressBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching is a separate step so that
    // the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_star_exchange_manage_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static AlleTorManageAddressBinding bind(@d.o0_2 View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing, the earliest here is the one
      // named in the exception.
      id = R.id.btn_back;
      PressEffectButton btnBack = w7.c_2.a(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_ws;
      AlphaEffectButton btnBackWs = w7.c_2.a(rootView, id);
      if (btnBackWs == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = w7.c_2.a(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = w7.c_2.a(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      // All four views are non-null here, but the root must still be a ConstraintLayout for the
      // cast.
      return new AlleTorManageAddressBinding((ConstraintLayout) rootView, btnBack, btnBackWs,
          rvAddress, tvAddAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
