/*
 * Binds the nim_crop_image_activity layout, a FrameLayout holding a CropImageView, a ProgressBar
 * and two TextViews. inflate builds the tree and passes it to bind, which checks the four children
 * by ID in order and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.zoomImageView.CropImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CropImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView completeText;

  public CropImageBinding(@NonNull FrameLayout root, @NonNull CropImageView cropImageView,
      @NonNull ProgressBar progressBar, @NonNull TextView cancelText,
      @NonNull TextView completeText) {
    this.root = root;
    this.cropImageView = cropImageView;
    this.progressBar = progressBar;
    this.cancelText = cancelText;
    this.completeText = completeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.nim_crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID currently being sought, so a break leaves it pointing at the first missing
    // view for the error message.
    missingId: {
      id = R.id.cropable_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // tv_cancel comes from another library's R class, while tv_complete on the next lookup comes
      // from the app's. The layout must use the ID from that class for this lookup to succeed.
      id = com.folioreader.R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new CropImageBinding((FrameLayout) rootView, cropImageView, progressBar, cancelText,
          completeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
