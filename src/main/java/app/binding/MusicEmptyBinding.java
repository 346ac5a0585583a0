/*
 * Binds the layout_music_empty tree, which exposes only its LinearLayout root and has no child
 * views to resolve. inflate creates the view and bind wraps it after a null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class MusicEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public MusicEmptyBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MusicEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; the flag decides whether
    // it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_music_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MusicEmptyBinding((LinearLayout) rootView);
  }
}
