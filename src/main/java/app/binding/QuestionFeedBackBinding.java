/*
 * Binds question_feed_back, a form with a close icon, two titles, a RadioGroup, five RadioButtons,
 * a detail EditText and a submit TextView under a ConstraintLayout root. bind looks up all eleven
 * children one after another, each under its own id, and builds the binding only after the last
 * one succeeds. Lookups search below the root, so buttons nested inside the group are found as
 * well. The RadioButtons and the RadioGroup are stored as separate fields and nothing here links
 * them, so which buttons belong to optionGroup depends on the layout's nesting alone.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class QuestionFeedBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * EditText from et_feed_back_details.
   */
  @NonNull
  public final EditText feedbackDetails;

  /**
   * Filled from iv_question_feed_back_close.
   */
  @NonNull
  public final ImageView closeIcon;

  /**
   * Filled from question_feed_back_detail_title.
   */
  @NonNull
  public final TextView detailTitle;

  /**
   * Filled from question_type_title.
   */
  @NonNull
  public final TextView typeTitle;

  /**
   * Filled from rb_question_anls.
   */
  @NonNull
  public final RadioButton anlsRadio;

  @NonNull
  public final RadioButton answerRadio;

  @NonNull
  public final RadioButton optionRadio;

  @NonNull
  public final RadioButton titleRadio;

  /**
   * Filled from rb_question_wrong_text.
   */
  @NonNull
  public final RadioButton wrongTextRadio;

  /**
   * Filled from rg_option.
   */
  @NonNull
  public final RadioGroup optionGroup;

  /**
   * A TextView from tv_feed_back_submit, so any click handling is attached to a TextView rather
   * than a Button.
   */
  @NonNull
  public final TextView submit;

  public QuestionFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText feedbackDetails, @NonNull ImageView closeIcon,
      @NonNull TextView detailTitle, @NonNull TextView typeTitle, @NonNull RadioButton anlsRadio,
      @NonNull RadioButton answerRadio, @NonNull RadioButton optionRadio,
      @NonNull RadioButton titleRadio, @NonNull RadioButton wrongTextRadio,
      @NonNull RadioGroup optionGroup, @NonNull TextView submit) {
    this.rootView = rootView;
    this.feedbackDetails = feedbackDetails;
    this.closeIcon = closeIcon;
    this.detailTitle = detailTitle;
    this.typeTitle = typeTitle;
    this.anlsRadio = anlsRadio;
    this.answerRadio = answerRadio;
    this.optionRadio = optionRadio;
    this.titleRadio = titleRadio;
    this.wrongTextRadio = wrongTextRadio;
    this.optionGroup = optionGroup;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the form root itself, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.question_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionFeedBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: the earliest one in
      // this sequence wins.
      id = R.id.et_feed_back_details;
      EditText feedbackDetails = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetails == null) {
        break missingId;
      }

      id = R.id.iv_question_feed_back_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.question_feed_back_detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.question_type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.rb_question_anls;
      RadioButton anlsRadio = ViewBindings.findChildViewById(rootView, id);
      if (anlsRadio == null) {
        break missingId;
      }

      id = R.id.rb_question_answer;
      RadioButton answerRadio = ViewBindings.findChildViewById(rootView, id);
      if (answerRadio == null) {
        break missingId;
      }

      id = R.id.rb_question_option;
      RadioButton optionRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionRadio == null) {
        break missingId;
      }

      id = R.id.rb_question_title;
      RadioButton titleRadio = ViewBindings.findChildViewById(rootView, id);
      if (titleRadio == null) {
        break missingId;
      }

      id = R.id.rb_question_wrong_text;
      RadioButton wrongTextRadio = ViewBindings.findChildViewById(rootView, id);
      if (wrongTextRadio == null) {
        break missingId;
      }

      id = R.id.rg_option;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout, after all eleven
      // lookups succeeded.
      return new QuestionFeedBackBinding((ConstraintLayout) rootView, feedbackDetails, closeIcon,
          detailTitle, typeTitle, anlsRadio, answerRadio, optionRadio, titleRadio, wrongTextRadio,
          optionGroup, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
