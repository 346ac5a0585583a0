/*
 * Binds the node production screen, holding a tab strip, a top bar and a ViewPager under a
 * ConstraintLayout root in final fields. inflate loads activity_node_production and calls bind.
 * bind checks the three ids in order and throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class NodeProductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final XTabLayout tabProduction;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final ViewPager vp;

  public NodeProductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTabLayout tabProduction, @NonNull TopbarLayout topbar, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.tabProduction = tabProduction;
    this.topbar = topbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true needs a non-null parent, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_node_production, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeProductionBinding bind(@NonNull View rootView) {
    int id;
    // A break on any lookup skips to the throw with id naming the failed one; e.g. a layout
    // without R.id.vp passes the first two checks and then reports the vp id.
    missingId: {
      id = R.id.tab_production;
      XTabLayout tabProduction = ViewBindings.findChildViewById(rootView, id);
      if (tabProduction == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all three children exist.
      return new NodeProductionBinding((ConstraintLayout) rootView, tabProduction, topbar, vp);
    }
    // Builds the error text from the full resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
