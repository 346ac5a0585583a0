/*
 * Gives typed access to the fragment_audio_recorder layout: a stop icon, a Lottie animation view
 * and a countdown text under a ConstraintLayout root. inflate builds the tree and forwards its
 * root to bind. bind resolves the three ids in order and constructs the instance only if all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAudioRecorderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView stopIcon;

  /**
   * A LottieAnimationView; which animation it plays and when it starts are set on it by the holder
   * of this binding, not here.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView countdownText;

  public FragmentAudioRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stopIcon, @NonNull LottieAnimationView lottieView,
      @NonNull TextView countdownText) {
    this.rootView = rootView;
    this.stopIcon = stopIcon;
    this.lottieView = lottieView;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are dropped
    // and the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately keeps layout-param creation tied to
    // parent while leaving attaching to the flag.
    View root = inflater.inflate(R.layout.fragment_audio_recorder, parent, false);
    // parent must be non-null when this flag is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioRecorderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in the order iv_stop, lottie_view, txt_countdown; a break at any step keeps id
    // at that step's value for the error message.
    missingId: {
      id = R.id.iv_stop;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.txt_countdown;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentAudioRecorderBinding((ConstraintLayout) rootView, stopIcon, lottieView,
          countdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
