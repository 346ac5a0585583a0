/*
 * Binds the my-order screen layout: a ConstraintLayout holding a top bar, a tab layout and a
 * ViewPager2 for order pages, exposed as typed fields. Callers either inflate it, which creates
 * the view without attaching and delegates to bind, or bind an existing root. bind resolves the
 * top bar, the pager and the tabs in that order and throws on the first id it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class MyOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TopbarLayout topBar;

  @NonNull
  public final ViewPager2 orderPager;

  @NonNull
  public final XTabLayout tabLayout;

  public MyOrderBinding(@NonNull ConstraintLayout root, @NonNull TopbarLayout topBar,
      @NonNull ViewPager2 orderPager, @NonNull XTabLayout tabLayout) {
    this.root = root;
    this.topBar = topBar;
    this.orderPager = orderPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view. Attachment happens in the next step only when asked,
    // and then parent must not be null.
    View view = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MyOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is updated before each lookup so that, after a break, it holds exactly the id that was
    // missing. For example, a layout lacking only the tab layout reports the resource name of
    // x_tab_layout.
    missingId: {
      id = R.id.top_bar;
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vp_order_list;
      ViewPager2 orderPager = ViewBindings.findChildViewById(rootView, id);
      if (orderPager == null) {
        break missingId;
      }

      id = R.id.x_tab_layout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new MyOrderBinding((ConstraintLayout) rootView, topBar, orderPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
