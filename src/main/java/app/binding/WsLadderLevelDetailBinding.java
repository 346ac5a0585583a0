/*
 * Binds the layout_ws_ladder_level_detail screen, a ConstraintLayout, to eleven typed fields.
 * These are back and result buttons, a guideline, four images (teacher, footer, panel, roof), a
 * RecyclerView, and point-title, result and title texts. Either inflate overload creates the tree
 * and passes its root to bind. Bind looks up every child by id before building the binding, so a
 * returned object has all fields set. The first absent id is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

public final class WsLadderLevelDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaEffectButton backButton;

  @NonNull
  public final AlphaEffectButton resultButton;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView teacherImage;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final ImageView panelImage;

  @NonNull
  public final ImageView roofImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView pointTitleText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView titleText;

  public WsLadderLevelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaEffectButton backButton, @NonNull AlphaEffectButton resultButton,
      @NonNull Guideline guideLine, @NonNull ImageView teacherImage,
      @NonNull ImageView footerImage, @NonNull ImageView panelImage,
      @NonNull ImageView roofImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView pointTitleText, @NonNull TextView resultText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.resultButton = resultButton;
    this.guideLine = guideLine;
    this.teacherImage = teacherImage;
    this.footerImage = footerImage;
    this.panelImage = panelImage;
    this.roofImage = roofImage;
    this.recyclerView = recyclerView;
    this.pointTitleText = pointTitleText;
    this.resultText = resultText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsLadderLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLadderLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which bind
    // needs. A non-null parent still gives layout params. Attaching afterwards requires parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ws_ladder_level_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLadderLevelDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order and stop at the first miss. With
      // btn_result and recyclerview both absent, id holds btn_result's id at the break, so only it
      // is reported.
      id = R.id.btn_back;
      AlphaEffectButton backButton = ViewBindings.findChildViewById(rootView, R.id.btn_back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_result;
      AlphaEffectButton resultButton = ViewBindings.findChildViewById(rootView, R.id.btn_result);
      if (resultButton == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_ai_teacher;
      ImageView teacherImage = ViewBindings.findChildViewById(rootView, R.id.iv_ai_teacher);
      if (teacherImage == null) {
        break missingId;
      }

      id = R.id.iv_footer;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, R.id.iv_footer);
      if (footerImage == null) {
        break missingId;
      }

      // Here iv_panel is assigned to an ImageView, so this layout must place an ImageView under
      // that id. A different view class causes ClassCastException instead of the missing-view
      // report.
      id = R.id.iv_panel;
      ImageView panelImage = ViewBindings.findChildViewById(rootView, R.id.iv_panel);
      if (panelImage == null) {
        break missingId;
      }

      id = R.id.iv_roof;
      ImageView roofImage = ViewBindings.findChildViewById(rootView, R.id.iv_roof);
      if (roofImage == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      TextView pointTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_point_title);
      if (pointTitleText == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView resultText = ViewBindings.findChildViewById(rootView, R.id.tv_result);
      if (resultText == null) {
        break missingId;
      }

      // The title id comes from com.folioreader.R. The same constant feeds both lookup and error
      // message, so a miss names that resource.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so bind only succeeds on a root of
      // that type.
      return new WsLadderLevelDetailBinding((ConstraintLayout) rootView, backButton, resultButton,
          guideLine, teacherImage, footerImage, panelImage, roofImage, recyclerView, pointTitleText,
          resultText, titleText);
    }
    // getResourceName renders the id as package:id/name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
