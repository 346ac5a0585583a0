/*
 * Binds a small tip layout whose LinearLayout root holds a single required LottieAnimationView.
 * inflate creates the tree detached and optionally adds it to parent, and bind looks up that one
 * child by ID, throwing if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeenNewsBalanceTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView btnAudioPlay;

  public TeenNewsBalanceTipBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView btnAudioPlay) {
    this.rootView = rootView;
    this.btnAudioPlay = btnAudioPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeenNewsBalanceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenNewsBalanceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_teen_news_balance_tip, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenNewsBalanceTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports btn_audio_play.
      id = R.id.btn_audio_play;
      LottieAnimationView btnAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioPlay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; no other check is made on it.
      return new TeenNewsBalanceTipBinding((LinearLayout) rootView, btnAudioPlay);
    }
    // A required child view was not found.
    String missingId =
          rootView.getResources().getResourceName(id);
      // getResourceName resolves the int ID to a readable name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
