/*
 * Binds fragment_premium_bought, whose root is a FrameLayout containing a CoordinatorLayout, an
 * AppBarLayout, a SimpleRefreshLayout and two RecyclerViews. inflate produces the view tree and
 * hands its root to bind, which resolves the five children by ID. If any is missing, bind throws a
 * NullPointerException naming the first one before any binding is constructed. The coordinator is
 * held as an ordinary child field, while getRoot returns the FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;

public final class PremiumBoughtBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * This is a child reference, not the root; getRoot returns the FrameLayout that contains it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SimpleRefreshLayout refreshPremium;

  @NonNull
  public final RecyclerView rvPremiumContent;

  @NonNull
  public final RecyclerView rvTag;

  public PremiumBoughtBinding(@NonNull FrameLayout root, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull SimpleRefreshLayout refreshPremium,
      @NonNull RecyclerView rvPremiumContent, @NonNull RecyclerView rvTag) {
    this.root = root;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.refreshPremium = refreshPremium;
    this.rvPremiumContent = rvPremiumContent;
    this.rvTag = rvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PremiumBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // without adding it. The manual addView below is the only place the view is attached.
    View root = inflater.inflate(R.layout.fragment_premium_bought, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView and their subtrees, not rootView itself.
   * Every ID here must therefore belong to a descendant of the FrameLayout, and a root that is not
   * a ViewGroup makes every lookup return null. If an ID appears more than once, the first match
   * in child order is returned.
   */
  @NonNull
  public static PremiumBoughtBinding bind(@NonNull View rootView) {
    // appbar
    AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);;
    if (appbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.appbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // coordinatorLayout
    CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, R.id.coordinatorLayout);;
    if (coordinatorLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.coordinatorLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // refresh_premium
    SimpleRefreshLayout refreshPremium = ViewBindings.findChildViewById(rootView, R.id.refresh_premium);;
    if (refreshPremium == null) {
      String missingId = rootView.getResources().getResourceName(R.id.refresh_premium);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rv_premium_content
    RecyclerView rvPremiumContent = ViewBindings.findChildViewById(rootView, R.id.rv_premium_content);;
    if (rvPremiumContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv_premium_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rv_tag
    RecyclerView rvTag = ViewBindings.findChildViewById(rootView, R.id.rv_tag);;
    if (rvTag == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The unchecked cast requires the layout root to be a FrameLayout. A different root type
    // throws ClassCastException here, after all five lookups have already passed.
    return new PremiumBoughtBinding((FrameLayout) rootView, appbar, coordinatorLayout,
        refreshPremium, rvPremiumContent, rvTag);
  }
}
