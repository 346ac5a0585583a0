/*
 * Holds typed references to the five views of the fragment_star_exchange_manage_address layout: a
 * root ConstraintLayout, two back buttons, an address RecyclerView and an add-address TextView.
 * Both inflate overloads end in bind. bind looks up each child id in a fixed order and throws on
 * the first one it cannot find. getRoot returns the same root that bind received, so the binding
 * and the inflated tree share their views.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class AlleTorManageAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PressEffectButton btnBack;

  @NonNull
  public final AlphaEffectButton btnBackWs;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvAddAddress;

  public AlleTorManageAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressEffectButton btnBack, @NonNull AlphaEffectButton btnBackWs,
      @NonNull RecyclerView rvAddress, @NonNull TextView tvAddAddress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackWs = btnBackWs;
    this.rvAddress = rvAddress;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlleTorManageAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleTorManageAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, but passing parent still lets it build layout params
    // for root from that parent. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_star_exchange_manage_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleTorManageAddressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById takes its return type from the variable, so a view with this id but
      // another class fails at this assignment with ClassCastException rather than returning null.
      PressEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_ws;
      AlphaEffectButton btnBackWs = ViewBindings.findChildViewById(rootView, id);
      if (btnBackWs == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new AlleTorManageAddressBinding((ConstraintLayout) rootView, btnBack, btnBackWs,
          rvAddress, tvAddAddress);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
