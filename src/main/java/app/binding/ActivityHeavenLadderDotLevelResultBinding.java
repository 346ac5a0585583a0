/*
 * Holds typed references to the eleven child views of the activity_heaven_ladder_dot_level_result
 * layout, plus its CoordinatorLayout root. inflate builds that layout and hands the root to bind,
 * and bind can also be called on its own with a root inflated elsewhere. bind looks the views up
 * one by one, in the same order the constructor takes them, and stops at the first one that is
 * absent. It then throws a NullPointerException naming that id, so a returned instance has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The layout and most ids come from com.brimemex.dls.marble.R, while the bare R imported here is
 * com.folioreader.R; each id is read from the R written on its own line.
 */
public final class ActivityHeavenLadderDotLevelResultBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvDotLevelResult;

  @NonNull
  public final ConstraintLayout studyPlanToolBar;

  @NonNull
  public final Toolbar toolbarDotLevel;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvBottomLeft;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final ImageView tvTitleBack;

  @NonNull
  public final TextView tvTopbarMainTitle;

  @NonNull
  public final View viewToolbarBg;

  /**
   * Assigns the views without checking them; bind performs the presence checks before it calls
   * this.
   */
  public ActivityHeavenLadderDotLevelResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View line, @NonNull LinearLayout llBottom, @NonNull RecyclerView rvDotLevelResult,
      @NonNull ConstraintLayout studyPlanToolBar, @NonNull Toolbar toolbarDotLevel,
      @NonNull ConstraintLayout topContainer, @NonNull TextView tvBottomLeft,
      @NonNull TextView tvBottomRight, @NonNull ImageView tvTitleBack,
      @NonNull TextView tvTopbarMainTitle, @NonNull View viewToolbarBg) {
    this.rootView = rootView;
    this.line = line;
    this.llBottom = llBottom;
    this.rvDotLevelResult = rvDotLevelResult;
    this.studyPlanToolBar = studyPlanToolBar;
    this.toolbarDotLevel = toolbarDotLevel;
    this.topContainer = topContainer;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
    this.tvTitleBack = tvTitleBack;
    this.tvTopbarMainTitle = tvTopbarMainTitle;
    this.viewToolbarBg = viewToolbarBg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeavenLadderDotLevelResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeavenLadderDotLevelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through com.brimemex.dls.marble.R; bare R in this file would refer to
    // com.folioreader.R.
    View root = inflater.inflate(
        com.brimemex.dls.marble.R.layout.activity_heaven_ladder_dot_level_result, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeavenLadderDotLevelResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Bare R here is com.folioreader.R, unlike the qualified com.brimemex.dls.marble.R ids that
      // follow.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Each id is stored before its lookup, so a break leaves id naming the view that failed; for
      // example, a missing rv_dot_level_result leaves id at that value, and the views after it are
      // never searched.
      id = com.brimemex.dls.marble.R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.rv_dot_level_result;
      RecyclerView rvDotLevelResult = ViewBindings.findChildViewById(rootView, id);
      if (rvDotLevelResult == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.study_plan_tool_bar;
      ConstraintLayout studyPlanToolBar = ViewBindings.findChildViewById(rootView, id);
      if (studyPlanToolBar == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.toolbar_dot_level;
      Toolbar toolbarDotLevel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDotLevel == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_bottom_left;
      TextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_bottom_right;
      TextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_title_back;
      ImageView tvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBack == null) {
        break missingId;
      }

      // As with line, this id is read from bare R, which is com.folioreader.R, while the lookups
      // around it use the qualified class.
      id = R.id.tv_topbar_mainTitle;
      TextView tvTopbarMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarMainTitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.view_toolbar_bg;
      View viewToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a CoordinatorLayout.
      return new ActivityHeavenLadderDotLevelResultBinding((CoordinatorLayout) rootView, line,
          llBottom, rvDotLevelResult, studyPlanToolBar, toolbarDotLevel, topContainer, tvBottomLeft,
          tvBottomRight, tvTitleBack, tvTopbarMainTitle, viewToolbarBg);
    }
    // Resolves the failing numeric id to its resource name, so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
