/*
 * Binds the item_teen_news_choice_option_ai_ladder layout, a ConstraintLayout root with a Lottie
 * animation view and two TextViews, to typed fields. inflate produces the view tree and always
 * hands it to bind, and bind can also wrap a view inflated elsewhere. Every child is required:
 * bind checks them in a fixed order and throws on the first one absent, so a binding it returns
 * has no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class TeenNewsChoiceOptionAiLadderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView btnAudioPlay;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtOption;

  public TeenNewsChoiceOptionAiLadderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btnAudioPlay, @NonNull TextView txtContent,
      @NonNull TextView txtOption) {
    this.rootView = rootView;
    this.btnAudioPlay = btnAudioPlay;
    this.txtContent = txtContent;
    this.txtOption = txtOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenNewsChoiceOptionAiLadderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenNewsChoiceOptionAiLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teen_news_choice_option_ai_ladder, parent, false);
    // Passing true for attachToParent requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenNewsChoiceOptionAiLadderBinding bind(@NonNull View rootView) {
    int id;
    // Every break lands on the error path with id still set to the failing lookup. For example, if
    // btn_audio_play and txt_content are found but txt_option is missing, the message names
    // txt_option.
    missingId: {
      id = R.id.btn_audio_play;
      LottieAnimationView btnAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioPlay == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_option;
      TextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new TeenNewsChoiceOptionAiLadderBinding((ConstraintLayout) rootView, btnAudioPlay,
          txtContent, txtOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
