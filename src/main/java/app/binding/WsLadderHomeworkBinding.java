/*
 * Exposes the views of the item_ws_ladder_homework layout as final fields: a ConstraintLayout root
 * with a status image, four LinearLayout status rows, a SimpleOutlineLayout and two TextViews.
 * inflate inflates the layout and passes its root to bind, and bind can also take a root created
 * elsewhere. bind looks up the eight children in a fixed order, constructs the binding only if
 * every one is found, and otherwise throws with the missing id's name. Because the four status
 * rows are separate required fields, a layout lacking any one of them cannot be bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class WsLadderHomeworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * This and the next three LinearLayouts are all required; bind throws if any one of the four is
   * missing.
   */
  @NonNull
  public final LinearLayout llStatusTeacherCorrected;

  @NonNull
  public final LinearLayout llStatusTeacherCorrecting;

  @NonNull
  public final LinearLayout llStatusTeacherRejected;

  @NonNull
  public final LinearLayout llStatusTeacherUpdated;

  /**
   * A SimpleOutlineLayout, so bind's lookup returns the view under that type.
   */
  @NonNull
  public final SimpleOutlineLayout statusContainer;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  public WsLadderHomeworkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llStatusTeacherCorrected,
      @NonNull LinearLayout llStatusTeacherCorrecting,
      @NonNull LinearLayout llStatusTeacherRejected,
      @NonNull LinearLayout llStatusTeacherUpdated,
      @NonNull SimpleOutlineLayout statusContainer,
      @NonNull TextView tvLevel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llStatusTeacherCorrected = llStatusTeacherCorrected;
    this.llStatusTeacherCorrecting = llStatusTeacherCorrecting;
    this.llStatusTeacherRejected = llStatusTeacherRejected;
    this.llStatusTeacherUpdated = llStatusTeacherUpdated;
    this.statusContainer = statusContainer;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsLadderHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLadderHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but never attached by the inflater;
    // the addView below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ws_ladder_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLadderHomeworkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup exits the block on a null result, so with iv_status and tv_level both missing
    // only iv_status is named.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_status_teacher_corrected;
      LinearLayout llStatusTeacherCorrected = ViewBindings.findChildViewById(rootView, id);
      if (llStatusTeacherCorrected == null) {
        break missingId;
      }

      id = R.id.ll_status_teacher_correcting;
      LinearLayout llStatusTeacherCorrecting = ViewBindings.findChildViewById(rootView, id);
      if (llStatusTeacherCorrecting == null) {
        break missingId;
      }

      id = R.id.ll_status_teacher_rejected;
      LinearLayout llStatusTeacherRejected = ViewBindings.findChildViewById(rootView, id);
      if (llStatusTeacherRejected == null) {
        break missingId;
      }

      id = R.id.ll_status_teacher_updated;
      LinearLayout llStatusTeacherUpdated = ViewBindings.findChildViewById(rootView, id);
      if (llStatusTeacherUpdated == null) {
        break missingId;
      }

      id = R.id.status_container;
      SimpleOutlineLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // Unlike every other id here, tv_title is read from the com.folioreader R class rather than
      // the app's own R, so the view is matched under the value that class holds.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight children were found by this point; the cast requires the root to be a
      // ConstraintLayout.
      return new WsLadderHomeworkBinding((ConstraintLayout) rootView, ivStatus,
          llStatusTeacherCorrected, llStatusTeacherCorrecting, llStatusTeacherRejected,
          llStatusTeacherUpdated, statusContainer, tvLevel, tvTitle);
    }
    // id keeps the value of the failed lookup, including the com.folioreader one, and
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
