/*
 * Binds a picture item layout with a FrameLayout root to two ImageView children, one for delete
 * and one for upload. inflate builds the view tree and calls bind. bind looks up both children by
 * id and returns the holder, or throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ReportPictureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivDeletePic;

  @NonNull
  public final ImageView ivUploadPic;

  public ReportPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDeletePic,
      @NonNull ImageView ivUploadPic) {
    this.rootView = rootView;
    this.ivDeletePic = ivDeletePic;
    this.ivUploadPic = ivUploadPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens through addView. That call
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_report_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPictureBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The delete image is checked first. If both images are missing, the message names the
      // delete image's id, not the upload one.
      id = R.id.iv_delete_pic;
      ImageView ivDeletePic = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePic == null) {
        break missingId;
      }

      id = R.id.iv_upload_pic;
      ImageView ivUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new ReportPictureBinding((FrameLayout) rootView, ivDeletePic, ivUploadPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
