/*
 * Wraps the inflated sound-recording layout and exposes its root plus fourteen child views as
 * final fields set once by the constructor. Both inflate methods create the view tree and pass its
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * every lookup succeeds; otherwise it throws and names the first id that was not found. Callers
 * then read views straight from the fields instead of repeating findViewById calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class DorbeLorSoundRecordingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final View background1;

  @NonNull
  public final PressEffectButton btn;

  @NonNull
  public final PressEffectButton btnDelete;

  @NonNull
  public final PressEffectButton btnRecord;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references at once, so
   * the views tied to groupNotRecord and groupRecord can be shown or hidden as whole sets.
   */
  @NonNull
  public final Group groupNotRecord;

  @NonNull
  public final Group groupRecord;

  @NonNull
  public final LottieAnimationView lottieAudio;

  @NonNull
  public final View tip;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final View hint;

  @NonNull
  public final View answerButton;

  @NonNull
  public final View draftButton;

  @NonNull
  public final View submitButton;

  /**
   * Stores the references without checking them; bind is the path that makes sure each one is
   * non-null before this runs.
   */
  public DorbeLorSoundRecordingBinding(@NonNull ConstraintLayout root,
      @NonNull View background, @NonNull View background1, @NonNull PressEffectButton btn,
      @NonNull PressEffectButton btnDelete, @NonNull PressEffectButton btnRecord,
      @NonNull Group groupNotRecord, @NonNull Group groupRecord,
      @NonNull LottieAnimationView lottieAudio, @NonNull View tip, @NonNull TextView txtDuration,
      @NonNull View hint, @NonNull View answerButton, @NonNull View draftButton,
      @NonNull View submitButton) {
    this.root = root;
    this.background = background;
    this.background1 = background1;
    this.btn = btn;
    this.btnDelete = btnDelete;
    this.btnRecord = btnRecord;
    this.groupNotRecord = groupNotRecord;
    this.groupRecord = groupRecord;
    this.lottieAudio = lottieAudio;
    this.tip = tip;
    this.txtDuration = txtDuration;
    this.hint = hint;
    this.answerButton = answerButton;
    this.draftButton = draftButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static DorbeLorSoundRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorSoundRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params that suit the
    // parent's type without adding the view; the add is done separately so that bind always gets
    // the layout's own root, not parent.
    View root = inflater.inflate(R.layout.layout_teen_ladder_sound_recording, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorSoundRecordingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // break missingId leaves this block early with id still holding the failed lookup, which skips
    // the constructor call; reaching the return means all fourteen lookups succeeded. Lookups run
    // in declaration order, so if tip and hint are both missing, only tip is named in the message.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background1;
      View background1 = ViewBindings.findChildViewById(rootView, id);
      if (background1 == null) {
        break missingId;
      }

      id = R.id.btn;
      PressEffectButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      PressEffectButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_record;
      PressEffectButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.group_not_record;
      Group groupNotRecord = ViewBindings.findChildViewById(rootView, id);
      if (groupNotRecord == null) {
        break missingId;
      }

      id = R.id.group_record;
      Group groupRecord = ViewBindings.findChildViewById(rootView, id);
      if (groupRecord == null) {
        break missingId;
      }

      id = R.id.lottie_audio;
      LottieAnimationView lottieAudio = ViewBindings.findChildViewById(rootView, id);
      if (lottieAudio == null) {
        break missingId;
      }

      id = R.id.tip;
      View tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.hint;
      View hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.answer_button;
      View answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.draft_button;
      View draftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child lookup succeeded.
      return new DorbeLorSoundRecordingBinding((ConstraintLayout) rootView, background,
          background1, btn, btnDelete, btnRecord, groupNotRecord, groupRecord, lottieAudio, tip,
          txtDuration, hint, answerButton, draftButton, submitButton);
    }
    // Turns the numeric id into its full resource name for the message; the unchecked
    // NullPointerException means callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
