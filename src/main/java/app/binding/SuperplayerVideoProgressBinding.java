/*
 * Binds superplayer_video_progress_layout, a LinearLayout root with a thumbnail ImageView, a
 * ProgressBar and two TextViews. progressLayout is not looked up but taken from the root, so the
 * root is exposed twice. bind resolves the children in order and throws a NullPointerException
 * with the first missing id's resource name. inflate optionally adds the view to the parent before
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuperplayerVideoProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView progressThumbnail;

  /**
   * Same object as rootView; bind fills it from the root rather than by id.
   */
  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  public SuperplayerVideoProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView progressThumbnail, @NonNull LinearLayout progressLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCurrent, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.progressThumbnail = progressThumbnail;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperplayerVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperplayerVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned root is the LinearLayout itself. addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.superplayer_video_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperplayerVideoProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.superplayer_iv_progress_thumbnail;
      ImageView progressThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (progressThumbnail == null) {
        break missingId;
      }

      // The root is cast here, after the thumbnail lookup. With a thumbnail present, a root that
      // is not a LinearLayout throws ClassCastException before the remaining children are checked.
      LinearLayout progressLayout = (LinearLayout) rootView;

      id = R.id.superplayer_pb_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      // Last lookup: superplayer_tv_current and superplayer_tv_duration must both exist, so a
      // layout with only one of them still fails.
      id = R.id.superplayer_tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts yield the same instance.
      return new SuperplayerVideoProgressBinding((LinearLayout) rootView, progressThumbnail,
          progressLayout, progressBar, tvCurrent, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
