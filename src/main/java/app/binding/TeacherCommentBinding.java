/*
 * Exposes eighteen child views of the item_teen_ladder_answer_teacher_comment layout, plus its
 * ConstraintLayout root, as final fields. inflate loads the layout without attaching it,
 * optionally adds it to the given parent, and hands the root to bind. bind looks up every child in
 * field order inside a labeled block and constructs the binding only when all are found. The first
 * missing id ends the search and is reported through a NullPointerException that carries its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeacherCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ImageFilterView, an ImageView subclass from the ConstraintLayout utilities, so its
   * image properties are reachable without a cast.
   */
  @NonNull
  public final ImageFilterView backAvatar;

  /**
   * backName, backTts, backgroundTeacherVoice, gap and guide are held as plain View, so only View
   * methods such as setVisibility can be called on them without a cast.
   */
  @NonNull
  public final View backName;

  @NonNull
  public final View backTts;

  @NonNull
  public final View backgroundTeacherVoice;

  @NonNull
  public final PressEffectButton btn;

  @NonNull
  public final LottieAnimationView btnTeacherAnswerTts;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final View gap;

  /**
   * This is a ConstraintLayout Group. Setting its visibility changes the visibility of every view
   * it references in the layout, so that whole set is shown or hidden together.
   */
  @NonNull
  public final Group groupTeacherAnswer;

  /**
   * Like groupTeacherAnswer, this Group carries no content of its own. Its visibility is applied
   * to the views it lists.
   */
  @NonNull
  public final Group groupTeacherVoice;

  @NonNull
  public final View guide;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LottieAnimationView lottieAudio;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtTeacherAnswer;

  @NonNull
  public final TextView txtTeacherName;

  @NonNull
  public final TextView txtTeacherReply;

  @NonNull
  public final TextView txtTeacherTitle;

  public TeacherCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView backAvatar, @NonNull View backName, @NonNull View backTts,
      @NonNull View backgroundTeacherVoice, @NonNull PressEffectButton btn,
      @NonNull LottieAnimationView btnTeacherAnswerTts, @NonNull FlexboxLayout flexbox,
      @NonNull View gap, @NonNull Group groupTeacherAnswer, @NonNull Group groupTeacherVoice,
      @NonNull View guide, @NonNull ImageView imgAvatar, @NonNull LottieAnimationView lottieAudio,
      @NonNull TextView txtDuration, @NonNull TextView txtTeacherAnswer,
      @NonNull TextView txtTeacherName, @NonNull TextView txtTeacherReply,
      @NonNull TextView txtTeacherTitle) {
    this.rootView = rootView;
    this.backAvatar = backAvatar;
    this.backName = backName;
    this.backTts = backTts;
    this.backgroundTeacherVoice = backgroundTeacherVoice;
    this.btn = btn;
    this.btnTeacherAnswerTts = btnTeacherAnswerTts;
    this.flexbox = flexbox;
    this.gap = gap;
    this.groupTeacherAnswer = groupTeacherAnswer;
    this.groupTeacherVoice = groupTeacherVoice;
    this.guide = guide;
    this.imgAvatar = imgAvatar;
    this.lottieAudio = lottieAudio;
    this.txtDuration = txtDuration;
    this.txtTeacherAnswer = txtTeacherAnswer;
    this.txtTeacherName = txtTeacherName;
    this.txtTeacherReply = txtTeacherReply;
    this.txtTeacherTitle = txtTeacherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes have no container to build params from,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Passing false defers attaching to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.item_teen_ladder_answer_teacher_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherCommentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error
    int id;
    // Each break leaves the block and falls through to the error code, while a full run of lookups
    // returns from inside it. The code after the block is therefore reached only on failure.
    missingId: {
      // Lookups follow field order. If both btn and gap are absent, the message names btn, because
      // the search stops before gap is tried.
      id = R.id.back_avatar;
      ImageFilterView backAvatar = ViewBindings.findChildViewById(rootView, id);
      if (backAvatar == null) {
        break missingId;
      }

      id = R.id.back_name;
      View backName = ViewBindings.findChildViewById(rootView, id);
      if (backName == null) {
        break missingId;
      }

      id = R.id.back_tts;
      View backTts = ViewBindings.findChildViewById(rootView, id);
      if (backTts == null) {
        break missingId;
      }

      id = R.id.background_teacher_voice;
      View backgroundTeacherVoice = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTeacherVoice == null) {
        break missingId;
      }

      id = R.id.btn;
      // findChildViewById is generic, so the result is cast to the assigned type. A view with this
      // id but of another class would throw ClassCastException at this assignment rather than
      // break to the error block.
      PressEffectButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_teacher_answer_tts;
      LottieAnimationView btnTeacherAnswerTts = ViewBindings.findChildViewById(rootView, id);
      if (btnTeacherAnswerTts == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.group_teacher_answer;
      // A Group is itself a View, so it is found by id like the other children.
      Group groupTeacherAnswer = ViewBindings.findChildViewById(rootView, id);
      if (groupTeacherAnswer == null) {
        break missingId;
      }

      id = R.id.group_teacher_voice;
      Group groupTeacherVoice = ViewBindings.findChildViewById(rootView, id);
      if (groupTeacherVoice == null) {
        break missingId;
      }

      id = R.id.guide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lottie_audio;
      LottieAnimationView lottieAudio = ViewBindings.findChildViewById(rootView, id);
      if (lottieAudio == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_teacher_answer;
      TextView txtTeacherAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherAnswer == null) {
        break missingId;
      }

      id = R.id.txt_teacher_name;
      TextView txtTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherName == null) {
        break missingId;
      }

      id = R.id.txt_teacher_reply;
      TextView txtTeacherReply = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherReply == null) {
        break missingId;
      }

      id = R.id.txt_teacher_title;
      TextView txtTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type fails here with
      // ClassCastException.
      return new TeacherCommentBinding((ConstraintLayout) rootView, backAvatar, backName, backTts,
          backgroundTeacherVoice, btn, btnTeacherAnswerTts, flexbox, gap, groupTeacherAnswer,
          groupTeacherVoice, guide, imgAvatar, lottieAudio, txtDuration, txtTeacherAnswer,
          txtTeacherName, txtTeacherReply, txtTeacherTitle);
    }
    // id still holds the id whose lookup returned null, so the message names exactly the view that
    // ended the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
