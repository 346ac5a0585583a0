/*
 * Binds the knowledge-stairs ladder info layout to typed references for its SimpleOutlineLayout
 * root and eleven required children. Children include plain background Views, an ImageView, a
 * TimeHourMinuteView and six TextViews. The inflate overloads create the hierarchy from
 * R.layout.layout_knowledge_stairs_ladderinfo and delegate to bind. bind resolves each child by id
 * in declaration order and builds the immutable holder only when every one is present. Otherwise
 * it throws a NullPointerException carrying the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.TimeHourMinuteView;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

/**
 * This class wraps the view {@link R.layout#layout_knowledge_stairs_ladderinfo}.
 * It contains direct references to the view hierarchy it represents.
 */
@SuppressWarnings("unused")
public final class KnowledgeStairsLadderInfoBinding implements ViewBinding {
  /** Root view corresponding to the view hierarchy represented in this ViewBinding. */
  @NonNull
  public final SimpleOutlineLayout root;

  // view references
  @NonNull
  public final View bottomBack;

  /**
   * Typed as plain View because only its id is looked up; no subclass is required.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final TimeHourMinuteView timeHourMinuteView;

  @NonNull
  public final View topBack;

  @NonNull
  public final TextView individualText;

  @NonNull
  public final TextView learnedPointText;

  @NonNull
  public final TextView learnedPointNumText;

  @NonNull
  public final TextView learnedTimeText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order here must match the argument order in bind; the views are stored as given,
   * with no null or type checks.
   */
  public KnowledgeStairsLadderInfoBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull View bottomBack, @NonNull View divider, @NonNull ImageView medalImage,
      @NonNull TimeHourMinuteView timeHourMinuteView, @NonNull View topBack,
      @NonNull TextView individualText, @NonNull TextView learnedPointText,
      @NonNull TextView learnedPointNumText, @NonNull TextView learnedTimeText,
      @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.root = rootView;
    this.bottomBack = bottomBack;
    this.divider = divider;
    this.medalImage = medalImage;
    this.timeHourMinuteView = timeHourMinuteView;
    this.topBack = topBack;
    this.individualText = individualText;
    this.learnedPointText = learnedPointText;
    this.learnedPointNumText = learnedPointNumText;
    this.learnedTimeText = learnedTimeText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return root;
  }

  @NonNull
  public static KnowledgeStairsLadderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the layout resource and adds it to {@code parent}
   * if {@code attachToParent} is set.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static KnowledgeStairsLadderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams from parent while keeping the
    // returned view the layout root, which bind needs.
    View root = inflater.inflate(R.layout.layout_knowledge_stairs_ladderinfo, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, since the null
    // warning is suppressed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains the required ids, not only one made by inflate, for
   * example a root obtained from an include.
   */
  @NonNull
  public static KnowledgeStairsLadderInfoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // Lookups run top to bottom and stop at the first null. Example: if every view up to
    // txt_learned_point exists but txt_learned_point_num does not, the break leaves id as
    // R.id.txt_learned_point_num.
    missingId: {
      // findChildViewById never returns rootView itself, only views beneath it; a non-ViewGroup
      // root makes this first lookup null.
      id = R.id.bottom_back;
      @SuppressWarnings("ConstantConditions")
      @NonNull View bottomBack = ViewBindings.findChildViewById(rootView, id);
      if (bottomBack == null) {
        break missingId;
      }

      // The divider id is taken from com.folioreader.R, not the app's R; lookup compares only the
      // integer id.
      id = com.folioreader.R.id.divider;
      @SuppressWarnings("ConstantConditions")
      @NonNull View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_medal;
      @SuppressWarnings("ConstantConditions")
      @NonNull ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts; a view with this id of another
      // class throws ClassCastException instead of the missing-view error.
      id = R.id.time_hour_minute_view;
      @SuppressWarnings("ConstantConditions")
      @NonNull TimeHourMinuteView timeHourMinuteView = ViewBindings.findChildViewById(rootView, id);
      if (timeHourMinuteView == null) {
        break missingId;
      }

      id = R.id.top_back;
      @SuppressWarnings("ConstantConditions")
      @NonNull View topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.txt_individual;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView individualText = ViewBindings.findChildViewById(rootView, id);
      if (individualText == null) {
        break missingId;
      }

      id = R.id.txt_learned_point;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView learnedPointText = ViewBindings.findChildViewById(rootView, id);
      if (learnedPointText == null) {
        break missingId;
      }

      id = R.id.txt_learned_point_num;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView learnedPointNumText = ViewBindings.findChildViewById(rootView, id);
      if (learnedPointNumText == null) {
        break missingId;
      }

      id = R.id.txt_learned_time;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView learnedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (learnedTimeText == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // SimpleOutlineLayout.
      return new KnowledgeStairsLadderInfoBinding((SimpleOutlineLayout) rootView, bottomBack,
          divider, medalImage, timeHourMinuteView, topBack, individualText, learnedPointText,
          learnedPointNumText, learnedTimeText, subTitleText, titleText);
    }
    // Only one id is reported per failure, so a layout missing several views surfaces them one at
    // a time across runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
