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
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;

/**
 * Binding for cast_control_area, the control bar shown while a video is cast: back, play/pause, progress,
 * status and time, quality, device change and exit.
 */
public final class CastControlAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCastBack;

  @NonNull
  public final ImageView ivCastPlay;

  @NonNull
  public final PointSeekBar sbCastProgress;

  @NonNull
  public final TextView tvCastStatus;

  @NonNull
  public final TextView tvCastTime;

  @NonNull
  public final TextView tvChangeDevice;

  @NonNull
  public final TextView tvExitCast;

  @NonNull
  public final TextView tvQuality;

  private CastControlAreaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCastBack, @NonNull ImageView ivCastPlay, @NonNull PointSeekBar sbCastProgress, @NonNull TextView tvCastStatus, @NonNull TextView tvCastTime, @NonNull TextView tvChangeDevice, @NonNull TextView tvExitCast, @NonNull TextView tvQuality) {
    this.rootView = rootView;
    this.ivCastBack = ivCastBack;
    this.ivCastPlay = ivCastPlay;
    this.sbCastProgress = sbCastProgress;
    this.tvCastStatus = tvCastStatus;
    this.tvCastTime = tvCastTime;
    this.tvChangeDevice = tvChangeDevice;
    this.tvExitCast = tvExitCast;
    this.tvQuality = tvQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastControlAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastControlAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cast_control_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastControlAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cast_back;
      ImageView ivCastBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCastBack == null) {
        break missingId;
      }

      id = R.id.iv_cast_play;
      ImageView ivCastPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCastPlay == null) {
        break missingId;
      }

      id = R.id.sb_cast_progress;
      PointSeekBar sbCastProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbCastProgress == null) {
        break missingId;
      }

      id = R.id.tv_cast_status;
      TextView tvCastStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCastStatus == null) {
        break missingId;
      }

      id = R.id.tv_cast_time;
      TextView tvCastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCastTime == null) {
        break missingId;
      }

      id = R.id.tv_change_device;
      TextView tvChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_exit_cast;
      TextView tvExitCast = ViewBindings.findChildViewById(rootView, id);
      if (tvExitCast == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      return new CastControlAreaBinding((ConstraintLayout) rootView, ivCastBack, ivCastPlay, sbCastProgress, tvCastStatus, tvCastTime, tvChangeDevice, tvExitCast, tvQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
