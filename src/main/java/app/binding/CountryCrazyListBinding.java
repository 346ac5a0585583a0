/*
 * Binds R.layout.activity_country_crizylist to typed fields: a LinearLayout root holding a tab
 * layout, a top bar, a category FrameLayout and a ViewPager. inflate creates the hierarchy and
 * passes it to bind. bind resolves the four children in a fixed order and either returns a
 * complete binding or throws, naming the first missing id. The instance only holds references, and
 * setting up the tabs or the pager is left to the caller.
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

public final class CountryCrazyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final XTabLayout crazylistTablayout;

  @NonNull
  public final TopbarLayout crazylistTopbar;

  @NonNull
  public final FrameLayout crizylistCategory;

  @NonNull
  public final ViewPager vpCrazylist;

  public CountryCrazyListBinding(@NonNull LinearLayout rootView,
      @NonNull XTabLayout crazylistTablayout, @NonNull TopbarLayout crazylistTopbar,
      @NonNull FrameLayout crizylistCategory, @NonNull ViewPager vpCrazylist) {
    this.rootView = rootView;
    this.crazylistTablayout = crazylistTablayout;
    this.crazylistTopbar = crazylistTopbar;
    this.crizylistCategory = crizylistCategory;
    this.vpCrazylist = vpCrazylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCrazyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCrazyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. With attachToParent true the view is added afterwards by
    // addView, so a null parent at that point throws.
    View root = inflater.inflate(R.layout.activity_country_crizylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCrazyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing child can be reported below.
    int id;
    // Any break leaves this block with id still holding the failed lookup, which skips the return
    // and reaches the throw below.
    missingId: {
      id = R.id.crazylist_tablayout;
      XTabLayout crazylistTablayout = (XTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (crazylistTablayout == null) {
        break missingId;
      }

      id = R.id.crazylist_topbar;
      TopbarLayout crazylistTopbar = (TopbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (crazylistTopbar == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, so a child nested inside another
      // container is still found.
      id = R.id.crizylist_category;
      FrameLayout crizylistCategory = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (crizylistCategory == null) {
        break missingId;
      }

      id = R.id.vp_crazylist;
      ViewPager vpCrazylist = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpCrazylist == null) {
        break missingId;
      }

      return new CountryCrazyListBinding((LinearLayout) rootView, crazylistTablayout,
          crazylistTopbar, crizylistCategory, vpCrazylist);
    }
    // For example, if vp_crazylist is absent, id is R.id.vp_crazylist here. The message then ends
    // with that resource's full name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
