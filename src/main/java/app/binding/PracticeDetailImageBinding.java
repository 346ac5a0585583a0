/*
 * Binds the picture, camera icon and delete icon of the practice detail upload image item under
 * its SimpleOutlineLayout root. Either inflate overload builds the layout and calls bind; bind
 * finds img, img_camera and img_delete in that order and throws at the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PracticeDetailImageBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout root;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgDelete;

  public PracticeDetailImageBinding(@NonNull SimpleOutlineLayout root, @NonNull ImageView img,
      @NonNull ImageView imgCamera, @NonNull ImageView imgDelete) {
    this.root = root;
    this.img = img;
    this.imgCamera = imgCamera;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return root;
  }

  @NonNull
  public static PracticeDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the item root; the optional parent only supplies layout
    // parameters, and addView attaches the root afterwards when requested.
    View root = inflater.inflate(R.layout.item_practice_detail_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeDetailImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      // The delete id is read from another package's R class while the first two come from the
      // imported one; the lookup matches on the integer value alone.
      id = com.folioreader.R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // A root that is not a SimpleOutlineLayout fails here with ClassCastException even when all
      // three children exist.
      return new PracticeDetailImageBinding((SimpleOutlineLayout) rootView, img, imgCamera,
          imgDelete);
    }
    // For example, with no delete icon the id left is img_delete, and the message ends in
    // id/img_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
