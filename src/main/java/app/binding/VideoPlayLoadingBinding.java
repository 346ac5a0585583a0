/*
 * Binds view_video_play_loading_layout, whose root must be a LinearLayout, to its one
 * LottieAnimationView with id lav_video_play_loading. Either inflate overload builds the tree and
 * hands it to bind. bind returns the binding, or throws a NullPointerException naming the missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class VideoPlayLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavVideoPlayLoading;

  public VideoPlayLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavVideoPlayLoading) {
    this.rootView = rootView;
    this.lavVideoPlayLoading = lavVideoPlayLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than the parent matters because bind casts it to
    // LinearLayout; the parent contributes layout parameters only.
    View root = inflater.inflate(R.layout.view_video_play_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lav_video_play_loading;
      LottieAnimationView lavVideoPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavVideoPlayLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other type, and it is checked only
      // after the lookup succeeds.
      return new VideoPlayLoadingBinding((LinearLayout) rootView, lavVideoPlayLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
