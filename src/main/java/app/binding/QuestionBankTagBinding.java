/*
 * Binds the two required children of a question-bank tag item layout, an image and a text view,
 * under a ConstraintLayout root; inflate leads to bind, which throws a NullPointerException naming
 * the first absent child.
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

public final class QuestionBankTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView txtExamQuestionNum;

  /**
   * Stores the given views; bind passes rootView cast to ConstraintLayout.
   */
  public QuestionBankTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCover,
      @NonNull TextView txtExamQuestionNum) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.txtExamQuestionNum = txtExamQuestionNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBankTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBankTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_question_bank_tag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBankTagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // img_cover is checked before txt_examQuestionNum, so a layout missing both reports
      // img_cover.
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.txt_examQuestionNum;
      TextView txtExamQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (txtExamQuestionNum == null) {
        break missingId;
      }

      return new QuestionBankTagBinding((ConstraintLayout) rootView, imgCover, txtExamQuestionNum);
    }
    // getResourceName turns id into a package:id/name string for the message and throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
