/*
 * Binds the popup_window_global_popup_message layout, whose root must be a ConstraintLayout. bind
 * finds the close view and a GifImageView and throws a NullPointerException naming the first
 * absent id. Otherwise it returns an object exposing the root and both children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

import pl.droidsonroids.gif.GifImageView;

public final class GlobalPopupMessageWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View closeView;

  /**
   * Typed as the GIF library's image view, so the view with this id must be a GifImageView or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final GifImageView gifImage;

  public GlobalPopupMessageWindowBinding(@NonNull ConstraintLayout root, @NonNull View closeView,
      @NonNull GifImageView gifImage) {
    this.root = root;
    this.closeView = closeView;
    this.gifImage = gifImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GlobalPopupMessageWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalPopupMessageWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; the root is added to parent
    // below only when asked.
    View root = inflater.inflate(R.layout.popup_window_global_popup_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalPopupMessageWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The image id is read from another package's R class and matched by value.
      id = com.lihang.R.id.image;
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      return new GlobalPopupMessageWindowBinding((ConstraintLayout) rootView, closeView, gifImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
