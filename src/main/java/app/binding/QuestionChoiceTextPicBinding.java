/*
 * Wraps the views of the question choice item layout, which pairs a picture with name, content and
 * result texts plus a selection marker view. inflate builds the layout detached and passes its
 * root to bind. bind casts the root first, then finds five children in order. It returns the
 * binding only if all five are present, otherwise it throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionChoiceTextPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is the same object as root. bind stores the cast root here instead of a looked-up child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ShapeableImageView questionPicImage;

  @NonNull
  public final TextView choiceContentText;

  @NonNull
  public final TextView choiceNameText;

  @NonNull
  public final TextView rightWrongDescText;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View selectMarkView;

  public QuestionChoiceTextPicBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull ShapeableImageView questionPicImage,
      @NonNull TextView choiceContentText, @NonNull TextView choiceNameText,
      @NonNull TextView rightWrongDescText, @NonNull View selectMarkView) {
    this.root = root;
    this.layout = layout;
    this.questionPicImage = questionPicImage;
    this.choiceContentText = choiceContentText;
    this.choiceNameText = choiceNameText;
    this.rightWrongDescText = rightWrongDescText;
    this.selectMarkView = selectMarkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionChoiceTextPicBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the returned tree is detached and its root has no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionChoiceTextPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching is done
    // separately by addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_choice_text_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionChoiceTextPicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before any missing child is reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Lookups go in the order picture, content text, name, result text, then marker. When
      // several are missing, the earliest in this order is the one named.
      id = R.id.question_setm_pic;
      // The declared ShapeableImageView type drives the inferred lookup type. A view of another
      // class with this id throws ClassCastException at this assignment.
      ShapeableImageView questionPicImage = ViewBindings.findChildViewById(rootView, id);
      if (questionPicImage == null) {
        break missingId;
      }

      id = R.id.tv_choice_content_text;
      TextView choiceContentText = ViewBindings.findChildViewById(rootView, id);
      if (choiceContentText == null) {
        break missingId;
      }

      id = R.id.tv_choice_name;
      TextView choiceNameText = ViewBindings.findChildViewById(rootView, id);
      if (choiceNameText == null) {
        break missingId;
      }

      id = R.id.tv_item_right_wrong_desc;
      TextView rightWrongDescText = ViewBindings.findChildViewById(rootView, id);
      if (rightWrongDescText == null) {
        break missingId;
      }

      id = R.id.view_select_mark;
      View selectMarkView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarkView == null) {
        break missingId;
      }

      // root and layout receive the same view, once through a fresh cast and once through the
      // earlier one.
      return new QuestionChoiceTextPicBinding((ConstraintLayout) rootView, layout, questionPicImage,
          choiceContentText, choiceNameText, rightWrongDescText, selectMarkView);
    }
    // The resource name gives a readable package:type/name for the failing id. An id unknown to
    // the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
