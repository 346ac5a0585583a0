/*
 * Inflates a screen layout with a ConstraintLayout root and binds fifteen children, among them two
 * ImageFilterViews, two pairs of title and subtitle text views, a FrameLayout, a LinearLayout and
 * several plain Views. Each field named with DorbeLor is filled from an id containing teen_ladder,
 * and each WenshiLadder field from an id containing wenshi_ladder. bind walks the ids in field
 * order and either builds the binding or throws with the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmartPlanLadderSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as plain View, so callers get only the View API. The same holds for backWenshiLadder,
   * imgDorbeLor, imgWenshiLadder and robot.
   */
  @NonNull
  public final View backDorbeLor;

  @NonNull
  public final View backWenshiLadder;

  /**
   * ImageFilterView extends ImageView, so image-loading code that takes an ImageView works on both
   * cover fields.
   */
  @NonNull
  public final ImageFilterView coverDorbeLor;

  @NonNull
  public final ImageFilterView coverWenshiLadder;

  @NonNull
  public final FrameLayout flStatusBarRegion;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final View imgDorbeLor;

  @NonNull
  public final View imgWenshiLadder;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final View robot;

  @NonNull
  public final TextView txtReady;

  @NonNull
  public final TextView txtSubTitleDorbeLor;

  @NonNull
  public final TextView txtSubTitleWenshiLadder;

  @NonNull
  public final TextView txtTitleDorbeLor;

  @NonNull
  public final TextView txtTitleWenshiLadder;

  /**
   * Assigns each argument to its field without checking. Going through bind ensures each one came
   * from the layout and is non-null.
   */
  public SmartPlanLadderSelectBinding(@NonNull ConstraintLayout root,
      @NonNull View backDorbeLor, @NonNull View backWenshiLadder,
      @NonNull ImageFilterView coverDorbeLor, @NonNull ImageFilterView coverWenshiLadder,
      @NonNull FrameLayout flStatusBarRegion, @NonNull ImageView imgBack,
      @NonNull View imgDorbeLor, @NonNull View imgWenshiLadder, @NonNull LinearLayout llBottom,
      @NonNull View robot, @NonNull TextView txtReady, @NonNull TextView txtSubTitleDorbeLor,
      @NonNull TextView txtSubTitleWenshiLadder, @NonNull TextView txtTitleDorbeLor,
      @NonNull TextView txtTitleWenshiLadder) {
    this.root = root;
    this.backDorbeLor = backDorbeLor;
    this.backWenshiLadder = backWenshiLadder;
    this.coverDorbeLor = coverDorbeLor;
    this.coverWenshiLadder = coverWenshiLadder;
    this.flStatusBarRegion = flStatusBarRegion;
    this.imgBack = imgBack;
    this.imgDorbeLor = imgDorbeLor;
    this.imgWenshiLadder = imgWenshiLadder;
    this.llBottom = llBottom;
    this.robot = robot;
    this.txtReady = txtReady;
    this.txtSubTitleDorbeLor = txtSubTitleDorbeLor;
    this.txtSubTitleWenshiLadder = txtSubTitleWenshiLadder;
    this.txtTitleDorbeLor = txtTitleDorbeLor;
    this.txtTitleWenshiLadder = txtTitleWenshiLadder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmartPlanLadderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartPlanLadderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's root rather than parent. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_smart_plan_ladder_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartPlanLadderSelectBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break id is the first id in this sequence
    // whose view is absent.
    int id;
    missingId: {
      // The field and id names differ here: backDorbeLor is read from back_teen_ladder. Edits to
      // the layout must follow the id, not the field name.
      id = R.id.back_teen_ladder;
      View backDorbeLor = ViewBindings.findChildViewById(rootView, id);
      if (backDorbeLor == null) {
        break missingId;
      }

      id = R.id.back_wenshi_ladder;
      View backWenshiLadder = ViewBindings.findChildViewById(rootView, id);
      if (backWenshiLadder == null) {
        break missingId;
      }

      id = R.id.cover_teen_ladder;
      ImageFilterView coverDorbeLor = ViewBindings.findChildViewById(rootView, id);
      if (coverDorbeLor == null) {
        break missingId;
      }

      id = R.id.cover_wenshi_ladder;
      ImageFilterView coverWenshiLadder = ViewBindings.findChildViewById(rootView, id);
      if (coverWenshiLadder == null) {
        break missingId;
      }

      id = R.id.fl_status_bar_region;
      FrameLayout flStatusBarRegion = ViewBindings.findChildViewById(rootView, id);
      if (flStatusBarRegion == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_teen_ladder;
      View imgDorbeLor = ViewBindings.findChildViewById(rootView, id);
      if (imgDorbeLor == null) {
        break missingId;
      }

      id = R.id.img_wenshi_ladder;
      View imgWenshiLadder = ViewBindings.findChildViewById(rootView, id);
      if (imgWenshiLadder == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // robot is bound as a plain View, so any view type in the layout with this id satisfies the
      // lookup.
      id = R.id.robot;
      View robot = ViewBindings.findChildViewById(rootView, id);
      if (robot == null) {
        break missingId;
      }

      id = R.id.txt_ready;
      TextView txtReady = ViewBindings.findChildViewById(rootView, id);
      if (txtReady == null) {
        break missingId;
      }

      id = R.id.txt_subTitle_teen_ladder;
      TextView txtSubTitleDorbeLor = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitleDorbeLor == null) {
        break missingId;
      }

      id = R.id.txt_subTitle_wenshi_ladder;
      TextView txtSubTitleWenshiLadder = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitleWenshiLadder == null) {
        break missingId;
      }

      id = R.id.txt_title_teen_ladder;
      TextView txtTitleDorbeLor = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDorbeLor == null) {
        break missingId;
      }

      id = R.id.txt_title_wenshi_ladder;
      TextView txtTitleWenshiLadder = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleWenshiLadder == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new SmartPlanLadderSelectBinding((ConstraintLayout) rootView, backDorbeLor,
          backWenshiLadder, coverDorbeLor, coverWenshiLadder, flStatusBarRegion, imgBack,
          imgDorbeLor, imgWenshiLadder, llBottom, robot, txtReady, txtSubTitleDorbeLor,
          txtSubTitleWenshiLadder, txtTitleDorbeLor, txtTitleWenshiLadder);
    }
    // Resolves the numeric id to its resource name for the exception message.
    // Resources.NotFoundException is thrown instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
