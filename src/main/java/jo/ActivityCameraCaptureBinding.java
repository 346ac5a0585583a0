package jo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

/**
 * Holds activity_camera_capture: the camera preview, its buttons, the four rotation indicators and
 * the row of taken photos.
 */
public final class ActivityCameraCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView flipButton;

  @NonNull
  public final View indicator0;

  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final TextView tvUpload;

  private ActivityCameraCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView albumButton, @NonNull ImageView backButton, @NonNull ImageView flipButton, @NonNull View indicator0, @NonNull View indicator1, @NonNull View indicator2, @NonNull View indicator3, @NonNull PreviewView previewView, @NonNull RecyclerView recyclerView, @NonNull ImageView takePhotoButton, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.albumButton = albumButton;
    this.backButton = backButton;
    this.flipButton = flipButton;
    this.indicator0 = indicator0;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.previewView = previewView;
    this.recyclerView = recyclerView;
    this.takePhotoButton = takePhotoButton;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing is named in the exception. */
  @NonNull
  public static ActivityCameraCaptureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.album_button;
      ImageView albumButton = ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.flip_button;
      ImageView flipButton = ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.indicator0;
      View indicator0 = ViewBindings.findChildViewById(rootView, id);
      if (indicator0 == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      return new ActivityCameraCaptureBinding((ConstraintLayout) rootView, albumButton, backButton, flipButton, indicator0, indicator1, indicator2, indicator3, previewView, recyclerView, takePhotoButton, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
