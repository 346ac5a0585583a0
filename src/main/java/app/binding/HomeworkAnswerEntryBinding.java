/*
 * Binds the item_homework_answer_entry layout, a ConstraintLayout root holding a
 * ShapeableImageView for the answer, a camera ImageView and a count TextView. inflate creates the
 * tree from the layout and delegates to bind. bind looks up the three children in order and, at
 * the first missing one, throws a NullPointerException carrying that id's resource name. A binding
 * returned by bind therefore has every field set.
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

public final class HomeworkAnswerEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as ShapeableImageView, so the view under iv_answer must be that class or a subclass. The
   * generic lookup is unchecked, so a mismatch surfaces as a ClassCastException at the assignment
   * in bind.
   */
  @NonNull
  public final ShapeableImageView ivAnswer;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final TextView tvCount;

  public HomeworkAnswerEntryBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView ivAnswer, @NonNull ImageView ivCamera,
      @NonNull TextView tvCount) {
    this.root = root;
    this.ivAnswer = ivAnswer;
    this.ivCamera = ivCamera;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeworkAnswerEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkAnswerEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the attach step under this method's
    // control; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_homework_answer_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkAnswerEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_answer;
      ShapeableImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new HomeworkAnswerEntryBinding((ConstraintLayout) rootView, ivAnswer, ivCamera,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
