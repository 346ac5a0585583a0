/*
 * Binds the profile album item layout, a LinearLayout root holding one album-name TextView.
 * inflate builds the view and passes it to bind, which returns the binding or throws if the
 * TextView is absent.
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

/**
 * View binding for the {@code item_profile_list_album} layout.
 */
public final class ItemProfileListAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView albumNameText;

  public ItemProfileListAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumNameText) {
    this.rootView = rootView;
    this.albumNameText = albumNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileListAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileListAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. If attachToParent is true the view is added
    // through addView, so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_profile_list_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileListAlbumBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the exception always names tv_album_name when it is thrown.
    missingId: {
      id = R.id.tv_album_name;
      TextView albumNameText = ViewBindings.findChildViewById(rootView, id);
      if (albumNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemProfileListAlbumBinding((LinearLayout) rootView, albumNameText);
    }
    // The message is "Missing required view with ID: " followed by the package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
