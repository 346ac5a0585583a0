/*
 * Binds the item_question_carry_out_assignment layout: its ConstraintLayout root plus two required
 * text views looked up by id. inflate builds the tree and hands its root to bind. The root is
 * exposed twice, as root and as contentLayout, and bind sets both from the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class QuestionCarryOutItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This field is the same object as root. bind fills it by casting rootView with no lookup, so it
   * can never be the view reported as absent.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView isAnswerText;

  @NonNull
  public final TextView questionIndex;

  public QuestionCarryOutItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView isAnswerText,
      @NonNull TextView questionIndex) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.isAnswerText = isAnswerText;
    this.questionIndex = questionIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionCarryOutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCarryOutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root when asked and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_question_carry_out_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCarryOutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the NullPointerException below.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // If tv_is_answer_text is absent, id still equals R.id.tv_is_answer_text when the block is
      // left; the message names that view, and tv_question_index is not looked up.
      id = R.id.tv_is_answer_text;
      TextView isAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (isAnswerText == null) {
        break missingId;
      }

      id = R.id.tv_question_index;
      TextView questionIndex = ViewBindings.findChildViewById(rootView, id);
      if (questionIndex == null) {
        break missingId;
      }

      return new QuestionCarryOutItemBinding((ConstraintLayout) rootView, contentLayout,
          isAnswerText, questionIndex);
    }
    // The resource name, in package:type/entry form, identifies which of the two text views was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
