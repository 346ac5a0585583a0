/*
 * Binds the fragment_premium_bought_land layout, a FrameLayout root holding a SimpleRefreshLayout
 * and a RecyclerView, to two typed fields. inflate creates the tree and passes it to bind. bind
 * requires both children and throws, naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class PremiumBoughtLandBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleRefreshLayout refreshPremium;

  @NonNull
  public final RecyclerView rvPremiumContent;

  public PremiumBoughtLandBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleRefreshLayout refreshPremium, @NonNull RecyclerView rvPremiumContent) {
    this.rootView = rootView;
    this.refreshPremium = refreshPremium;
    this.rvPremiumContent = rvPremiumContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumBoughtLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBoughtLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_premium_bought_land, parent, false);
    // The parent only supplies layout params to the inflater; attaching happens here instead, and
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumBoughtLandBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after the block reports whichever lookup failed. If
    // refresh_premium is found but rv_premium_content is not, the message names
    // rv_premium_content.
    missingId: {
      id = R.id.refresh_premium;
      SimpleRefreshLayout refreshPremium = ViewBindings.findChildViewById(rootView, id);
      if (refreshPremium == null) {
        break missingId;
      }

      id = R.id.rv_premium_content;
      RecyclerView rvPremiumContent = ViewBindings.findChildViewById(rootView, id);
      if (rvPremiumContent == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout.
      return new PremiumBoughtLandBinding((FrameLayout) rootView, refreshPremium, rvPremiumContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
