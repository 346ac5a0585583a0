/*
 * Gives typed access to a ConstraintLayout item holding three ImageViews. Either inflate overload
 * produces a root and passes it to bind, which looks up iv_step, iv_step_status and iv_updated in
 * that order, jumps out of the labeled block at the first missing one, and reports it by resource
 * name. A returned binding keeps the root and the three views for the caller that shows them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderLevelDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ImageView ivStepStatus;

  @NonNull
  public final ImageView ivUpdated;

  public LadderLevelDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStep,
      @NonNull ImageView ivStepStatus, @NonNull ImageView ivUpdated) {
    this.rootView = rootView;
    this.ivStep = ivStep;
    this.ivStepStatus = ivStepStatus;
    this.ivUpdated = ivUpdated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ws_ladder_level_detail, parent, false);
    // parent is nullable in the signature but must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderLevelDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_step;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.iv_step_status;
      // All three views share one type, so the ids alone tell them apart; swapped ids would bind
      // the wrong image without any error.
      ImageView ivStepStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStepStatus == null) {
        break missingId;
      }

      id = R.id.iv_updated;
      ImageView ivUpdated = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdated == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; other types throw ClassCastException.
      return new LadderLevelDetailBinding((ConstraintLayout) rootView, ivStep, ivStepStatus,
          ivUpdated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
