/*
 * Gives typed access to the views of the item_homepage_ladder_progress layout and its
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind resolves 23 children
 * by id in the order the fields are declared and uses the root itself as contentLayout, so root
 * and contentLayout are the same object. The first unresolved id stops binding and is reported by
 * resource name in a NullPointerException, and no partial binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.stairs.view.LadderProgressBar;
import com.brimemex.dls.marble.moudle.stairs.view.LadderRulerView;

public final class ItemHomepageLadderProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Resolved from R.id.guide_line; even though it is a layout helper, bind requires it like any
   * other view.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Field names drop the iv_, ll_ and tv_ prefixes of their ids (iv_go_climb_bg becomes
   * goClimbBg), so search by the id name when tracing a layout change back here.
   */
  @NonNull
  public final ImageView goClimbBg;

  @NonNull
  public final ImageView ladderLeft;

  @NonNull
  public final ImageView titleMiddleDot;

  @NonNull
  public final TextView ladderMedalDesc;

  /**
   * LadderProgressBar and LadderRulerView are module view classes. The layout must declare them
   * with these types, or assigning the generic lookup result throws ClassCastException instead of
   * reporting a missing view.
   */
  @NonNull
  public final LadderProgressBar ladderProgressBar;

  @NonNull
  public final ImageView ladderProgressMedal;

  @NonNull
  public final TextView ladderProgressMedalMine;

  /**
   * Not looked up by id: bind assigns the root view here, so this is the same instance as root and
   * any change made through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LadderRulerView ladderRulerView;

  @NonNull
  public final LinearLayout containerMedal;

  @NonNull
  public final LinearLayout containerProgress;

  @NonNull
  public final LinearLayout progressTextDesc;

  /**
   * The TextViews from here down come from tv_ ids. bind checks them in this same order, which
   * decides which missing one gets reported when several are absent.
   */
  @NonNull
  public final TextView bottomDesc;

  @NonNull
  public final TextView currentClimbFloorDesc;

  @NonNull
  public final TextView currentClimbFloorValue;

  @NonNull
  public final TextView currentClimbSectionDesc;

  @NonNull
  public final TextView currentClimbSectionValue;

  @NonNull
  public final TextView descCurrentClimb;

  @NonNull
  public final TextView goClimb;

  @NonNull
  public final TextView noClimb;

  @NonNull
  public final TextView progressTotalDesc;

  /**
   * title1 and title2 come from tv_title_1 and tv_title_2, the last two lookups in bind.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Takes every view in field order. bind passes the same ConstraintLayout as both root and
   * contentLayout, but a direct caller is not held to that.
   */
  public ItemHomepageLadderProgressBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guideline, @NonNull ImageView goClimbBg, @NonNull ImageView ladderLeft,
      @NonNull ImageView titleMiddleDot, @NonNull TextView ladderMedalDesc,
      @NonNull LadderProgressBar ladderProgressBar, @NonNull ImageView ladderProgressMedal,
      @NonNull TextView ladderProgressMedalMine, @NonNull ConstraintLayout contentLayout,
      @NonNull LadderRulerView ladderRulerView, @NonNull LinearLayout containerMedal,
      @NonNull LinearLayout containerProgress, @NonNull LinearLayout progressTextDesc,
      @NonNull TextView bottomDesc, @NonNull TextView currentClimbFloorDesc,
      @NonNull TextView currentClimbFloorValue, @NonNull TextView currentClimbSectionDesc,
      @NonNull TextView currentClimbSectionValue, @NonNull TextView descCurrentClimb,
      @NonNull TextView goClimb, @NonNull TextView noClimb, @NonNull TextView progressTotalDesc,
      @NonNull TextView title1, @NonNull TextView title2) {
    this.root = root;
    this.guideline = guideline;
    this.goClimbBg = goClimbBg;
    this.ladderLeft = ladderLeft;
    this.titleMiddleDot = titleMiddleDot;
    this.ladderMedalDesc = ladderMedalDesc;
    this.ladderProgressBar = ladderProgressBar;
    this.ladderProgressMedal = ladderProgressMedal;
    this.ladderProgressMedalMine = ladderProgressMedalMine;
    this.contentLayout = contentLayout;
    this.ladderRulerView = ladderRulerView;
    this.containerMedal = containerMedal;
    this.containerProgress = containerProgress;
    this.progressTextDesc = progressTextDesc;
    this.bottomDesc = bottomDesc;
    this.currentClimbFloorDesc = currentClimbFloorDesc;
    this.currentClimbFloorValue = currentClimbFloorValue;
    this.currentClimbSectionDesc = currentClimbSectionDesc;
    this.currentClimbSectionValue = currentClimbSectionValue;
    this.descCurrentClimb = descCurrentClimb;
    this.goClimb = goClimb;
    this.noClimb = noClimb;
    this.progressTotalDesc = progressTotalDesc;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When built by bind, this is also the object held in contentLayout.
    return root;
  }

  @NonNull
  public static ItemHomepageLadderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageLadderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params for the root. Attaching, if requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_homepage_ladder_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageLadderProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break carries the failing id out to the throw below; success leaves only through the
    // return at the end of the block.
    missingId: {
      id = R.id.guide_line;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_go_climb_bg;
      ImageView goClimbBg = ViewBindings.findChildViewById(rootView, id);
      if (goClimbBg == null) {
        break missingId;
      }

      id = R.id.iv_ladder_left;
      ImageView ladderLeft = ViewBindings.findChildViewById(rootView, id);
      if (ladderLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_middle_dot;
      ImageView titleMiddleDot = ViewBindings.findChildViewById(rootView, id);
      if (titleMiddleDot == null) {
        break missingId;
      }

      id = R.id.ladder_medal_desc;
      TextView ladderMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (ladderMedalDesc == null) {
        break missingId;
      }

      id = R.id.ladder_progress_bar;
      LadderProgressBar ladderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ladderProgressBar == null) {
        break missingId;
      }

      id = R.id.ladder_progress_medal;
      ImageView ladderProgressMedal = ViewBindings.findChildViewById(rootView, id);
      if (ladderProgressMedal == null) {
        break missingId;
      }

      id = R.id.ladder_progress_medal_mine;
      TextView ladderProgressMedalMine = ViewBindings.findChildViewById(rootView, id);
      if (ladderProgressMedalMine == null) {
        break missingId;
      }

      // The root cast sits in the middle of the lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining 15 ids are checked, instead of the
      // NullPointerException used for missing views.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ladder_ruler_view;
      LadderRulerView ladderRulerView = ViewBindings.findChildViewById(rootView, id);
      if (ladderRulerView == null) {
        break missingId;
      }

      id = R.id.ll_container_medal;
      LinearLayout containerMedal = ViewBindings.findChildViewById(rootView, id);
      if (containerMedal == null) {
        break missingId;
      }

      id = R.id.ll_container_progress;
      LinearLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.ll_progress_text_desc;
      LinearLayout progressTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (progressTextDesc == null) {
        break missingId;
      }

      id = R.id.tv_bottom_desc;
      TextView bottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_current_climb_floor_desc;
      TextView currentClimbFloorDesc = ViewBindings.findChildViewById(rootView, id);
      if (currentClimbFloorDesc == null) {
        break missingId;
      }

      id = R.id.tv_current_climb_floor_value;
      TextView currentClimbFloorValue = ViewBindings.findChildViewById(rootView, id);
      if (currentClimbFloorValue == null) {
        break missingId;
      }

      id = R.id.tv_current_climb_section_desc;
      TextView currentClimbSectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (currentClimbSectionDesc == null) {
        break missingId;
      }

      id = R.id.tv_current_climb_section_value;
      TextView currentClimbSectionValue = ViewBindings.findChildViewById(rootView, id);
      if (currentClimbSectionValue == null) {
        break missingId;
      }

      id = R.id.tv_desc_current_climb;
      TextView descCurrentClimb = ViewBindings.findChildViewById(rootView, id);
      if (descCurrentClimb == null) {
        break missingId;
      }

      id = R.id.tv_go_climb;
      TextView goClimb = ViewBindings.findChildViewById(rootView, id);
      if (goClimb == null) {
        break missingId;
      }

      id = R.id.tv_no_climb;
      TextView noClimb = ViewBindings.findChildViewById(rootView, id);
      if (noClimb == null) {
        break missingId;
      }

      id = R.id.tv_progress_total_desc;
      TextView progressTotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (progressTotalDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Casting rootView again cannot fail here, because the same cast for contentLayout already
      // succeeded.
      return new ItemHomepageLadderProgressBinding((ConstraintLayout) rootView, guideline,
          goClimbBg, ladderLeft, titleMiddleDot, ladderMedalDesc, ladderProgressBar,
          ladderProgressMedal, ladderProgressMedalMine, contentLayout, ladderRulerView,
          containerMedal, containerProgress, progressTextDesc, bottomDesc, currentClimbFloorDesc,
          currentClimbFloorValue, currentClimbSectionDesc, currentClimbSectionValue,
          descCurrentClimb, goClimb, noClimb, progressTotalDesc, title1, title2);
    }
    // For example, if only tv_no_climb is absent, the 20 lookups before it succeed, id holds
    // R.id.tv_no_climb at the break, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
