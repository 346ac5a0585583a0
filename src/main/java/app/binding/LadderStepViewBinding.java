/*
 * Holds the views of layout_ws_ladder_step_view_level: a ConstraintLayout root with an image, a
 * Lottie animation view and two plain View children. inflate produces the hierarchy and passes it
 * to bind. bind fetches the four children in the order iv_updated, lottie_box, space, view_step
 * and stops at the first one that is absent. A caller therefore gets either a binding with every
 * field set or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

/**
 * 天梯界面布局绑定
 */
public final class LadderStepViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivUpdated;

  @NonNull
  public final LottieAnimationView lottieBox;

  /**
   * Declared as plain View, so bind accepts whatever view type carries the space ID.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View viewStep;

  public LadderStepViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivUpdated,
      @NonNull LottieAnimationView lottieBox, @NonNull View space, @NonNull View viewStep) {
    this.root = root;
    this.ivUpdated = ivUpdated;
    this.lottieBox = lottieBox;
    this.space = space;
    this.viewStep = viewStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent for layout params only. The flag is
    // honoured by the addView call below.
    View root = inflater.inflate(R.layout.layout_ws_ladder_step_view_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderStepViewBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this labeled block means every lookup found a view. Any break skips the
    // return and falls through to the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.iv_updated;
      ImageView ivUpdated = ViewBindings.findChildViewById(rootView, R.id.iv_updated);
      if (ivUpdated == null) {
        break missingId;
      }

      id = R.id.lottie_box;
      LottieAnimationView lottieBox = ViewBindings.findChildViewById(rootView, R.id.lottie_box);
      if (lottieBox == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, R.id.space);
      if (space == null) {
        break missingId;
      }

      id = R.id.view_step;
      View viewStep = ViewBindings.findChildViewById(rootView, R.id.view_step);
      if (viewStep == null) {
        break missingId;
      }

      return new LadderStepViewBinding((ConstraintLayout) rootView, ivUpdated, lottieBox, space,
          viewStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
