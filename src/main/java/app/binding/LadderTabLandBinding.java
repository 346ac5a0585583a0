/*
 * Wraps the views of the fragment_ladder_tab_land layout in one object of final, non-null fields.
 * Either inflate overload builds the view tree and hands its root to bind, which looks up each
 * child by id in a fixed order and calls the constructor only once all thirteen lookups succeed.
 * Otherwise bind throws, naming the first missing id. The object keeps no other state, and getRoot
 * returns the same ConstraintLayout passed in, so callers show that view and reach its children
 * through the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderTabLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cltLeft;

  @NonNull
  public final ConstraintLayout cltNologin;

  @NonNull
  public final LadderStudyCalendarBinding layoutStudyPlan;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout lltTopV;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvManagementPlan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final View vline;

  @NonNull
  public final View vline2;

  public LadderTabLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltLeft, @NonNull ConstraintLayout cltNologin,
      @NonNull LadderStudyCalendarBinding layoutStudyPlan, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout lltTopV, @NonNull XTabLayout tabLayout, @NonNull TextView tvDate,
      @NonNull TextView tvManagementPlan, @NonNull TextView tvTitle, @NonNull TextView tvToday,
      @NonNull ViewPager2 viewpager, @NonNull View vline, @NonNull View vline2) {
    this.rootView = rootView;
    this.cltLeft = cltLeft;
    this.cltNologin = cltNologin;
    this.layoutStudyPlan = layoutStudyPlan;
    this.layoutTop = layoutTop;
    this.lltTopV = lltTopV;
    this.tabLayout = tabLayout;
    this.tvDate = tvDate;
    this.tvManagementPlan = tvManagementPlan;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
    this.viewpager = viewpager;
    this.vline = vline;
    this.vline2 = vline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderTabLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderTabLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params; attaching happens below with addView.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ladder_tab_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderTabLandBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching. On any break this still holds the id that
    // failed, so the message below can name it.
    int id;
    missingId: {
      id = R.id.clt_left;
      // findChildViewById searches only rootView's descendants. A view of another class under this
      // id makes the cast throw ClassCastException before the null check runs.
      ConstraintLayout cltLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cltLeft == null) {
        break missingId;
      }

      id = R.id.clt_nologin;
      ConstraintLayout cltNologin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cltNologin == null) {
        break missingId;
      }

      id = R.id.layout_study_plan;
      View layoutStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyPlan == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so it finishes before the later ids are
      // checked.
      LadderStudyCalendarBinding binding_layoutStudyPlan = LadderStudyCalendarBinding.bind(layoutStudyPlan);

      id = R.id.layout_top;
      ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llt_top_v;
      LinearLayout lltTopV = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lltTopV == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = (XTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_management_plan;
      TextView tvManagementPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManagementPlan == null) {
        break missingId;
      }

      // This id constant is read from a different R than the layout's; findChildViewById matches
      // only its int value.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vline;
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      id = R.id.vline2;
      View vline2 = ViewBindings.findChildViewById(rootView, id);
      if (vline2 == null) {
        break missingId;
      }

      return new LadderTabLandBinding((ConstraintLayout) rootView, cltLeft, cltNologin,
          binding_layoutStudyPlan, layoutTop, lltTopV, tabLayout, tvDate, tvManagementPlan, tvTitle,
          tvToday, viewpager, vline, vline2);
    }
    // getResourceName turns the failing id into its full package:type/entry name. For example, a
    // missing tv_today gives a message ending in id/tv_today. When several ids are absent, the one
    // earliest in the lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
