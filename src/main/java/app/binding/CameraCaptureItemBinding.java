/*
 * Wraps the item_camera_capture layout, whose ConstraintLayout root contains a ShapeableImageView
 * and an ImageView, in a binding object with one final field per view. Callers get an instance
 * from inflate, which inflates detached and forwards to bind. They can also call bind directly on
 * a root that was inflated elsewhere. bind resolves both children by id before constructing the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraCaptureItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCameraCapture;

  @NonNull
  public final ImageView ivRemove;

  public CameraCaptureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCameraCapture, @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.ivCameraCapture = ivCameraCapture;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraCaptureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraCaptureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camera_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraCaptureItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_camera_capture;
      // findChildViewById searches the root's descendants and not the root itself, so the id must
      // sit on a child of the layout.
      ShapeableImageView ivCameraCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraCapture == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type raises
      // ClassCastException after both children were found.
      return new CameraCaptureItemBinding((ConstraintLayout) rootView, ivCameraCapture, ivRemove);
    }
    // Here id holds the last id tried, so if iv_camera_capture was found but iv_remove was not,
    // the message names iv_remove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
