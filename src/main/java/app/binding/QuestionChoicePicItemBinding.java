/*
 * Turns the item_question_choice_pic_only layout into a typed holder for one picture choice. The
 * inflate methods build the tree and pass the root to bind. Bind looks up item_choice_name and
 * item_choice_pic, casts the root into layoutContent, and then looks up item_choice_zoom and
 * tv_item_right_wrong_desc. The first missing child throws a NullPointerException naming it, and
 * rootView and layoutContent end up as the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

public final class QuestionChoicePicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemChoiceName;

  @NonNull
  public final ShapeableImageView itemChoicePic;

  /**
   * Not a separate child: bind fills this with the root itself, so it equals rootView.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ImageView itemChoiceZoom;

  @NonNull
  public final TextView tvItemRightWrongDesc;

  public QuestionChoicePicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemChoiceName, @NonNull ShapeableImageView itemChoicePic,
      @NonNull ConstraintLayout layoutContent, @NonNull ImageView itemChoiceZoom,
      @NonNull TextView tvItemRightWrongDesc) {
    this.rootView = rootView;
    this.itemChoiceName = itemChoiceName;
    this.itemChoicePic = itemChoicePic;
    this.layoutContent = layoutContent;
    this.itemChoiceZoom = itemChoiceZoom;
    this.tvItemRightWrongDesc = tvItemRightWrongDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionChoicePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionChoicePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned view the
    // layout's own root, which bind needs for its casts.
    View root = inflater.inflate(R.layout.item_question_choice_pic_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionChoicePicItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_choice_name;
      TextView itemChoiceName = ViewBindings.findChildViewById(rootView, R.id.item_choice_name);
      if (itemChoiceName == null) {
        break missingId;
      }

      id = R.id.item_choice_pic;
      ShapeableImageView itemChoicePic = ViewBindings.findChildViewById(rootView, R.id.item_choice_pic);
      if (itemChoicePic == null) {
        // A missing picture stops here with id set to item_choice_pic, so the zoom and description
        // views are never searched.
        break missingId;
      }

      // The cast sits between lookups and does not change id; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than a missing-view error.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.item_choice_zoom;
      ImageView itemChoiceZoom = ViewBindings.findChildViewById(rootView, R.id.item_choice_zoom);
      if (itemChoiceZoom == null) {
        break missingId;
      }

      id = R.id.tv_item_right_wrong_desc;
      TextView tvItemRightWrongDesc = ViewBindings.findChildViewById(rootView, R.id.tv_item_right_wrong_desc);
      if (tvItemRightWrongDesc == null) {
        // Reaching this check means the first three children were found, so only the description
        // view can cause this break.
        break missingId;
      }

      // The root is cast a second time for rootView; it is the same object already stored as
      // layoutContent.
      return new QuestionChoicePicItemBinding((ConstraintLayout) rootView, itemChoiceName,
          itemChoicePic, layoutContent, itemChoiceZoom, tvItemRightWrongDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
