/*
 * Binds the religion-billboard screen, a CoordinatorLayout whose descendants include an app bar, a
 * collapsing toolbar, a header image, a description text, a billboard RecyclerView, a refresh
 * layout and a top bar. inflate creates the view detached and calls bind. bind finds the seven
 * children by id in a fixed order and passes them to the constructor, or throws naming the first
 * id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;

public final class ReligionBillboardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView billboardList;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  @NonNull
  public final TopbarLayout topBar;

  /**
   * description is the last parameter even though its field is declared right after headerImage.
   * Callers building this directly must pass it at the end, which matches the order in which bind
   * looks it up.
   */
  public ReligionBillboardBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView headerImage,
      @NonNull RecyclerView billboardList, @NonNull SimpleRefreshLayout refreshLayout,
      @NonNull TopbarLayout topBar, @NonNull TextView description) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.headerImage = headerImage;
    this.billboardList = billboardList;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.description = description;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReligionBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReligionBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand below, so attachToParent true requires a
    // non-null parent.
    View view = inflater.inflate(R.layout.activity_religion_billboard, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ReligionBillboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookup order is app bar, collapsing toolbar, header image, list, refresh layout, top bar,
      // then description. With both the header image and the description absent, the message names
      // only img_header.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.rv_religion_billboard;
      RecyclerView billboardList = ViewBindings.findChildViewById(rootView, id);
      if (billboardList == null) {
        break missingId;
      }

      id = R.id.srl_religion_billboard;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with description last. The cast needs the root to
      // be a CoordinatorLayout.
      return new ReligionBillboardBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          headerImage, billboardList, refreshLayout, topBar, description);
    }
    // After any break, id holds the failed lookup, which getResourceName turns into the name shown
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
