/*
 * Wraps the inflated activity_heaven_ladder_dot_wrong_result layout in an object holding a final,
 * typed reference to its FrameLayout root and to each of thirteen required descendant views.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind. Both paths end in bind, which looks up every id in a fixed order and
 * calls the constructor only after all lookups have succeeded. The binding keeps no other state,
 * so each bind call builds a new set of references to the same view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ActivityHeavenLadderDotWrongResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTips;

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
  public final TextView tvSelectNo;

  @NonNull
  public final TextView tvSelectYes;

  @NonNull
  public final ImageView tvTitleBack;

  @NonNull
  public final TextView tvTopbarMainTitle;

  @NonNull
  public final View viewToolbarBg;

  public ActivityHeavenLadderDotWrongResultBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutTips, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvDotLevelResult, @NonNull ConstraintLayout studyPlanToolBar,
      @NonNull Toolbar toolbarDotLevel, @NonNull ConstraintLayout topContainer,
      @NonNull TextView tvBottomLeft, @NonNull TextView tvBottomRight,
      @NonNull TextView tvSelectNo, @NonNull TextView tvSelectYes, @NonNull ImageView tvTitleBack,
      @NonNull TextView tvTopbarMainTitle, @NonNull View viewToolbarBg) {
    this.rootView = rootView;
    this.layoutTips = layoutTips;
    this.llBottom = llBottom;
    this.rvDotLevelResult = rvDotLevelResult;
    this.studyPlanToolBar = studyPlanToolBar;
    this.toolbarDotLevel = toolbarDotLevel;
    this.topContainer = topContainer;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
    this.tvSelectNo = tvSelectNo;
    this.tvSelectYes = tvSelectYes;
    this.tvTitleBack = tvTitleBack;
    this.tvTopbarMainTitle = tvTopbarMainTitle;
    this.viewToolbarBg = viewToolbarBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root that bind received; every other field is a descendant of this view, so it
    // is the one to attach or display.
    return rootView;
  }

  @NonNull
  public static ActivityHeavenLadderDotWrongResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeavenLadderDotWrongResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching is requested, so the inflater returns the
    // layout's own root rather than the parent, which is what bind needs. The parent, when given,
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_heaven_ladder_dot_wrong_result, parent, false);
    // Attaching is done by hand after inflation and before bind runs, so the returned binding
    // describes a view that is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeavenLadderDotWrongResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The first lookup that returns null breaks out of this block to the error path below;
    // reaching the return inside means all thirteen views were found.
    missingId: {
      id = R.id.layout_tips;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when no view has the id. A view with the id but of another type throws
      // ClassCastException at this assignment instead of breaking out.
      ConstraintLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_dot_level_result;
      RecyclerView rvDotLevelResult = ViewBindings.findChildViewById(rootView, id);
      if (rvDotLevelResult == null) {
        break missingId;
      }

      id = R.id.study_plan_tool_bar;
      ConstraintLayout studyPlanToolBar = ViewBindings.findChildViewById(rootView, id);
      if (studyPlanToolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_dot_level;
      Toolbar toolbarDotLevel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDotLevel == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_bottom_left;
      TextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right;
      TextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tv_select_no;
      TextView tvSelectNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNo == null) {
        break missingId;
      }

      id = R.id.tv_select_yes;
      TextView tvSelectYes = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectYes == null) {
        break missingId;
      }

      id = R.id.tv_title_back;
      ImageView tvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBack == null) {
        break missingId;
      }

      // This id comes from another module's resource class rather than this module's R, so the
      // layout must use that exact id for the lookup to succeed.
      id = com.folioreader.R.id.tv_topbar_mainTitle;
      TextView tvTopbarMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarMainTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar_bg;
      View viewToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarBg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new ActivityHeavenLadderDotWrongResultBinding((FrameLayout) rootView, layoutTips,
          llBottom, rvDotLevelResult, studyPlanToolBar, toolbarDotLevel, topContainer,
          tvBottomLeft, tvBottomRight, tvSelectNo, tvSelectYes, tvTitleBack, tvTopbarMainTitle,
          viewToolbarBg);
    }
    // Turns the numeric id left by the failed lookup into its full resource name. For example, if
    // only the second lookup fails, id holds R.id.ll_bottom and the name has the form
    // package:id/ll_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with a null field, so bind never hands out a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
