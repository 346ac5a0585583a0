/*
 * Binds the item_music_style_title layout, whose root is itself a single TextView, so root and
 * tvTitle are the same object. inflate creates the view and bind wraps it without any child
 * lookup.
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

public final class MusicStyleTitleBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView tvTitle;

  public MusicStyleTitleBinding(@NonNull TextView root, @NonNull TextView tvTitle) {
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static MusicStyleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicStyleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_style_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicStyleTitleBinding bind(@NonNull View rootView) {
    // This check runs despite the NonNull annotation, so a null passed by a caller fails here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the title text view is the root; the cast throws
    // ClassCastException if the root is any other type.
    TextView tvTitle = (TextView) rootView;

    return new MusicStyleTitleBinding((TextView) rootView, tvTitle);
  }
}
