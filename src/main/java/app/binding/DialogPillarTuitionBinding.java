/*
 * Binds a tutorial dialog layout holding a LinearLayout frame, a close image and a VideoView under
 * a ConstraintLayout root. Both inflate paths end in bind, which finds the three children in order
 * and throws a NullPointerException naming the first missing id, so a returned binding has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPillarTuitionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final ImageView tuitionClose;

  @NonNull
  public final VideoView videoView;

  /**
   * Keeps the views as given; no null checks run here.
   */
  public DialogPillarTuitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frame, @NonNull ImageView tuitionClose, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.frame = frame;
    this.tuitionClose = tuitionClose;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPillarTuitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs the layout params during inflation; attachment, when requested,
   * follows through addView and fails on a null parent.
   */
  @NonNull
  public static DialogPillarTuitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pillar_tuition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to ConstraintLayout only once all three lookups succeed; a root of any other
   * type then throws ClassCastException.
   */
  @NonNull
  public static DialogPillarTuitionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.tuition_close;
      ImageView tuitionClose = ViewBindings.findChildViewById(rootView, id);
      if (tuitionClose == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new DialogPillarTuitionBinding((ConstraintLayout) rootView, frame, tuitionClose,
          videoView);
    }
    // If frame is found but tuition_close is not, id still holds tuition_close and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
