/*
 * Gives typed access to a question-item layout with a ConstraintLayout root, a premium image and
 * three text views for answer letters and the answer title. Both inflate overloads inflate that
 * layout and pass the root to bind. bind checks the four children in field order, builds the
 * binding only when all are present, and otherwise throws, naming the first missing ID.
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

import com.brimemex.dls.marble.R;

public final class ItemQuestionTextRightLetterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final TextView tvMyAnswerLetter;

  @NonNull
  public final TextView tvTextMyAnswerTitle;

  @NonNull
  public final TextView tvTextRightLetter;

  public ItemQuestionTextRightLetterBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivPremium, @NonNull TextView tvMyAnswerLetter,
      @NonNull TextView tvTextMyAnswerTitle, @NonNull TextView tvTextRightLetter) {
    this.root = root;
    this.ivPremium = ivPremium;
    this.tvMyAnswerLetter = tvMyAnswerLetter;
    this.tvTextMyAnswerTitle = tvTextMyAnswerTitle;
    this.tvTextRightLetter = tvTextRightLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemQuestionTextRightLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so bind always sees the inflated root; a true
   * attachToParent adds it afterwards with addView and needs a non-null parent.
   */
  @NonNull
  public static ItemQuestionTextRightLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_text_right_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionTextRightLetterBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that, after a break, it holds the ID that failed.
    // Example: if only tv_text_right_letter is missing, the first three lookups pass and id holds
    // that ID at the throw.
    missingId: {
      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.tv_my_answer_letter;
      TextView tvMyAnswerLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswerLetter == null) {
        break missingId;
      }

      id = R.id.tv_text_my_answer_title;
      TextView tvTextMyAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMyAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_right_letter;
      TextView tvTextRightLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRightLetter == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemQuestionTextRightLetterBinding((ConstraintLayout) rootView, ivPremium,
          tvMyAnswerLetter, tvTextMyAnswerTitle, tvTextRightLetter);
    }
    // getResourceName converts the failed ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
