/*
 * Collects the required views of the activity_religion screen: a category image, a RecyclerView, a
 * top bar, a ViewPager and a tab layout under a ConstraintLayout root. inflate produces the tree
 * and bind looks up the five children by id in declaration order, returning a binding only when
 * every lookup succeeds and otherwise throwing with the first missing id. Callers then drive the
 * list, pager and tabs through these fields; nothing in this class connects them to each other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class ReligionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final ViewPager vpReligion;

  @NonNull
  public final XTabLayout xTabLayout;

  public ReligionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCategory,
      @NonNull RecyclerView rvTop, @NonNull TopbarLayout topbar, @NonNull ViewPager vpReligion,
      @NonNull XTabLayout xTabLayout) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.rvTop = rvTop;
    this.topbar = topbar;
    this.vpReligion = vpReligion;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReligionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReligionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, is used only to make the root's layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_religion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReligionBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    // The labeled block lets every failed lookup share one throw site: break skips the return and
    // falls through to the message built from id.
    missingId: {
      id = R.id.iv_category;
      ImageView ivCategory = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Each cast relies on the layout: if the view with id topbar is not a TopbarLayout, a
      // ClassCastException is thrown instead of the missing-view exception.
      TopbarLayout topbar = (TopbarLayout)ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.vp_religion;
      ViewPager vpReligion = (ViewPager)ViewBindings.findChildViewById(rootView, id);
      if (vpReligion == null) {
        break missingId;
      }

      id = R.id.x_tab_layout;
      XTabLayout xTabLayout = (XTabLayout)ViewBindings.findChildViewById(rootView, id);
      if (xTabLayout == null) {
        break missingId;
      }

      return new ReligionBinding((ConstraintLayout) rootView, ivCategory, rvTop, topbar, vpReligion,
          xTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
