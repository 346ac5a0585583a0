/*
 * Gives typed access to the fragment_premium_for_free layout: an app bar and coordinator layout, a
 * refresh container, two lists and an empty-state image under a ConstraintLayout root. The inflate
 * overloads create the tree and delegate to bind. bind finds the six children in field order and
 * builds the holder only if all are present; otherwise it throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPremiumForFreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgCommonEmpty;

  /**
   * The refresh container is the project's own SimpleRefreshLayout class, found by id like the
   * plain widgets.
   */
  @NonNull
  public final SimpleRefreshLayout refreshPremium;

  @NonNull
  public final RecyclerView rvPremiumContent;

  @NonNull
  public final RecyclerView rvTag;

  public FragmentPremiumForFreeBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgCommonEmpty, @NonNull SimpleRefreshLayout refreshPremium,
      @NonNull RecyclerView rvPremiumContent, @NonNull RecyclerView rvTag) {
    this.root = root;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.imgCommonEmpty = imgCommonEmpty;
    this.refreshPremium = refreshPremium;
    this.rvPremiumContent = rvPremiumContent;
    this.rvTag = rvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPremiumForFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumForFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching by hand keeps root as the inflated
    // view, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_premium_for_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumForFreeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break leaves id at the view that was not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Found as a descendant of the root, not the root itself, so the root and this layout are
      // different objects.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.img_common_empty;
      ImageView imgCommonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgCommonEmpty == null) {
        break missingId;
      }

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

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type would throw
      // ClassCastException.
      return new FragmentPremiumForFreeBinding((ConstraintLayout) rootView, appbar,
          coordinatorLayout, imgCommonEmpty, refreshPremium, rvPremiumContent, rvTag);
    }
    // Example: if rv_tag alone is missing, the first five lookups pass, id ends as R.id.rv_tag and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
