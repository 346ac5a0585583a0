/*
 * Gives typed access to one option row of the item_teen_news_choice_option layout: a Lottie audio
 * button and two text views under a ConstraintLayout root. bind resolves the three children in
 * order and either builds the holder or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTeenNewsChoiceOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Animated play button from the Lottie library; bind only checks that a view with the
   * btn_audio_play id exists.
   */
  @NonNull
  public final LottieAnimationView btnAudioPlay;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtOption;

  public ItemTeenNewsChoiceOptionBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView btnAudioPlay, @NonNull TextView txtContent,
      @NonNull TextView txtOption) {
    this.root = root;
    this.btnAudioPlay = btnAudioPlay;
    this.txtContent = txtContent;
    this.txtOption = txtOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTeenNewsChoiceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeenNewsChoiceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps root as the inflated row rather than the parent. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_teen_news_choice_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeenNewsChoiceOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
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

      // Reached only after all three lookups succeed; the root cast throws ClassCastException if
      // the row's root is not a ConstraintLayout.
      return new ItemTeenNewsChoiceOptionBinding((ConstraintLayout) rootView, btnAudioPlay,
          txtContent, txtOption);
    }
    // Example: a missing txt_option leaves id at R.id.txt_option, so its resource name ends up in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
