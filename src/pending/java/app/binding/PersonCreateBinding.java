package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

/**
 * Views of fragment_person_create: a pager and its tab strip under a LinearLayout root.
 */
public final class PersonCreateBinding implements w7.b_2 {
  @d.o0_2
  public final LinearLayout rootView;

  @d.o0_2
  public final ViewPager2 viewPager;

  @d.o0_2
  public final XTabLayout xTabLayout;

  public PersonCreateBinding(@d.o0_2 LinearLayout rootView, @d.o0_2 ViewPager2 viewPager,
      @d.o0_2 XTabLayout xTabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @d.o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @d.o0_2
  public static PersonCreateBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static PersonCreateBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_person_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static PersonCreateBinding bind(@d.o0_2 View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // The pager is checked first, so if both views are absent the error names viewpager, never
      // x_tab_layout.
      id = R.id.viewpager;
      ViewPager2 viewPager = w7.c_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.x_tab_layout;
      XTabLayout xTabLayout = w7.c_2.a(rootView, id);
      if (xTabLayout == null) {
        break missingId;
      }

      // Both views are non-null here. The root cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new PersonCreateBinding((LinearLayout) rootView, viewPager, xTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
