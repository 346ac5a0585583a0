/*
 * Binds the views of the item_teen_ladder_test_result layout to typed fields: an image view, a
 * Lottie animation view, five text views and a plain cover view under a ConstraintLayout root.
 * inflate builds the layout and forwards its root to bind. bind resolves eight children by id in a
 * fixed order and throws on the first one that is absent. Each call to inflate or bind creates a
 * new instance and repeats every lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDorbeLorTestResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView topResult;

  /**
   * Typed as LottieAnimationView, so the layout element must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView audio;

  @NonNull
  public final TextView analysisAnswer;

  @NonNull
  public final TextView myAnswerLetter;

  @NonNull
  public final TextView questionSubject;

  @NonNull
  public final TextView myAnswerTitle;

  @NonNull
  public final TextView rightLetter;

  /**
   * A plain View bound from v_cover; any view type declared under that id fits this field.
   */
  @NonNull
  public final View cover;

  /**
   * Arguments follow the same order as the lookups in bind, and the root comes first.
   */
  public ItemDorbeLorTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topResult, @NonNull LottieAnimationView audio,
      @NonNull TextView analysisAnswer, @NonNull TextView myAnswerLetter,
      @NonNull TextView questionSubject, @NonNull TextView myAnswerTitle,
      @NonNull TextView rightLetter, @NonNull View cover) {
    this.rootView = rootView;
    this.topResult = topResult;
    this.audio = audio;
    this.analysisAnswer = analysisAnswer;
    this.myAnswerLetter = myAnswerLetter;
    this.questionSubject = questionSubject;
    this.myAnswerTitle = myAnswerTitle;
    this.rightLetter = rightLetter;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDorbeLorTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDorbeLorTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind checks only ids and types, so any tree with a ConstraintLayout root and these eight ids
    // would bind the same way. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_teen_ladder_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDorbeLorTestResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_top_result;
      ImageView topResult = ViewBindings.findChildViewById(rootView, id);
      if (topResult == null) {
        break missingId;
      }

      // Like every lookup here, a null result jumps straight to the error path and skips the
      // remaining ids.
      id = R.id.lottie_audio;
      LottieAnimationView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.tv_anls_answer_content;
      TextView analysisAnswer = ViewBindings.findChildViewById(rootView, id);
      if (analysisAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_answer_letter;
      TextView myAnswerLetter = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerLetter == null) {
        break missingId;
      }

      id = R.id.tv_question_subject;
      TextView questionSubject = ViewBindings.findChildViewById(rootView, id);
      if (questionSubject == null) {
        break missingId;
      }

      id = R.id.tv_text_my_answer_title;
      TextView myAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_right_letter;
      TextView rightLetter = ViewBindings.findChildViewById(rootView, id);
      if (rightLetter == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException even
      // when all eight children exist.
      return new ItemDorbeLorTestResultBinding((ConstraintLayout) rootView, topResult, audio,
          analysisAnswer, myAnswerLetter, questionSubject, myAnswerTitle, rightLetter, cover);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
