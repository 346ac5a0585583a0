/*
 * Wraps the loading_video_detail_v layout. inflate creates the ConstraintLayout tree and passes it
 * to bind, which requires the single child rcv_video_detail_loading and otherwise throws a
 * NullPointerException naming that id.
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

public final class VideoDetailLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View loadingView;

  /**
   * Always the same object as root, since bind casts the one root view for both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  public VideoDetailLoadingBinding(@NonNull ConstraintLayout root, @NonNull View loadingView,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.loadingView = loadingView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.loading_video_detail_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.rcv_video_detail_loading;
      // Typed as plain View, so any widget under this id is accepted; only its absence fails.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new VideoDetailLoadingBinding((ConstraintLayout) rootView, loadingView, container);
    }
    // Reachable only with id equal to R.id.rcv_video_detail_loading, the sole lookup, so a failure
    // here always names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
