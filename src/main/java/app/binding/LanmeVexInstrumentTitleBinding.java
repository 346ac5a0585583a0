/*
 * Inflates a layout whose root is itself a TextView and exposes it twice, as rootView and as
 * title. bind does no id lookups; it only casts the root, so both fields always hold the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class LanmeVexInstrumentTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView title;

  public LanmeVexInstrumentTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanmeVexInstrumentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanmeVexInstrumentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the TextView root and not the parent; attaching is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chinese_music_instrument_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanmeVexInstrumentTitleBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this explicit check gives a named
    // exception instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root view itself. A layout root that is not a TextView throws
    // ClassCastException here.
    TextView title = (TextView) rootView;

    return new LanmeVexInstrumentTitleBinding((TextView) rootView, title);
  }
}
