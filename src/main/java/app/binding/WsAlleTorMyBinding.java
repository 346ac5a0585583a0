/*
 * Binds the screen with a back button, a fragment container, an empty-state layout and a
 * RecyclerView, inflated from activity_ws_star_exchange_my. inflate ends in bind, which finds the
 * four children in that order and throws naming the first missing one, so callers never see a
 * binding with a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WsAlleTorMyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AlphaEffectButton btnBack;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView rvFlow;

  public WsAlleTorMyBinding(@NonNull ConstraintLayout root,
      @NonNull AlphaEffectButton btnBack, @NonNull FragmentContainerView container,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView rvFlow) {
    this.root = root;
    this.btnBack = btnBack;
    this.container = container;
    this.emptyView = emptyView;
    this.rvFlow = rvFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WsAlleTorMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; nothing is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsAlleTorMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_ws_star_exchange_my, parent, false);
    // Requires parent to be non-null when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsAlleTorMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The container id is read from a different R class than the other three lookups in this
      // method.
      id = com.view.text.R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_flow;
      RecyclerView rvFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvFlow == null) {
        break missingId;
      }

      return new WsAlleTorMyBinding((ConstraintLayout) rootView, btnBack, container,
          emptyView, rvFlow);
    }
    // If btn_back and rv_flow were both missing, id holds btn_back here, because the block exits
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
