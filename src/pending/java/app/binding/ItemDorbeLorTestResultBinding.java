package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;
import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Views of item_teen_ladder_test_result under a ConstraintLayout root. The audio view is a
 * LottieAnimationView, and all eight children must exist.
 */
public final class ItemDorbeLorTestResultBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ImageView topResult;

  @o0_2
  public final LottieAnimationView audio;

  @o0_2
  public final TextView analysisAnswer;

  @o0_2
  public final TextView myAnswerLetter;

  @o0_2
  public final TextView questionSubject;

  @o0_2
  public final TextView myAnswerTitle;

  @o0_2
  public final TextView rightLetter;

  @o0_2
  public final View cover;

  public ItemDorbeLorTestResultBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 ImageView topResult, @o0_2 LottieAnimationView audio,
      @o0_2 TextView analysisAnswer, @o0_2 TextView myAnswerLetter,
      @o0_2 TextView questionSubject, @o0_2 TextView myAnswerTitle,
      @o0_2 TextView rightLetter, @o0_2 View cover) {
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
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemDorbeLorTestResultBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemDorbeLorTestResultBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; parent only shapes LayoutParams. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_teen_ladder_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemDorbeLorTestResultBinding bind(@o0_2 View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Order matters for reporting: when several ids are absent, the earliest one here is the one
      // named.
      id = R.id.iv_top_result;
      ImageView topResult = c_2.a(rootView, id);
      if (topResult == null) {
        break missingId;
      }

      id = R.id.lottie_audio;
      LottieAnimationView audio = c_2.a(rootView, id);
      if (audio == null) {
        break missingId;
      }

      // Field names shorten their ids, for example analysisAnswer for tv_anls_answer_content. When
      // editing the layout, match by id, not by field name.
      id = R.id.tv_anls_answer_content;
      TextView analysisAnswer = c_2.a(rootView, id);
      if (analysisAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_answer_letter;
      TextView myAnswerLetter = c_2.a(rootView, id);
      if (myAnswerLetter == null) {
        break missingId;
      }

      id = R.id.tv_question_subject;
      TextView questionSubject = c_2.a(rootView, id);
      if (questionSubject == null) {
        break missingId;
      }

      id = R.id.tv_text_my_answer_title;
      TextView myAnswerTitle = c_2.a(rootView, id);
      if (myAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_right_letter;
      TextView rightLetter = c_2.a(rootView, id);
      if (rightLetter == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View cover = c_2.a(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Five TextView arguments share a type, so keep this list in constructor order; a swap
      // compiles but wires the wrong text.
      return new ItemDorbeLorTestResultBinding((ConstraintLayout) rootView, topResult, audio,
          analysisAnswer, myAnswerLetter, questionSubject, myAnswerTitle, rightLetter, cover);
    }
    // Reached only through a break. The thrown type is NullPointerException, so callers catching
    // other exception types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
