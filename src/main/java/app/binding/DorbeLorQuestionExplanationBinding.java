/*
 * Binds the item_teen_ladder_question_explanation layout, whose LinearLayout root holds eleven
 * required children: two LinearLayouts, a ShapeableImageView, two LottieAnimationView instances
 * and six TextViews. inflate builds the tree and defers to bind. bind resolves the children one at
 * a time, in the same order as the constructor's parameters, and either returns a fully populated
 * binding or throws for the first absent ID. Every field is final, so a binding describes one
 * inflated tree for its whole lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

public final class DorbeLorQuestionExplanationBinding implements ViewBinding {
  /**
   * rootView is the inflated tree's root and the value getRoot returns; bind only casts it and
   * never searches it by ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final ShapeableImageView questionSetmPic;

  @NonNull
  public final LottieAnimationView tvAnserAudio;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionNumber;

  @NonNull
  public final TextView tvQuestionTag;

  @NonNull
  public final LottieAnimationView tvQuestionTts;

  @NonNull
  public final TextView tvRightAnser;

  /**
   * The constructor stores whatever it is given without checks; only bind verifies that each view
   * was actually found.
   */
  public DorbeLorQuestionExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionsContainer, @NonNull LinearLayout top,
      @NonNull ShapeableImageView questionSetmPic, @NonNull LottieAnimationView tvAnserAudio,
      @NonNull TextView tvAnswer, @NonNull TextView tvMyAnswer, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionNumber, @NonNull TextView tvQuestionTag,
      @NonNull LottieAnimationView tvQuestionTts, @NonNull TextView tvRightAnser) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
    this.top = top;
    this.questionSetmPic = questionSetmPic;
    this.tvAnserAudio = tvAnserAudio;
    this.tvAnswer = tvAnswer;
    this.tvMyAnswer = tvMyAnswer;
    this.tvQuestion = tvQuestion;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvQuestionTag = tvQuestionTag;
    this.tvQuestionTts = tvQuestionTts;
    this.tvRightAnser = tvRightAnser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorbeLorQuestionExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no LayoutParams from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorQuestionExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_teen_ladder_question_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorQuestionExplanationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The IDs and field names differ here: ll_options_container and ll_top map to
      // optionsContainer and top, so searching the layout for the field name will not find them.
      id = R.id.ll_options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.question_setm_pic;
      ShapeableImageView questionSetmPic = ViewBindings.findChildViewById(rootView, id);
      if (questionSetmPic == null) {
        break missingId;
      }

      // If both ll_options_container and tv_anser_audio were missing, the exception would name
      // only ll_options_container, because the first break ends all further checks.
      id = R.id.tv_anser_audio;
      LottieAnimationView tvAnserAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAnserAudio == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tv_question_tag;
      TextView tvQuestionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTag == null) {
        break missingId;
      }

      id = R.id.tv_question_tts;
      LottieAnimationView tvQuestionTts = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTts == null) {
        break missingId;
      }

      id = R.id.tv_right_anser;
      TextView tvRightAnser = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnser == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException even when all eleven children were found.
      return new DorbeLorQuestionExplanationBinding((LinearLayout) rootView, optionsContainer, top,
          questionSetmPic, tvAnserAudio, tvAnswer, tvMyAnswer, tvQuestion, tvQuestionNumber,
          tvQuestionTag, tvQuestionTts, tvRightAnser);
    }
    // getResourceName gives the full name in package:type/entry form, so the message points at the
    // exact ID; an ID unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
