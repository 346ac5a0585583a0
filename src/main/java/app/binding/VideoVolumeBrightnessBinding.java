package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout <code>view_video_player_volume_brightness_progress.xml</code>.
 */
public final class VideoVolumeBrightnessBinding implements ViewBinding {
  /** Root view of this layout. */
  @NonNull
  public final LinearLayout root;

  /**
   * View with ID <code>superplayer_iv_center</code>.
   */
  @NonNull
  public final ImageView centerImage;

  /**
   * Holds the same LinearLayout object as root, because bind passes the inflated root view for
   * both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  public VideoVolumeBrightnessBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView centerImage,
      @NonNull LinearLayout container,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.centerImage = centerImage;
    this.container = container;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /** Inflates a new instance of {@code VideoVolumeBrightnessBinding} from the given layout inflater. */
  @NonNull
  public static VideoVolumeBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root tag are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code VideoVolumeBrightnessBinding} from the given layout inflater.
   * Also attach to root if {@code true}.
   */
  @NonNull
  public static VideoVolumeBrightnessBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflater never attaches the view; the parent only supplies layout params. When
    // attachToRoot is true, root must be non-null or addView throws NullPointerException.
    View rootView = inflater.inflate(R.layout.view_video_player_volume_brightness_progress, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /** Binds an existing instance of {@code VideoVolumeBrightnessBinding} to the given root view. */
  @NonNull
  public static VideoVolumeBrightnessBinding bind(@NonNull View rootView) {
    // id always holds the ID tried last, so any break reports the first view that was not found.
    int id;
    missingId: {
      id = R.id.superplayer_iv_center;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      // The cast comes after the image lookup. A missing image is therefore reported before a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.superplayer_pb_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new VideoVolumeBrightnessBinding(container, centerImage, container, progressBar);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
