/*
 * Binds an audio player widget whose children, a play button, a Lottie animation and a time label,
 * are inflated straight into a container the caller provides. There is no overload without a
 * parent: inflate adds the layout to parent and then binds parent itself. For that reason the root
 * is typed as View, and getRoot returns the caller's container and not a view created here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class LadderAudioPlayerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView time;

  public LadderAudioPlayerBinding(@NonNull View rootView, @NonNull ImageView play,
      @NonNull LottieAnimationView lottieView, @NonNull TextView time) {
    this.rootView = rootView;
    this.play = play;
    this.lottieView = lottieView;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before anything is
    // inflated, whatever the annotation says.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's children are added straight into the parent, which then serves as root.
    inflater.inflate(R.layout.widget_ladder_audio_player, parent);
    // bind receives the container, so the lookups search every child of parent, including any
    // children that were already there before this call.
    return bind(parent);
  }

  @NonNull
  public static LadderAudioPlayerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View.
      return new LadderAudioPlayerBinding(rootView, play, lottieView, time);
    }
    // id holds the first missing id in order: if iv_play is absent, lottie_view and tv_time are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
