/*
 * Binds the play-all header layout, whose LinearLayout root also serves as the container field and
 * holds a TextView for the total count. inflate creates the layout and passes its root to bind,
 * which checks the single child by id and throws a NullPointerException naming it if it is
 * missing.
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

public final class MusicPlayAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvContentTotalMusic;

  public MusicPlayAllBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView tvContentTotalMusic) {
    this.root = root;
    this.container = container;
    this.tvContentTotalMusic = tvContentTotalMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MusicPlayAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlayAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_music_play_all, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlayAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // container is rootView itself, so no lookup is needed and this step cannot fail by id; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // tv_contentTotalMusic is the only id that can be reported as missing.
      id = R.id.tv_contentTotalMusic;
      TextView tvContentTotalMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTotalMusic == null) {
        break missingId;
      }

      return new MusicPlayAllBinding((LinearLayout) rootView, container, tvContentTotalMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
