/*
 * Binds the activity_favorite layout: a ConstraintLayout root holding a top bar, a ViewPager and
 * an XTabLayout. Callers inflate the layout or bind an existing view. Either way, bind must find
 * all three children before any binding exists; otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class FavoriteActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final XTabLayout tabLayout;

  public FavoriteActivityBinding(@NonNull ConstraintLayout root, @NonNull TopbarLayout topbar,
      @NonNull ViewPager viewPager, @NonNull XTabLayout tabLayout) {
    this.root = root;
    this.topbar = topbar;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FavoriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the activity root itself, with parent used only
    // for layout params; attaching is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The pager is looked up under vp_favorite, while the field is named viewPager. If the
      // layout id changes, this lookup must change with it, or bind throws.
      id = R.id.vp_favorite;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.x_tab_layout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView must be this layout's ConstraintLayout root; the cast runs only after every child
      // was found.
      return new FavoriteActivityBinding((ConstraintLayout) rootView, topbar, viewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
