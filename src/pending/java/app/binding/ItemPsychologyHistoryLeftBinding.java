package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.SoftLayerShadow;
import w7.b_2;
import w7.c_2;

/**
 * Holds the views of item_psychology_history_left. Every field except rootView is found by id
 * under the root, and bind throws rather than leave any of them null.
 */
public final class ItemPsychologyHistoryLeftBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ImageView imgLevel;

  @o0_2
  public final ImageView imgPoint;

  @o0_2
  public final SoftLayerShadow softLayerShadow;

  @o0_2
  public final TextView tvAddress;

  @o0_2
  public final TextView tvContent;

  @o0_2
  public final TextView tvTime;

  @o0_2
  public final Guideline vCenterLine;

  @o0_2
  public final ImageView vLeftPoint;

  @o0_2
  public final View vLine;

  @o0_2
  public final View vLineTop;

  @o0_2
  public final ImageView vRightPoint;

  public ItemPsychologyHistoryLeftBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 ImageView imgLevel, @o0_2 ImageView imgPoint,
      @o0_2 SoftLayerShadow softLayerShadow, @o0_2 TextView tvAddress,
      @o0_2 TextView tvContent, @o0_2 TextView tvTime, @o0_2 Guideline vCenterLine,
      @o0_2 ImageView vLeftPoint, @o0_2 View vLine, @o0_2 View vLineTop,
      @o0_2 ImageView vRightPoint) {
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
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemPsychologyHistoryLeftBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemPsychologyHistoryLeftBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. False keeps the inflater from attaching, so
    // the view is added once, below, and only on request. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_psychology_history_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemPsychologyHistoryLeftBinding bind(@o0_2 View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so the exception names the first missing id. Here id always
    // holds the id of the lookup that broke out.
    missingId: {
      id = R.id.img_level;
      ImageView imgLevel = (ImageView) c_2.a(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.img_point;
      ImageView imgPoint = (ImageView) c_2.a(rootView, id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.softLayerShadow;
      SoftLayerShadow softLayerShadow = (SoftLayerShadow) c_2.a(rootView, id);
      if (softLayerShadow == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) c_2.a(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) c_2.a(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) c_2.a(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_center_line;
      Guideline vCenterLine = (Guideline) c_2.a(rootView, id);
      if (vCenterLine == null) {
        break missingId;
      }

      id = R.id.v_left_point;
      ImageView vLeftPoint = (ImageView) c_2.a(rootView, id);
      if (vLeftPoint == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = c_2.a(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = c_2.a(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      id = R.id.v_right_point;
      ImageView vRightPoint = (ImageView) c_2.a(rootView, id);
      if (vRightPoint == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemPsychologyHistoryLeftBinding((ConstraintLayout) rootView, imgLevel, imgPoint,
          softLayerShadow, tvAddress, tvContent, tvTime, vCenterLine, vLeftPoint, vLine, vLineTop,
          vRightPoint);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
