/*
 * Wraps the question_ladder_break_page layout in final fields: an image, a guideline, four text
 * views, and the root, exposed both as root and as contentLayout. inflate builds the tree and
 * delegates to bind. bind checks five descendant ids in order and stops at the first absent one
 * with an exception naming it. contentLayout needs no lookup because it is the root view itself,
 * so it can never be the reported id. Both root-typed fields require the root to be a
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class QuestionLadderBreakPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bigImage;

  /**
   * When built by bind, this is the same object as root, so changes made through either name
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A Guideline is a layout helper of ConstraintLayout, yet bind still requires it. Removing it
   * from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvQuestionAnsweredNum;

  @NonNull
  public final TextView tvTopTitle;

  public QuestionLadderBreakPageBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView bigImage, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline guideLineTop, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvQuestionAnsweredNum, @NonNull TextView tvTopTitle) {
    this.root = root;
    this.bigImage = bigImage;
    this.contentLayout = contentLayout;
    this.guideLineTop = guideLineTop;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvQuestionAnsweredNum = tvQuestionAnsweredNum;
    this.tvTopTitle = tvTopTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionLadderBreakPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLadderBreakPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A given parent only supplies layout params, and attaching through addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.question_ladder_break_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLadderBreakPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.big_image;
      ImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      // This cast runs after the big_image check but before the others. A non-ConstraintLayout
      // root that has big_image therefore fails here with ClassCastException, even if a later id
      // is also absent.
      ConstraintLayout contentLayout2 = (ConstraintLayout) rootView;

      id = R.id.guide_line_top;
      Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_question_answered_num;
      TextView tvQuestionAnsweredNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnsweredNum == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // rootView and contentLayout2 are the same reference, so root and contentLayout end up
      // identical.
      return new QuestionLadderBreakPageBinding((ConstraintLayout) rootView, bigImage,
          contentLayout2, guideLineTop, tvDesc1, tvDesc2, tvQuestionAnsweredNum, tvTopTitle);
    }
    // Reports the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
