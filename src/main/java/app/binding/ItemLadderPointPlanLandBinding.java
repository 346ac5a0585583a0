/*
 * Binds item_ladder_point_plan_land, whose SimpleOutlineLayout root holds ten required children:
 * three ComposeViews, two ConstraintLayouts, an ImageFilterView, three TextViews and an ImageView.
 * inflate creates the hierarchy and passes it to bind, which resolves the ten IDs in the order the
 * fields are declared. The first ID not found ends the search and is thrown as a
 * NullPointerException with its resource name. A binding therefore either holds all eleven views
 * or is never created. The ComposeView fields are held as plain views, and nothing here sets their
 * content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class ItemLadderPointPlanLandBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final ComposeView bottomView;

  @NonNull
  public final ConstraintLayout cltMain;

  @NonNull
  public final ConstraintLayout cltParent;

  @NonNull
  public final ComposeView composeAdvanced;

  @NonNull
  public final ComposeView composeStep;

  @NonNull
  public final ImageFilterView imgCover;

  @NonNull
  public final TextView tvLadderPoint;

  @NonNull
  public final TextView tvLadderType;

  @NonNull
  public final TextView tvPointStatus;

  /**
   * Despite the tv prefix this field is an ImageView, matching the type used in its lookup.
   */
  @NonNull
  public final ImageView tvVideoPlay;

  public ItemLadderPointPlanLandBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull ComposeView bottomView, @NonNull ConstraintLayout cltMain,
      @NonNull ConstraintLayout cltParent, @NonNull ComposeView composeAdvanced,
      @NonNull ComposeView composeStep, @NonNull ImageFilterView imgCover,
      @NonNull TextView tvLadderPoint, @NonNull TextView tvLadderType,
      @NonNull TextView tvPointStatus, @NonNull ImageView tvVideoPlay) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cltMain = cltMain;
    this.cltParent = cltParent;
    this.composeAdvanced = composeAdvanced;
    this.composeStep = composeStep;
    this.imgCover = imgCover;
    this.tvLadderPoint = tvLadderPoint;
    this.tvLadderType = tvLadderType;
    this.tvPointStatus = tvPointStatus;
    this.tvVideoPlay = tvVideoPlay;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLadderPointPlanLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLadderPointPlanLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so below, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ladder_point_plan_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLadderPointPlanLandBinding bind(@NonNull View rootView) {
    // id is updated before every lookup; on a break it identifies the missing child.
    int id;
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById searches beneath rootView, not rootView itself, so an ID carried only by
      // the root element would not be found here.
      ComposeView bottomView = ViewBindings.findChildViewById(rootView, R.id.bottom_view);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.clt_main;
      ConstraintLayout cltMain = ViewBindings.findChildViewById(rootView, R.id.clt_main);
      if (cltMain == null) {
        break missingId;
      }

      id = R.id.clt_parent;
      ConstraintLayout cltParent = ViewBindings.findChildViewById(rootView, R.id.clt_parent);
      if (cltParent == null) {
        break missingId;
      }

      id = R.id.compose_advanced;
      ComposeView composeAdvanced = ViewBindings.findChildViewById(rootView, R.id.compose_advanced);
      if (composeAdvanced == null) {
        break missingId;
      }

      id = R.id.compose_step;
      ComposeView composeStep = ViewBindings.findChildViewById(rootView, R.id.compose_step);
      if (composeStep == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, R.id.img_cover);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_ladder_point;
      TextView tvLadderPoint = ViewBindings.findChildViewById(rootView, R.id.tv_ladder_point);
      if (tvLadderPoint == null) {
        break missingId;
      }

      id = R.id.tv_ladder_type;
      TextView tvLadderType = ViewBindings.findChildViewById(rootView, R.id.tv_ladder_type);
      if (tvLadderType == null) {
        break missingId;
      }

      id = R.id.tv_point_status;
      TextView tvPointStatus = ViewBindings.findChildViewById(rootView, R.id.tv_point_status);
      if (tvPointStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_play;
      ImageView tvVideoPlay = ViewBindings.findChildViewById(rootView, R.id.tv_video_play);
      if (tvVideoPlay == null) {
        break missingId;
      }

      // The cast requires a SimpleOutlineLayout root. The argument order must follow the
      // constructor's parameter order, because several arguments share a type (two
      // ConstraintLayouts, three ComposeViews, three TextViews), and swapping them would compile
      // without error.
      return new ItemLadderPointPlanLandBinding((SimpleOutlineLayout) rootView, bottomView, cltMain,
          cltParent, composeAdvanced, composeStep, imgCover, tvLadderPoint, tvLadderType,
          tvPointStatus, tvVideoPlay);
    }
    // For example, if tv_point_status is absent, the eight earlier lookups succeed, id holds that
    // ID, and the message names its id/tv_point_status entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
