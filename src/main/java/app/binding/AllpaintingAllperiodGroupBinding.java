/*
 * Inflates the all-period painting group screen and binds its loading row, top bar, view pager and
 * tab strip to final fields. inflate always goes through bind, which checks the four children in
 * the order loading, top bar, pager, tabs and throws naming the first one it cannot find. No field
 * aliases the root here; the FrameLayout itself is kept only as root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AllpaintingAllperiodGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final XTabLayout tabLayout;

  public AllpaintingAllperiodGroupBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout loadingLayout, @NonNull TopbarLayout topbar,
      @NonNull ViewPager viewPager, @NonNull XTabLayout tabLayout) {
    this.root = root;
    this.loadingLayout = loadingLayout;
    this.topbar = topbar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AllpaintingAllperiodGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that place the root themselves; nothing is attached to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllpaintingAllperiodGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so bind sees the inflated root itself rather than the parent
    // that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_allpainting_allperiod_group, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllpaintingAllperiodGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with id still
    // holding the id that failed.
    missingId: {
      id = R.id.ll_allpainting_allperiod_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.topbar_allpainting_allperiod;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.vp_allpainting_allperiod;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.xtablayout_allpainting_allperiod_groups;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root is any other type.
      return new AllpaintingAllperiodGroupBinding((FrameLayout) rootView, loadingLayout, topbar,
          viewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
