/*
 * Wraps a layout whose root is itself a single TextView, so bind does no child lookup and only
 * checks and casts the given view. The one view fills both fields, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class MusicInstrumentTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public MusicInstrumentTitleBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicInstrumentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicInstrumentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_instrument_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicInstrumentTitleBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument a NullPointerException naming rootView before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView fails here with ClassCastException.
    TextView textView = (TextView) rootView;

    // The same object is passed twice, so rootView and textView always alias; setting text through
    // either changes the one view.
    return new MusicInstrumentTitleBinding(textView, textView);
  }
}
