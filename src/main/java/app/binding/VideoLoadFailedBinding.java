/*
 * Holds typed references to the view_video_load_failed_layout layout: a LinearLayout root with one
 * TextView, superplayerVideoRetry. inflate creates the layout and hands the root to bind, which
 * finds that single child by id or throws, naming it.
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

import com.brimemex.dls.marble.R;

public final class VideoLoadFailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView superplayerVideoRetry;

  public VideoLoadFailedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView superplayerVideoRetry) {
    this.rootView = rootView;
    this.superplayerVideoRetry = superplayerVideoRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLoadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the LinearLayout root, not parent.
    View root = inflater.inflate(R.layout.view_video_load_failed_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLoadFailedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // With a single lookup, the only id this block can report is superplayer_video_retry.
    missingId: {
      id = R.id.superplayer_video_retry;
      TextView superplayerVideoRetry = ViewBindings.findChildViewById(rootView, id);
      if (superplayerVideoRetry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new VideoLoadFailedBinding((LinearLayout) rootView, superplayerVideoRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
