/*
 * Binds the activity_ab_path screen layout, whose root is a RelativeLayout, to typed references
 * for seventeen of its child views. Both inflate overloads build the view tree from the layout and
 * pass its root to bind. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names that id. A returned binding
 * therefore has every field non-null. It only holds references and sets no listeners, adapters or
 * text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;

/**
 * Binding
 */
public final class AbPathBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind fills it by casting the view
   * it is given to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarAbpath;

  @NonNull
  public final ConstraintLayout cardPath;

  @NonNull
  public final LinearLayout cardTab;

  @NonNull
  public final FrameLayout flAbpathBg;

  @NonNull
  public final RoundImageView imgEndentry;

  @NonNull
  public final RoundImageView imgPassentry;

  @NonNull
  public final RoundImageView imgStartentry;

  @NonNull
  public final RecyclerView rvSearchtypeSingleChoose;

  @NonNull
  public final SimpleSlidingPanel simpleSlidingPanel;

  @NonNull
  public final XTabLayout tabLayoutAbpath;

  @NonNull
  public final TopbarLayout topbarAbpath;

  @NonNull
  public final TextView tvEndentry;

  @NonNull
  public final TextView tvPassentry;

  @NonNull
  public final TextView tvStartentry;

  @NonNull
  public final View viewDirectionDashline;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager vpAbpath;

  /**
   * Stores the views as given, with no lookup or null check of its own. bind is the path that
   * confirms each view exists before calling it.
   */
  public AbPathBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarAbpath,
      @NonNull ConstraintLayout cardPath, @NonNull LinearLayout cardTab,
      @NonNull FrameLayout flAbpathBg, @NonNull RoundImageView imgEndentry,
      @NonNull RoundImageView imgPassentry, @NonNull RoundImageView imgStartentry,
      @NonNull RecyclerView rvSearchtypeSingleChoose,
      @NonNull SimpleSlidingPanel simpleSlidingPanel, @NonNull XTabLayout tabLayoutAbpath,
      @NonNull TopbarLayout topbarAbpath, @NonNull TextView tvEndentry,
      @NonNull TextView tvPassentry, @NonNull TextView tvStartentry,
      @NonNull View viewDirectionDashline, @NonNull View viewDivider, @NonNull ViewPager vpAbpath) {
    this.rootView = rootView;
    this.appbarAbpath = appbarAbpath;
    this.cardPath = cardPath;
    this.cardTab = cardTab;
    this.flAbpathBg = flAbpathBg;
    this.imgEndentry = imgEndentry;
    this.imgPassentry = imgPassentry;
    this.imgStartentry = imgStartentry;
    this.rvSearchtypeSingleChoose = rvSearchtypeSingleChoose;
    this.simpleSlidingPanel = simpleSlidingPanel;
    this.tabLayoutAbpath = tabLayoutAbpath;
    this.topbarAbpath = topbarAbpath;
    this.tvEndentry = tvEndentry;
    this.tvPassentry = tvPassentry;
    this.tvStartentry = tvStartentry;
    this.viewDirectionDashline = viewDirectionDashline;
    this.viewDivider = viewDivider;
    this.vpAbpath = vpAbpath;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent to resolve against
   * and nothing is attached. The caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AbPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given. The parent then only supplies
   * layout params, and bind always receives the layout's own root rather than the parent, which
   * inflating with attachToRoot true would return. When attachToParent is true, a null parent
   * makes addView throw a NullPointerException.
   */
  @NonNull
  public static AbPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ab_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seventeen lookups run in the order the fields are declared. The first lookup that returns
   * null ends the search, and later views are not checked.
   */
  @NonNull
  public static AbPathBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before every lookup, so when a break leaves the block it still holds the id
    // that just failed. For example, if appbar_abpath and card_path are found but card_tab is not,
    // id equals R.id.card_tab at the break.
    missingId: {
      id = R.id.appbar_abpath;
      // findChildViewById searches the root's children, not the root itself. Its generic return
      // type is inferred from the variable, so a view with this id but a different type fails with
      // ClassCastException rather than returning null.
      AppBarLayout appbarAbpath = ViewBindings.findChildViewById(rootView, R.id.appbar_abpath);
      if (appbarAbpath == null) {
        break missingId;
      }

      id = R.id.card_path;
      ConstraintLayout cardPath = ViewBindings.findChildViewById(rootView, R.id.card_path);
      if (cardPath == null) {
        break missingId;
      }

      id = R.id.card_tab;
      LinearLayout cardTab = ViewBindings.findChildViewById(rootView, R.id.card_tab);
      if (cardTab == null) {
        break missingId;
      }

      id = R.id.fl_abpath_bg;
      FrameLayout flAbpathBg = ViewBindings.findChildViewById(rootView, R.id.fl_abpath_bg);
      if (flAbpathBg == null) {
        break missingId;
      }

      id = R.id.img_endentry;
      RoundImageView imgEndentry = ViewBindings.findChildViewById(rootView, R.id.img_endentry);
      if (imgEndentry == null) {
        break missingId;
      }

      id = R.id.img_passentry;
      RoundImageView imgPassentry = ViewBindings.findChildViewById(rootView, R.id.img_passentry);
      if (imgPassentry == null) {
        break missingId;
      }

      id = R.id.img_startentry;
      RoundImageView imgStartentry = ViewBindings.findChildViewById(rootView, R.id.img_startentry);
      if (imgStartentry == null) {
        break missingId;
      }

      id = R.id.rv_searchtype_single_choose;
      RecyclerView rvSearchtypeSingleChoose = ViewBindings.findChildViewById(rootView, R.id.rv_searchtype_single_choose);
      if (rvSearchtypeSingleChoose == null) {
        break missingId;
      }

      id = R.id.simple_sliding_panel;
      SimpleSlidingPanel simpleSlidingPanel = ViewBindings.findChildViewById(rootView, R.id.simple_sliding_panel);
      if (simpleSlidingPanel == null) {
        break missingId;
      }

      id = R.id.tabLayout_abpath;
      XTabLayout tabLayoutAbpath = ViewBindings.findChildViewById(rootView, R.id.tabLayout_abpath);
      if (tabLayoutAbpath == null) {
        break missingId;
      }

      id = R.id.topbar_abpath;
      TopbarLayout topbarAbpath = ViewBindings.findChildViewById(rootView, R.id.topbar_abpath);
      if (topbarAbpath == null) {
        break missingId;
      }

      id = R.id.tv_endentry;
      TextView tvEndentry = ViewBindings.findChildViewById(rootView, R.id.tv_endentry);
      if (tvEndentry == null) {
        break missingId;
      }

      id = R.id.tv_passentry;
      TextView tvPassentry = ViewBindings.findChildViewById(rootView, R.id.tv_passentry);
      if (tvPassentry == null) {
        break missingId;
      }

      id = R.id.tv_startentry;
      TextView tvStartentry = ViewBindings.findChildViewById(rootView, R.id.tv_startentry);
      if (tvStartentry == null) {
        break missingId;
      }

      id = R.id.view_direction_dashline;
      View viewDirectionDashline = ViewBindings.findChildViewById(rootView, R.id.view_direction_dashline);
      if (viewDirectionDashline == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, R.id.view_divider);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.vp_abpath;
      ViewPager vpAbpath = ViewBindings.findChildViewById(rootView, R.id.vp_abpath);
      if (vpAbpath == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. Casting rootView to RelativeLayout
      // throws ClassCastException if bind is handed a root of another type.
      return new AbPathBinding((RelativeLayout) rootView, appbarAbpath, cardPath, cardTab,
          flAbpathBg, imgEndentry, imgPassentry, imgStartentry, rvSearchtypeSingleChoose,
          simpleSlidingPanel, tabLayoutAbpath, topbarAbpath, tvEndentry, tvPassentry, tvStartentry,
          viewDirectionDashline, viewDivider, vpAbpath);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the view. It throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
