/*
 * Inflates item_psychology_history_right and binds eleven views to final fields: images, a shadow
 * view, three text views, a guideline and two line views. inflate creates the tree and passes its
 * root to bind. bind resolves each id in sequence and throws naming the first one absent, so every
 * field of a constructed binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.SoftLayerShadow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PsychologyHistoryRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final SoftLayerShadow softLayerShadow;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final Guideline vCenterLine;

  @NonNull
  public final ImageView vLeftPoint;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineTop;

  @NonNull
  public final ImageView vRightPoint;

  public PsychologyHistoryRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLevel, @NonNull ImageView imgPoint,
      @NonNull SoftLayerShadow softLayerShadow, @NonNull TextView tvAddress,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull Guideline vCenterLine,
      @NonNull ImageView vLeftPoint, @NonNull View vLine, @NonNull View vLineTop,
      @NonNull ImageView vRightPoint) {
    this.rootView = rootView;
    this.imgLevel = imgLevel;
    this.imgPoint = imgPoint;
    this.softLayerShadow = softLayerShadow;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.vCenterLine = vCenterLine;
    this.vLeftPoint = vLeftPoint;
    this.vLine = vLine;
    this.vLineTop = vLineTop;
    this.vRightPoint = vRightPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsychologyHistoryRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsychologyHistoryRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is item_psychology_history_right. The resource name is longer than
    // the class name suggests, which matters when searching for where this binding is used.
    View root = inflater.inflate(R.layout.item_psychology_history_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsychologyHistoryRightBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order written, and id keeps the current one. After a break, the code
    // below reports the first missing view, for example v_line when only v_line and v_line_top are
    // absent.
    missingId: {
      id = R.id.img_level;
      ImageView imgLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.img_point;
      ImageView imgPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.softLayerShadow;
      // The view under softLayerShadow must be a SoftLayerShadow, or this cast throws
      // ClassCastException.
      SoftLayerShadow softLayerShadow = (SoftLayerShadow) ViewBindings.findChildViewById(rootView, id);
      if (softLayerShadow == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_center_line;
      // v_center_line must be a ConstraintLayout Guideline, and it is kept so code can read or
      // move that guide.
      Guideline vCenterLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (vCenterLine == null) {
        break missingId;
      }

      id = R.id.v_left_point;
      ImageView vLeftPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vLeftPoint == null) {
        break missingId;
      }

      id = R.id.v_line;
      // v_line and v_line_top are taken as plain View without a cast, so any view type under these
      // ids is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      id = R.id.v_right_point;
      ImageView vRightPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vRightPoint == null) {
        break missingId;
      }

      // Many arguments share a type: four ImageViews, three TextViews and two Views. Reordering
      // them still compiles but binds fields to the wrong views, so this call must follow the
      // constructor's parameter order.
      return new PsychologyHistoryRightBinding((ConstraintLayout) rootView, imgLevel, imgPoint,
          softLayerShadow, tvAddress, tvContent, tvTime, vCenterLine, vLeftPoint, vLine, vLineTop,
          vRightPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
