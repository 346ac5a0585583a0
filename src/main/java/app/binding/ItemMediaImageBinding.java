/*
 * Binds the item_media_image layout, a LinearLayout root with one image and one title text view.
 * inflate creates the view tree and calls bind. bind locates both children by ID and builds the
 * object, or throws a NullPointerException naming the first one missing.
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

public final class ItemMediaImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgMediaImage;

  @NonNull
  public final TextView tvTitle;

  public ItemMediaImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMediaImage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgMediaImage = imgMediaImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.item_media_image, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaImageBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.img_mediaImage;
      ImageView imgMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (imgMediaImage == null) {
        break missingId;
      }

      // This ID is taken from com.folioreader.R, not the app's R, so the title view must use that
      // resource ID.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemMediaImageBinding((LinearLayout) rootView, imgMediaImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
