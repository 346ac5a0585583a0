/*
 * Binds R.layout.activity_top100_category_list, whose FrameLayout root holds the lists, sort
 * controls and top bar. It also holds two embedded sub-layouts that get their own binding objects.
 * inflate parses the layout and hands its root to bind. bind resolves thirteen ids in a fixed
 * order and, for the two embedded ones, passes the found view on to AudioBarBinding.bind and
 * AudioRegionBinding.bind. The resulting instance exposes both plain views and those nested
 * bindings through final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;

/** ActivityTop100CategoryListBinding.java inflated from R.layout.activity_top100_category_list */
public final class ActivityTop100CategoryListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Holds a nested binding rather than a view; reach the embedded views through its own fields,
   * and use its getRoot for the container view.
   */
  @NonNull
  public final AudioBarBinding audioBar;

  @NonNull
  public final AudioRegionBinding audioRegion;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgSwitchListMode;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final RelativeLayout layoutSortList;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final RecyclerView rvPeriodsBar;

  /**
   * rvPeriodsBar and rvTop100 are separate RecyclerViews; each needs its own adapter and layout
   * manager before it shows items.
   */
  @NonNull
  public final RecyclerView rvTop100;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvSortByRank;

  @NonNull
  public final TextView tvSortByTime;

  @NonNull
  public final TextView tvSummary;

  public ActivityTop100CategoryListBinding(@NonNull FrameLayout root,
      @NonNull AppBarLayout appbarLayout, @NonNull AudioBarBinding audioBar,
      @NonNull AudioRegionBinding audioRegion, @NonNull FrameLayout flContainer,
      @NonNull ImageView imgSwitchListMode, @NonNull LinearLayout layoutSort,
      @NonNull RelativeLayout layoutSortList, @NonNull View lineTitle,
      @NonNull RecyclerView rvPeriodsBar, @NonNull RecyclerView rvTop100,
      @NonNull TopbarLayout topbar, @NonNull TextView tvSortByRank,
      @NonNull TextView tvSortByTime, @NonNull TextView tvSummary) {
    this.root = root;
    this.appbarLayout = appbarLayout;
    this.audioBar = audioBar;
    this.audioRegion = audioRegion;
    this.flContainer = flContainer;
    this.imgSwitchListMode = imgSwitchListMode;
    this.layoutSort = layoutSort;
    this.layoutSortList = layoutSortList;
    this.lineTitle = lineTitle;
    this.rvPeriodsBar = rvPeriodsBar;
    this.rvTop100 = rvTop100;
    this.topbar = topbar;
    this.tvSortByRank = tvSortByRank;
    this.tvSortByTime = tvSortByTime;
    this.tvSummary = tvSummary;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Resolves each id among the descendants of view and stops at the first one missing, reporting
   * that id. A failure inside a nested bind call is not caught here, so it surfaces as whatever
   * that call throws, before any later id is checked.
   */
  @NonNull
  public static ActivityTop100CategoryListBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(view, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // Only the root of the embedded audio_bar layout is found by this id; its inner views are
      // left to AudioBarBinding.bind on the next line.
      id = R.id.audio_bar;
      View audioBar = ViewBindings.findChildViewById(view, id);
      if (audioBar == null) {
        break missingId;
      }
      // Runs right after the lookup, so a missing view inside the audio bar stops bind before
      // audio_region or any later id is checked.
      AudioBarBinding binding_audioBar = AudioBarBinding.bind(audioBar);

      id = R.id.audio_region;
      View audioRegion = ViewBindings.findChildViewById(view, id);
      if (audioRegion == null) {
        break missingId;
      }
      // Same two steps for audio_region: the embedded root is found by id here, and its content is
      // bound by AudioRegionBinding.
      AudioRegionBinding binding_audioRegion = AudioRegionBinding.bind(audioRegion);

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(view, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img_switch_list_mode;
      ImageView imgSwitchListMode = ViewBindings.findChildViewById(view, id);
      if (imgSwitchListMode == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(view, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.layout_sort_list;
      RelativeLayout layoutSortList = ViewBindings.findChildViewById(view, id);
      if (layoutSortList == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = ViewBindings.findChildViewById(view, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.rv_periods_bar;
      RecyclerView rvPeriodsBar = ViewBindings.findChildViewById(view, id);
      if (rvPeriodsBar == null) {
        break missingId;
      }

      id = R.id.rv_top100;
      RecyclerView rvTop100 = ViewBindings.findChildViewById(view, id);
      if (rvTop100 == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(view, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_sort_by_rank;
      TextView tvSortByRank = ViewBindings.findChildViewById(view, id);
      if (tvSortByRank == null) {
        break missingId;
      }

      id = R.id.tv_sort_by_time;
      TextView tvSortByTime = ViewBindings.findChildViewById(view, id);
      if (tvSortByTime == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(view, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if view is not a FrameLayout. The two nested
      // bindings are passed in place of their views, in constructor order.
      return new ActivityTop100CategoryListBinding((FrameLayout) view, appbarLayout,
          binding_audioBar, binding_audioRegion, flContainer, imgSwitchListMode, layoutSort,
          layoutSortList, lineTitle, rvPeriodsBar, rvTop100, topbar, tvSortByRank, tvSortByTime,
          tvSummary);
    }
    // id still holds the last id assigned, which is the one whose lookup failed, so the message
    // names the first absent view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Uses a null parent, so the layout root comes back detached and gets no layout params from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityTop100CategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTop100CategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_top100_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
