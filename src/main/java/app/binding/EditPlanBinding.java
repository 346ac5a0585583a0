/*
 * Binds the activity_edit_plan view tree, a root ConstraintLayout plus twenty-one child views, to
 * typed fields. The children include a top bar, a cover image, several row containers with their
 * TextViews, dividers, two constraint Groups and a bottom LinearLayout. Both inflate overloads
 * funnel into bind, which resolves all children in one fixed order. bind builds the binding only
 * after every lookup succeeds; otherwise it throws with the resource name of the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View backLadder;

  @NonNull
  public final ConstraintLayout clLearnWeekDays;

  @NonNull
  public final ConstraintLayout clPlanType;

  @NonNull
  public final ConstraintLayout clStartDate;

  @NonNull
  public final ConstraintLayout clTask;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references. It is found by id
   * like any other child but draws nothing itself.
   */
  @NonNull
  public final Group groupPlanType;

  /**
   * Like groupPlanType, this is a visibility helper rather than visible content, and bind requires
   * it just the same.
   */
  @NonNull
  public final Group groupTask;

  @NonNull
  public final ImageFilterView imgCover;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvPlanType;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView txtReady;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final TextView txtTitle;

  /**
   * Assigns each argument to its field unchecked. Many parameters share a type (five
   * ConstraintLayouts, four plain Views, eight TextViews), so a misordered call still compiles and
   * silently binds the wrong views.
   */
  public EditPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backLadder, @NonNull ConstraintLayout clLearnWeekDays,
      @NonNull ConstraintLayout clPlanType, @NonNull ConstraintLayout clStartDate,
      @NonNull ConstraintLayout clTask, @NonNull View divider,
      @NonNull View divider2, @NonNull View divider3,
      @NonNull Group groupPlanType, @NonNull Group groupTask,
      @NonNull ImageFilterView imgCover, @NonNull LinearLayout llBottom,
      @NonNull TopbarLayout topbar, @NonNull TextView tvDays,
      @NonNull TextView tvPlanType, @NonNull TextView tvStartDate,
      @NonNull TextView tvTask, @NonNull TextView txtReady,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTag,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backLadder = backLadder;
    this.clLearnWeekDays = clLearnWeekDays;
    this.clPlanType = clPlanType;
    this.clStartDate = clStartDate;
    this.clTask = clTask;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.groupPlanType = groupPlanType;
    this.groupTask = groupTask;
    this.imgCover = imgCover;
    this.llBottom = llBottom;
    this.topbar = topbar;
    this.tvDays = tvDays;
    this.tvPlanType = tvPlanType;
    this.tvStartDate = tvStartDate;
    this.tvTask = tvTask;
    this.txtReady = txtReady;
    this.txtSubTitle = txtSubTitle;
    this.txtTag = txtTag;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and then added by hand. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_edit_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, and a failed search breaks out with id left
    // pointing at that view. For example, if back_ladder through cl_task are all found but the
    // divider is not, the error reports the divider's id, and the views after it are never
    // searched.
    missingId: {
      id = R.id.back_ladder;
      View backLadder = ViewBindings.findChildViewById(rootView, id);
      if (backLadder == null) {
        break missingId;
      }

      id = R.id.cl_learn_week_days;
      ConstraintLayout clLearnWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (clLearnWeekDays == null) {
        break missingId;
      }

      id = R.id.cl_plan_type;
      ConstraintLayout clPlanType = ViewBindings.findChildViewById(rootView, id);
      if (clPlanType == null) {
        break missingId;
      }

      id = R.id.cl_start_date;
      ConstraintLayout clStartDate = ViewBindings.findChildViewById(rootView, id);
      if (clStartDate == null) {
        break missingId;
      }

      id = R.id.cl_task;
      ConstraintLayout clTask = ViewBindings.findChildViewById(rootView, id);
      if (clTask == null) {
        break missingId;
      }

      // This id comes from a different package's R class than every other lookup here. The search
      // still runs against rootView, and on failure the message shows whatever name this id
      // resolves to.
      id = com.folioreader.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.group_plan_type;
      Group groupPlanType = ViewBindings.findChildViewById(rootView, id);
      if (groupPlanType == null) {
        break missingId;
      }

      id = R.id.group_task;
      Group groupTask = ViewBindings.findChildViewById(rootView, id);
      if (groupTask == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_plan_type;
      TextView tvPlanType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanType == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.txt_ready;
      TextView txtReady = ViewBindings.findChildViewById(rootView, id);
      if (txtReady == null) {
        break missingId;
      }

      id = R.id.txt_subTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameter order, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new EditPlanBinding((ConstraintLayout) rootView, backLadder, clLearnWeekDays, clPlanType,
          clStartDate, clTask, divider, divider2, divider3, groupPlanType, groupTask, imgCover,
          llBottom, topbar, tvDays, tvPlanType, tvStartDate, tvTask, txtReady, txtSubTitle, txtTag,
          txtTitle);
    }
    // Resolves the failed id to its full resource name, so the exception identifies the missing
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
