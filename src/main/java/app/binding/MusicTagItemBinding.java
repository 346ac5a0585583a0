/*
 * Binds item_music_tag, a layout whose root is itself a TextView. There are no child lookups, and
 * the root is the only field.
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

public final class MusicTagItemBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public MusicTagItemBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return this.root;
  }

  @NonNull
  public static MusicTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicTagItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with a null root, so null is rejected here
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    return new MusicTagItemBinding((TextView) rootView);
  }
}
