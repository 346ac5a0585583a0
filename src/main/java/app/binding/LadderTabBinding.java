/*
 * Binds fragment_ladder_tab, a ConstraintLayout screen with an app bar, a coordinator layout, a
 * tab bar, a RecyclerView, a ViewPager2 and an included study-plan layout. bind walks eleven ids
 * in a fixed order, from appBar to viewpager, and stops at the first absent one by throwing a
 * NullPointerException that names it. The included layout is not stored as a View. Its root is
 * handed to LadderStudyCalendarBinding.bind, and the resulting nested binding is kept in
 * layoutStudyPlan.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

public final class LadderTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgRedeem;

  /**
   * A nested binding built from the view with id layout_study_plan, not that view itself.
   */
  @NonNull
  public final LadderStudyCalendarBinding layoutStudyPlan;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutBar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Held as a plain View, so a view of any class with id v_gap passes the lookup.
   */
  @NonNull
  public final View vGap;

  @NonNull
  public final ViewPager2 viewPager;

  public LadderTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgRedeem,
      @NonNull LadderStudyCalendarBinding layoutStudyPlan, @NonNull ConstraintLayout layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull XTabLayout tabLayout,
      @NonNull ConstraintLayout tabLayoutBar, @NonNull TextView txtTitle, @NonNull View vGap,
      @NonNull ViewPager2 viewPager) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root inflation and attachment are split: the inflater uses parent only for layout params,
    // and addView runs when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ladder_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.img_redeem;
      ImageView imgRedeem = ViewBindings.findChildViewById(rootView, id);
      if (imgRedeem == null) {
        break missingId;
      }

      id = R.id.layout_study_plan;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // come from the nested bind below.
      View layoutStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyPlan == null) {
        break missingId;
      }
      // The nested bind runs before layout_top and the later ids are checked, so any failure it
      // raises comes ahead of theirs.
      LadderStudyCalendarBinding binding_layoutStudyPlan = LadderStudyCalendarBinding.bind(layoutStudyPlan);

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // This layout's id is recyclerview in lower case, while MyAchievementBinding looks up
      // recyclerView; as Java identifiers these are two separate ids.
      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutBar;
      ConstraintLayout tabLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by here; the remaining cast requires the root to be a
      // ConstraintLayout.
      return new LadderTabBinding((ConstraintLayout) rootView, appBar, coordinatorLayout, imgRedeem,
          binding_layoutStudyPlan, layoutTop, recyclerView, tabLayout, tabLayoutBar, txtTitle, vGap,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
