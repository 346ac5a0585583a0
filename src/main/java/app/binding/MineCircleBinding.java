/*
 * Inflates the activity_mine_circle layout and binds its ViewStub, XTabLayout, TopbarLayout and
 * ViewPager into final fields under a ConstraintLayout root. inflate passes the root to bind,
 * which looks the four ids up in order and throws a NullPointerException naming the first one that
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class MineCircleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ViewStub removes itself from its parent when inflated, so this field points to the stub, not
   * to the view it inflates, and bind finds layout_tip only while the stub is still in the
   * hierarchy or when the inflated view carries the same id.
   */
  @NonNull
  public final ViewStub tipStub;

  @NonNull
  public final XTabLayout circleTabs;

  @NonNull
  public final TopbarLayout topBar;

  @NonNull
  public final ViewPager circlePager;

  public MineCircleBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub tipStub,
      @NonNull XTabLayout circleTabs, @NonNull TopbarLayout topBar,
      @NonNull ViewPager circlePager) {
    this.rootView = rootView;
    this.tipStub = tipStub;
    this.circleTabs = circleTabs;
    this.topBar = topBar;
    this.circlePager = circlePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_mine_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCircleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // id holds the id of the lookup in progress, so a break leaves the absent view's id for
    // getResourceName; if top_bar is missing, layout_tip and tab_circle were already found and
    // vp_circle is never checked.
    missingId: {
      id = R.id.layout_tip;
      ViewStub tipStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (tipStub == null) {
        break missingId;
      }

      id = R.id.tab_circle;
      XTabLayout circleTabs = (XTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (circleTabs == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopbarLayout topBar = (TopbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vp_circle;
      ViewPager circlePager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (circlePager == null) {
        break missingId;
      }

      return new MineCircleBinding((ConstraintLayout) rootView, tipStub, circleTabs, topBar,
          circlePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
