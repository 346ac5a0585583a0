/*
 * Binds item_practice_detail_teacher_voice to a holder of its LinearLayout root, a Lottie
 * animation view and a voice-length text. bind finds the two children in order and either builds
 * the holder or throws naming the first id missing. The references are final and point into the
 * inflated tree returned by getRoot.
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
import com.brimemex.dls.marble.R;

public final class PracticeTeacherVoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the lottie_anim id. The lookup is typed, so a view under that id that is not a
   * LottieAnimationView fails with ClassCastException when it is assigned.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView tvVoiceLength;

  public PracticeTeacherVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieAnim, @NonNull TextView tvVoiceLength) {
    this.rootView = rootView;
    this.lottieAnim = lottieAnim;
    this.tvVoiceLength = tvVoiceLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeTeacherVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeTeacherVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true. A null parent in
    // that case throws NullPointerException.
    View root = inflater.inflate(R.layout.item_practice_detail_teacher_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeTeacherVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      // The field is tvVoiceLength, but the layout id is txt_voice_length. Only the id has to
      // match the layout.
      id = R.id.txt_voice_length;
      TextView tvVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLength == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // shows up as ClassCastException here.
      return new PracticeTeacherVoiceBinding((LinearLayout) rootView, lottieAnim, tvVoiceLength);
    }
    // Reached when either lookup returns null, and id names the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
