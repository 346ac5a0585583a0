/*
 * Binds the item_ladder_study_plan layout, which places a ComposeView and an ImageFilterView
 * beside five TextViews under a ConstraintLayout root. Callers get instances from inflate or bind.
 * bind resolves the seven children by id in declaration order and throws with the name of the
 * first missing one. It builds the binding only when all seven are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 爬梯 学习计划 item
 */
public final class LadderStudyPlanItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from R.id.composeView; this class finds the view but never sets its content.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Bound from R.id.img_cover.
   */
  @NonNull
  public final ImageFilterView coverImage;

  /**
   * deleteText, editText, pointText, tagText and titleText come from txt_delete, txt_edit,
   * txt_point, txt_tag and txt_title in that order.
   */
  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the resolved views as given. The five TextView parameters are in the same order bind
   * finds them, so keep the two in step.
   */
  public LadderStudyPlanItemBinding(@NonNull ConstraintLayout root,
      @NonNull ComposeView composeView, @NonNull ImageFilterView coverImage,
      @NonNull TextView deleteText, @NonNull TextView editText, @NonNull TextView pointText,
      @NonNull TextView tagText, @NonNull TextView titleText) {
    this.root = root;
    this.composeView = composeView;
    this.coverImage = coverImage;
    this.deleteText = deleteText;
    this.editText = editText;
    this.pointText = pointText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static LadderStudyPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no parent-derived layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderStudyPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned. The parent, if any, only supplies layout
    // params until the optional addView below, which requires it to be non-null.
    View root = inflater.inflate(R.layout.item_ladder_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderStudyPlanItemBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // The first lookup returning null leaves the block with id unchanged. For example, if txt_edit
    // is missing, id stays R.id.txt_edit and txt_point, txt_tag and txt_title are never searched.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageFilterView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.txt_point;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is another
      // type.
      return new LadderStudyPlanItemBinding((ConstraintLayout) rootView, composeView, coverImage,
          deleteText, editText, pointText, tagText, titleText);
    }
    // Only the failed id arrives here, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
