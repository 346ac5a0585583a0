/*
 * Holds the views of a layout whose ConstraintLayout root contains a ViewPager2, a progress bar, a
 * top bar, countdown and next/previous views, and an empty-state set of image, text and background
 * views. The inflate overloads create the root and pass it to bind. bind performs twenty-one id
 * lookups in field order and throws naming the first missing one. Two fields are not plain
 * lookups: the content layout is the root itself, and the view found under view_break is wrapped
 * in a nested QuestionLadderStartBinding. A returned binding therefore always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class QuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * groupEmpty, groupSourceCountDown and nextGroup are ConstraintLayout Group helpers. Setting a
   * Group's visibility changes the visibility of all the views it references together.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupSourceCountDown;

  @NonNull
  public final ImageView imgCommonEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPreQuestion;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final Group nextGroup;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout questionContentLayout;

  @NonNull
  public final ProgressBar questionProgressBar;

  @NonNull
  public final TopbarLayout topbarQuestion;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvQuestionBelongName;

  @NonNull
  public final TextView tvQuestionSubject;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vNext;

  /**
   * Holds a nested binding built from the view found under R.id.view_break; the raw View itself is
   * not kept in any field.
   */
  @NonNull
  public final QuestionLadderStartBinding viewBreak;

  @NonNull
  public final View viewBtnLine;

  @NonNull
  public final View viewEmptyBg;

  @NonNull
  public final ViewPager2 vpQuestion;

  /**
   * Stores the arguments as given, without checks; bind supplies them only after every lookup has
   * succeeded.
   */
  public QuestionBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupEmpty,
      @NonNull Group groupSourceCountDown, @NonNull ImageView imgCommonEmpty,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivNext, @NonNull ImageView ivPreQuestion,
      @NonNull ImageView ivTopImage, @NonNull Group nextGroup,
      @NonNull ConstraintLayout questionContentLayout, @NonNull ProgressBar questionProgressBar,
      @NonNull TopbarLayout topbarQuestion, @NonNull TextView tvCountDown,
      @NonNull TextView tvEmpty, @NonNull TextView tvNext,
      @NonNull TextView tvQuestionBelongName, @NonNull TextView tvQuestionSubject,
      @NonNull View vBottom, @NonNull View vNext,
      @NonNull QuestionLadderStartBinding viewBreak, @NonNull View viewBtnLine,
      @NonNull View viewEmptyBg, @NonNull ViewPager2 vpQuestion) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.groupSourceCountDown = groupSourceCountDown;
    this.imgCommonEmpty = imgCommonEmpty;
    this.ivEmpty = ivEmpty;
    this.ivNext = ivNext;
    this.ivPreQuestion = ivPreQuestion;
    this.ivTopImage = ivTopImage;
    this.nextGroup = nextGroup;
    this.questionContentLayout = questionContentLayout;
    this.questionProgressBar = questionProgressBar;
    this.topbarQuestion = topbarQuestion;
    this.tvCountDown = tvCountDown;
    this.tvEmpty = tvEmpty;
    this.tvNext = tvNext;
    this.tvQuestionBelongName = tvQuestionBelongName;
    this.tvQuestionSubject = tvQuestionSubject;
    this.vBottom = vBottom;
    this.vNext = vNext;
    this.viewBreak = viewBreak;
    this.viewBtnLine = viewBtnLine;
    this.viewEmptyBg = viewEmptyBg;
    this.vpQuestion = vpQuestion;
  }

  /**
   * Returns the same ConstraintLayout object that questionContentLayout refers to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only lends layout params. The root is then added by hand
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A break leaves id on the failing view. For example, if tv_count_down is missing, the ten
    // lookups before it have passed, id holds R.id.tv_count_down, and the later lookups, including
    // the nested view_break binding, never run.
    missingId: {
      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_source_count_down;
      Group groupSourceCountDown = ViewBindings.findChildViewById(rootView, id);
      if (groupSourceCountDown == null) {
        break missingId;
      }

      id = R.id.img_common_empty;
      ImageView imgCommonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgCommonEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre_question;
      ImageView ivPreQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivPreQuestion == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.next_group;
      Group nextGroup = ViewBindings.findChildViewById(rootView, id);
      if (nextGroup == null) {
        break missingId;
      }

      // Taken from the root with no id lookup and no null check. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException here, before the remaining lookups
      // run.
      ConstraintLayout questionContentLayout = (ConstraintLayout) rootView;

      id = R.id.question_progress_bar;
      ProgressBar questionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (questionProgressBar == null) {
        break missingId;
      }

      id = R.id.topbar_question;
      TopbarLayout topbarQuestion = ViewBindings.findChildViewById(rootView, id);
      if (topbarQuestion == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_question_belong_name;
      TextView tvQuestionBelongName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionBelongName == null) {
        break missingId;
      }

      id = R.id.tv_question_subject;
      TextView tvQuestionSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSubject == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_next;
      View vNext = ViewBindings.findChildViewById(rootView, id);
      if (vNext == null) {
        break missingId;
      }

      id = R.id.view_break;
      // Only the presence of the view is checked here; the nested binding on the following line is
      // built from whatever view carries this id.
      View viewBreak = ViewBindings.findChildViewById(rootView, id);
      if (viewBreak == null) {
        break missingId;
      }
      // The included view is bound right away, in the middle of the other lookups. Any exception
      // thrown by QuestionLadderStartBinding.bind leaves this method directly instead of reaching
      // the missing-id message below.
      QuestionLadderStartBinding binding_viewBreak = QuestionLadderStartBinding.bind(viewBreak);

      id = R.id.view_btn_line;
      View viewBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnLine == null) {
        break missingId;
      }

      id = R.id.view_empty_bg;
      View viewEmptyBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyBg == null) {
        break missingId;
      }

      id = R.id.vp_question;
      // Looked up last, so it is reported only when every other required view is present.
      ViewPager2 vpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vpQuestion == null) {
        break missingId;
      }

      // Casts rootView again, so the first argument and questionContentLayout are the same
      // ConstraintLayout.
      return new QuestionBinding((ConstraintLayout) rootView, groupEmpty, groupSourceCountDown,
          imgCommonEmpty, ivEmpty, ivNext, ivPreQuestion, ivTopImage, nextGroup,
          questionContentLayout, questionProgressBar, topbarQuestion, tvCountDown, tvEmpty, tvNext,
          tvQuestionBelongName, tvQuestionSubject, vBottom, vNext, binding_viewBreak, viewBtnLine,
          viewEmptyBg, vpQuestion);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
