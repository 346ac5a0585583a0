/*
 * Binds the activity_book_ancient_index screen, a ConstraintLayout, to a menu image, a top bar, a
 * content pager and a tab strip. Inflate builds the tree and delegates to bind. Bind looks each
 * view up by id in declaration order and constructs the binding only once all four are found.
 * Callers can reach any child without further lookups, and getRoot returns the ConstraintLayout to
 * install as the screen's content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.bratelor.dls.marble.baseui.viewpagerRelated.ViewPagerFixWindowInset;
import com.brimemex.dls.marble.R;

public final class DorleDorIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final ViewPagerFixWindowInset contentPager;

  @NonNull
  public final XTabLayout tabLayout;

  public DorleDorIndexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuImage,
      @NonNull TopbarLayout topbar, @NonNull ViewPagerFixWindowInset contentPager,
      @NonNull XTabLayout tabLayout) {
    this.rootView = rootView;
    this.menuImage = menuImage;
    this.topbar = topbar;
    this.contentPager = contentPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorleDorIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorleDorIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root, not parent, so bind receives the
    // right view. A non-null parent is still needed when attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_book_ancient_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorleDorIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.im_menu;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, R.id.im_menu);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // The assignment casts to ViewPagerFixWindowInset. A plain pager under vp_content would
      // therefore throw ClassCastException instead of reaching the missing-view report.
      ViewPagerFixWindowInset contentPager = ViewBindings.findChildViewById(rootView, R.id.vp_content);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.x_tab_layout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.x_tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      return new DorleDorIndexBinding((ConstraintLayout) rootView, menuImage, topbar,
          contentPager, tabLayout);
    }
    // Only the first absent id is reported. With im_menu present and both topbar and vp_content
    // missing, the message names topbar. getResourceName renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
