/*
 * Binds the seek-bar thumb layout, a LinearLayout with current-time and total-time text views,
 * into one object with typed fields. Callers either inflate the layout through inflate, which then
 * calls bind, or pass an existing view to bind directly. bind resolves both children and builds
 * the binding, or throws naming the first id it cannot find.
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

import com.brimemex.dls.marble.R;

public final class AudioSeekbarThumbBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView totalTime;

  public AudioSeekbarThumbBinding(@NonNull LinearLayout root, @NonNull TextView currentTime,
      @NonNull TextView totalTime) {
    this.root = root;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudioSeekbarThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so parent only supplies layout params. The view
   * is then added by hand, which means attachToParent true needs a non-null parent or addView
   * throws.
   */
  @NonNull
  public static AudioSeekbarThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.view_audio_seekbar_thumb, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AudioSeekbarThumbBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Current time is looked up before total time, so when both are missing the message names only
    // the current-time id.
    missingId: {
      id = R.id.txt_currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.txt_totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      return new AudioSeekbarThumbBinding((LinearLayout) rootView, currentTime, totalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
