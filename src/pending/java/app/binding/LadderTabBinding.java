package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;

/**
 * Holds the views of fragment_ladder_tab, all non-null once built. Instances come from bind, which
 * rejects a layout missing any of the eleven looked-up ids.
 */
public final class LadderTabBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout rootView;

  @d.o0_2
  public final AppBarLayout appBar;

  @d.o0_2
  public final CoordinatorLayout coordinatorLayout;

  @d.o0_2
  public final ImageView imgRedeem;

  /**
   * This is a nested binding, not a view. The included layout is wrapped by
   * LadderStudyCalendarBinding.bind.
   */
  @d.o0_2
  public final LadderStudyCalendarBinding layoutStudyPlan;

  @d.o0_2
  public final ConstraintLayout layoutTop;

  @d.o0_2
  public final RecyclerView recyclerView;

  @d.o0_2
  public final XTabLayout tabLayout;

  @d.o0_2
  public final ConstraintLayout tabLayoutBar;

  @d.o0_2
  public final TextView txtTitle;

  @d.o0_2
  public final View vGap;

  @d.o0_2
  public final ViewPager2 viewPager;

  public LadderTabBinding(@d.o0_2 ConstraintLayout rootView, @d.o0_2 AppBarLayout appBar,
      @d.o0_2 CoordinatorLayout coordinatorLayout, @d.o0_2 ImageView imgRedeem,
      @d.o0_2 LadderStudyCalendarBinding layoutStudyPlan, @d.o0_2 ConstraintLayout layoutTop,
      @d.o0_2 RecyclerView recyclerView, @d.o0_2 XTabLayout tabLayout,
      @d.o0_2 ConstraintLayout tabLayoutBar, @d.o0_2 TextView txtTitle, @d.o0_2 View vGap,
      @d.o0_2 ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.imgRedeem = imgRedeem;
    this.layoutStudyPlan = layoutStudyPlan;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tabLayoutBar = tabLayoutBar;
    this.txtTitle = txtTitle;
    this.vGap = vGap;
    this.viewPager = viewPager;
  }

  @Override
  @d.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @d.o0_2
  public static LadderTabBinding inflate(@d.o0_2 LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static LadderTabBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout root itself
    // rather than the parent. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ladder_tab, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static LadderTabBinding bind(@d.o0_2 View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = w7.c_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = w7.c_2.a(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.img_redeem;
      ImageView imgRedeem = w7.c_2.a(rootView, id);
      if (imgRedeem == null) {
        break missingId;
      }

      id = R.id.layout_study_plan;
      // Looked up as a plain View, and only the presence of this id is checked here before the
      // view is handed to the nested binding.
      View layoutStudyPlan = w7.c_2.a(rootView, id);
      if (layoutStudyPlan == null) {
        break missingId;
      }
      LadderStudyCalendarBinding binding_layoutStudyPlan = LadderStudyCalendarBinding.bind(layoutStudyPlan);

      id = R.id.layout_top;
      ConstraintLayout layoutTop = w7.c_2.a(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = w7.c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = w7.c_2.a(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutBar;
      ConstraintLayout tabLayoutBar = w7.c_2.a(rootView, id);
      if (tabLayoutBar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = w7.c_2.a(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = w7.c_2.a(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = w7.c_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast unchecked. A layout whose root is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-view message.
      return new LadderTabBinding((ConstraintLayout) rootView, appBar, coordinatorLayout, imgRedeem,
          binding_layoutStudyPlan, layoutTop, recyclerView, tabLayout, tabLayoutBar, txtTitle, vGap,
          viewPager);
    }
    // Reached only via break. id holds the first absent view in lookup order, so reordering the
    // lookups changes which name is reported when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
