/*
 * Binds the audio_seek_bar_news layout, whose root view is itself an AudioSeekBar, so the binding
 * holds that root and no child views. Both inflate overloads create the view and hand it to bind,
 * which checks for null and casts the root; a layout root of another type makes that cast throw
 * ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.AudioSeekBar;
import androidx.viewbinding.ViewBinding;

public final class AudioSeekBarNewsBinding implements ViewBinding {
  @NonNull
  public final AudioSeekBar rootView;

  public AudioSeekBarNewsBinding(@NonNull AudioSeekBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AudioSeekBar getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSeekBarNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSeekBarNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and parent only
    // supplies LayoutParams. Attaching happens by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.audio_seek_bar_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSeekBarNewsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AudioSeekBarNewsBinding((AudioSeekBar) rootView);
  }
}
