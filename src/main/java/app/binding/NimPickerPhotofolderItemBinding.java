/*
 * Binds the nim_picker_photofolder_item layout: a LinearLayout root with a cover image and two
 * text views. bind resolves three picker_photofolder ids in order and throws, naming the first one
 * not found. Otherwise it returns a binding holding all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

public final class NimPickerPhotofolderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView numText;

  public NimPickerPhotofolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImage, @NonNull TextView infoText, @NonNull TextView numText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.infoText = infoText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimPickerPhotofolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root carries no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimPickerPhotofolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root itself. It is added to parent only when requested,
    // and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.nim_picker_photofolder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimPickerPhotofolderItemBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named.
    int id;
    // Example: the cover and info views are found but picker_photofolder_num is missing, so id
    // stays at R.id.picker_photofolder_num and the exception names it.
    missingId: {
      id = R.id.picker_photofolder_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.picker_photofolder_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.picker_photofolder_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups, so a root of another type
      // fails here with ClassCastException.
      return new NimPickerPhotofolderItemBinding((LinearLayout) rootView, coverImage, infoText,
          numText);
    }
    // getResourceName gives the package:id/entry form of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
