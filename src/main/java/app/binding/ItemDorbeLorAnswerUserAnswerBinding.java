/*
 * Wraps the views of one answer row: a background view, a press-effect button, a ConstraintLayout
 * Group around the voice parts, an animation view for audio, and duration, title and answer
 * TextViews. Both inflate overloads end in bind. bind looks up seven required child views in a
 * fixed order, then either builds the binding or throws an exception naming the first id that is
 * absent. getRoot returns the ConstraintLayout root, for example for a list adapter to hold.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDorbeLorAnswerUserAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * From background_user_voice. It is typed as a plain View, so only View methods are available on
   * it.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final PressEffectButton button;

  /**
   * From group_user_voice. A ConstraintLayout Group applies its visibility to the views it
   * references, so hiding this one hides those voice views together.
   */
  @NonNull
  public final Group voiceGroup;

  /**
   * From lottie_audio. durationText, titleText and userAnswerText come from txt_duration,
   * txt_title and txt_user_answer.
   */
  @NonNull
  public final LottieAnimationView audioAnimation;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userAnswerText;

  public ItemDorbeLorAnswerUserAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull PressEffectButton button, @NonNull Group voiceGroup,
      @NonNull LottieAnimationView audioAnimation, @NonNull TextView durationText,
      @NonNull TextView titleText, @NonNull TextView userAnswerText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.button = button;
    this.voiceGroup = voiceGroup;
    this.audioAnimation = audioAnimation;
    this.durationText = durationText;
    this.titleText = titleText;
    this.userAnswerText = userAnswerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDorbeLorAnswerUserAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDorbeLorAnswerUserAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_teen_ladder_answer_user_answer, so the ids in bind must exist in that layout.
    // Inflating without attaching returns the row root itself, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_teen_ladder_answer_user_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDorbeLorAnswerUserAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in constructor order: background, btn, group, lottie, duration, title,
    // answer. Only the first absent id is reported.
    missingId: {
      id = R.id.background_user_voice;
      View backgroundUserVoice = ViewBindings.findChildViewById(rootView, id);
      if (backgroundUserVoice == null) {
        break missingId;
      }

      id = R.id.btn;
      PressEffectButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.group_user_voice;
      Group groupUserVoice = ViewBindings.findChildViewById(rootView, id);
      if (groupUserVoice == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_answer;
      TextView txtUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtUserAnswer == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout.
      return new ItemDorbeLorAnswerUserAnswerBinding((ConstraintLayout) rootView,
          backgroundUserVoice, button, groupUserVoice, lottieAudio, txtDuration, txtTitle,
          txtUserAnswer);
    }
    // Example: if txt_duration is missing, the first four lookups succeed, id holds
    // R.id.txt_duration at the break, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
