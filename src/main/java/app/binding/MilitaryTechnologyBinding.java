/*
 * Binds a LinearLayout-rooted layout that contains a ViewPager and an XTabLayout. inflate creates
 * the tree detached, adds it to the parent only on request, and passes it to bind. bind looks up
 * vp_war and then x_tab_layout, and returns a binding only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MilitaryTechnologyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager vpWar;

  @NonNull
  public final XTabLayout xTabLayout;

  public MilitaryTechnologyBinding(@NonNull LinearLayout rootView, @NonNull ViewPager vpWar,
      @NonNull XTabLayout xTabLayout) {
    this.rootView = rootView;
    this.vpWar = vpWar;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MilitaryTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MilitaryTechnologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself rather than parent, which is what bind
    // expects; with attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_military_technology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MilitaryTechnologyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // If vp_war is missing, the lookup of x_tab_layout never runs, so the error names vp_war even
    // when both are absent.
    missingId: {
      id = R.id.vp_war;
      ViewPager vpWar = ViewBindings.findChildViewById(rootView, id);
      if (vpWar == null) {
        break missingId;
      }

      id = R.id.x_tab_layout;
      XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (xTabLayout == null) {
        break missingId;
      }

      // getRoot returns this LinearLayout, so a root of any other type fails here with
      // ClassCastException.
      return new MilitaryTechnologyBinding((LinearLayout) rootView, vpWar, xTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
