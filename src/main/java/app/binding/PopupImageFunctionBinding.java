/*
 * Wraps the popupwindow_image_function layout, a LinearLayout root with two text views, in final
 * fields. Both the layout and its ids come from com.folioreader.R. bind checks tv_cancel, then
 * tv_saveImage, and throws with the resource name of the first absent one, so a returned binding
 * has no null field.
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

import com.folioreader.R;

public final class PopupImageFunctionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSaveImage;

  public PopupImageFunctionBinding(@NonNull LinearLayout root, @NonNull TextView tvCancel,
      @NonNull TextView tvSaveImage) {
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvSaveImage = tvSaveImage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupImageFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImageFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. A given parent only provides layout params until the
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_image_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImageFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // If both views are absent, only tv_cancel is reported, because it is checked first.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_saveImage;
      TextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after both lookups succeed.
      return new PopupImageFunctionBinding((LinearLayout) rootView, tvCancel, tvSaveImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
