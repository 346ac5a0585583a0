package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.view.text.view.TagTextView;

/**
 * Binding for audio_region, the audio entry of a list page: cover, title, subtitle, series and play count.
 */
public final class AudioRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvPlayTimes;

  @NonNull
  public final TextView tvSeriesInfo;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TagTextView tvTitle;

  private AudioRegionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCover, @NonNull TextView tvPlayTimes, @NonNull TextView tvSeriesInfo, @NonNull TextView tvSubtitle, @NonNull TagTextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvPlayTimes = tvPlayTimes;
    this.tvSeriesInfo = tvSeriesInfo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_play_times;
      TextView tvPlayTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTimes == null) {
        break missingId;
      }

      id = R.id.tv_series_info;
      TextView tvSeriesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesInfo == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TagTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AudioRegionBinding((ConstraintLayout) rootView, imgCover, tvPlayTimes, tvSeriesInfo, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
