package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import d.o0_2;
import d.q0_2;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Holds the root and four children of R.layout.activity_country_crizylist. Every field is assigned
 * once, in the constructor, and the constructor itself does not check for null.
 */
public final class CountryCrazyListBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final XTabLayout crazylistTablayout;

  @o0_2
  public final TopbarLayout crazylistTopbar;

  @o0_2
  public final FrameLayout crizylistCategory;

  @o0_2
  public final ViewPager vpCrazylist;

  public CountryCrazyListBinding(@o0_2 LinearLayout rootView,
      @o0_2 XTabLayout crazylistTablayout, @o0_2 TopbarLayout crazylistTopbar,
      @o0_2 FrameLayout crizylistCategory, @o0_2 ViewPager vpCrazylist) {
    this.rootView = rootView;
    this.crazylistTablayout = crazylistTablayout;
    this.crazylistTopbar = crazylistTopbar;
    this.crizylistCategory = crizylistCategory;
    this.vpCrazylist = vpCrazylist;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static CountryCrazyListBinding inflate(@o0_2 LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CountryCrazyListBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind expects; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_country_crizylist, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CountryCrazyListBinding bind(@o0_2 View rootView) {
    // Each lookup records its id so that the first missing child can be reported below.
    int id;
    missingId: {
      id = R.id.crazylist_tablayout;
      XTabLayout crazylistTablayout = (XTabLayout) c_2.a(rootView, id);
      if (crazylistTablayout == null) {
        break missingId;
      }

      id = R.id.crazylist_topbar;
      TopbarLayout crazylistTopbar = (TopbarLayout) c_2.a(rootView, id);
      if (crazylistTopbar == null) {
        break missingId;
      }

      id = R.id.crizylist_category;
      FrameLayout crizylistCategory = (FrameLayout) c_2.a(rootView, id);
      if (crizylistCategory == null) {
        break missingId;
      }

      id = R.id.vp_crazylist;
      ViewPager vpCrazylist = (ViewPager) c_2.a(rootView, id);
      if (vpCrazylist == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new CountryCrazyListBinding((LinearLayout) rootView, crazylistTablayout,
          crazylistTopbar, crizylistCategory, vpCrazylist);
    }
    // getResourceName returns the form package:type/entry, so the message ends in, for example,
    // id/vp_crazylist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
