/*
 * Holds typed references to the views of the item_course_panel_learn_point_get_wward layout, whose
 * root is a SimpleOutlineLayout, alongside a ConstraintLayout Group, an ImageView, a
 * LottieAnimationView, a ProgressBar and two TextViews. Both inflate overloads pass the inflated
 * tree to bind, which checks the six children in field order and stops at the first absent one.
 * Only when all six resolve is the binding built, with the root cast to SimpleOutlineLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class CourseAwardItemBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout root;

  /**
   * Group is a ConstraintLayout helper that applies visibility to the views it references rather
   * than holding children of its own.
   */
  @NonNull
  public final Group groupUnreceived;

  @NonNull
  public final ImageView ivGetAward;

  @NonNull
  public final LottieAnimationView lottieUnreceived;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView received;

  @NonNull
  public final TextView tvAwardTips;

  public CourseAwardItemBinding(@NonNull SimpleOutlineLayout root, @NonNull Group groupUnreceived,
      @NonNull ImageView ivGetAward, @NonNull LottieAnimationView lottieUnreceived,
      @NonNull ProgressBar progress, @NonNull TextView received, @NonNull TextView tvAwardTips) {
    this.root = root;
    this.groupUnreceived = groupUnreceived;
    this.ivGetAward = ivGetAward;
    this.lottieUnreceived = lottieUnreceived;
    this.progress = progress;
    this.received = received;
    this.tvAwardTips = tvAwardTips;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseAwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; with attachToParent true the code adds root to parent
    // itself, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_course_panel_learn_point_get_wward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseAwardItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.group_unreceived;
      Group groupUnreceived = ViewBindings.findChildViewById(rootView, id);
      if (groupUnreceived == null) {
        break missingId;
      }

      id = R.id.iv_get_award;
      ImageView ivGetAward = ViewBindings.findChildViewById(rootView, id);
      if (ivGetAward == null) {
        break missingId;
      }

      id = R.id.lottie_unreceived;
      LottieAnimationView lottieUnreceived = ViewBindings.findChildViewById(rootView, id);
      if (lottieUnreceived == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, so a view with this id outside the
      // inflated tree is never picked up.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.received;
      TextView received = ViewBindings.findChildViewById(rootView, id);
      if (received == null) {
        break missingId;
      }

      id = R.id.tv_award_tips;
      TextView tvAwardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTips == null) {
        break missingId;
      }

      return new CourseAwardItemBinding((SimpleOutlineLayout) rootView, groupUnreceived,
          ivGetAward, lottieUnreceived, progress, received, tvAwardTips);
    }
    // Example: if every view up to lottie_unreceived is found but progress is not, id was last set
    // to R.id.progress and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
