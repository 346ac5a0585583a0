/*
 * Binds the item_psychology_history_phase layout to typed fields: a ConstraintLayout root, left
 * and right views, a period-name TextView and a center-line view. The inflate overloads end in
 * bind. bind finds img_left, img_right, tv_period_name and v_center_line in that order and throws
 * on the first one missing. The left, right and center views are held only as View, so callers
 * must cast them for any subtype behaviour.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPsychologyHistoryPhaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final View leftImage;

  @NonNull
  public final TextView periodName;

  @NonNull
  public final View rightImage;

  /**
   * The parameter order is left, right, period name, center line. The three plain View parameters
   * accept each other's arguments, so their order must match bind's.
   */
  public ItemPsychologyHistoryPhaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View leftImage, @NonNull View rightImage, @NonNull TextView periodName,
      @NonNull View centerLine) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.leftImage = leftImage;
    this.periodName = periodName;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPsychologyHistoryPhaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPsychologyHistoryPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value as the ConstraintLayout root. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_psychology_history_phase, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPsychologyHistoryPhaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_left;
      View leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // This id is taken from com.folioreader.R, unlike the others. The lookup matches only a
      // child whose id equals that constant's value.
      id = com.folioreader.R.id.img_right;
      View rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.tv_period_name;
      TextView periodName = ViewBindings.findChildViewById(rootView, id);
      if (periodName == null) {
        break missingId;
      }

      id = R.id.v_center_line;
      // The center line is the last child checked. By this point every earlier lookup has
      // succeeded.
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPsychologyHistoryPhaseBinding((ConstraintLayout) rootView, leftImage,
          rightImage, periodName, centerLine);
    }
    // For example, a missing tv_period_name leaves id at that value, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
