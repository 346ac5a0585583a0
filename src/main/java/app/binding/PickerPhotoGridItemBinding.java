/*
 * Binds one cell of the photo picker grid: a FrameLayout root holding a camera layout, an image
 * view, a select image and a RelativeLayout around the select control. inflate creates the cell,
 * and bind finds its four children in order, throwing with the id's name on the first that is
 * absent. All four children are required, so each bound cell carries the camera layout as well as
 * the image views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickerPhotoGridItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Field names here do not follow the ids. This one is filled from picker_photo_grid_item_camera,
   * and the other three from the _img, _select and _select_hotpot ids.
   */
  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final RelativeLayout selectHotpotLayout;

  public PickerPhotoGridItemBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout cameraLayout, @NonNull ImageView imageView,
      @NonNull ImageView selectImage, @NonNull RelativeLayout selectHotpotLayout) {
    this.root = root;
    this.cameraLayout = cameraLayout;
    this.imageView = imageView;
    this.selectImage = selectImage;
    this.selectHotpotLayout = selectHotpotLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickerPhotoGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerPhotoGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate so parent only sets layout params. The addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nim_picker_photo_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerPhotoGridItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw with id still set to that view's constant,
    // skipping the constructor.
    missingId: {
      id = R.id.picker_photo_grid_item_camera;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.picker_photo_grid_item_img;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.picker_photo_grid_item_select;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.picker_photo_grid_item_select_hotpot;
      RelativeLayout selectHotpotLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectHotpotLayout == null) {
        break missingId;
      }

      return new PickerPhotoGridItemBinding((FrameLayout) rootView, cameraLayout, imageView,
          selectImage, selectHotpotLayout);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
