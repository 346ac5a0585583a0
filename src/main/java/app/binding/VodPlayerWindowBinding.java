/*
 * Holds the views of ai_portfolio_vod_player_window: a RelativeLayout root with cover, pause, back
 * and watermark images, a top bar, an invalid-state text and two included sub-layouts. inflate
 * builds the tree and hands it to bind, which searches for the eight children in order. The two
 * included layouts are found as plain views and then wrapped by their own binding classes' bind,
 * so those fields expose nested bindings rather than views. A child that is not found stops bind
 * with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VodPlayerWindowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconVideoPause;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView superplayerIvBack;

  @NonNull
  public final ImageView superplayerLargeIvWaterMark;

  /**
   * Holds the binding built from the view found with id superplayer_load_failed_retry, not that
   * view itself.
   */
  @NonNull
  public final VideoLoadFailedBinding superplayerLoadFailedRetry;

  @NonNull
  public final TextView superplayerLoadInvalid;

  /**
   * Likewise a nested binding over the view found with id superplayer_play_loading.
   */
  @NonNull
  public final VideoPlayLoadingBinding superplayerPlayLoading;

  @NonNull
  public final RelativeLayout superplayerRlTop;

  public VodPlayerWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconVideoPause, @NonNull ImageView ivVideoCover,
      @NonNull ImageView superplayerIvBack, @NonNull ImageView superplayerLargeIvWaterMark,
      @NonNull VideoLoadFailedBinding superplayerLoadFailedRetry,
      @NonNull TextView superplayerLoadInvalid,
      @NonNull VideoPlayLoadingBinding superplayerPlayLoading,
      @NonNull RelativeLayout superplayerRlTop) {
    this.rootView = rootView;
    this.iconVideoPause = iconVideoPause;
    this.ivVideoCover = ivVideoCover;
    this.superplayerIvBack = superplayerIvBack;
    this.superplayerLargeIvWaterMark = superplayerLargeIvWaterMark;
    this.superplayerLoadFailedRetry = superplayerLoadFailedRetry;
    this.superplayerLoadInvalid = superplayerLoadInvalid;
    this.superplayerPlayLoading = superplayerPlayLoading;
    this.superplayerRlTop = superplayerRlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodPlayerWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodPlayerWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is fixed at false; attaching is left to addView below, which
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_portfolio_vod_player_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodPlayerWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.icon_video_pause;
      ImageView iconVideoPause = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoPause == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.superplayer_iv_back;
      ImageView superplayerIvBack = ViewBindings.findChildViewById(rootView, id);
      if (superplayerIvBack == null) {
        break missingId;
      }

      id = R.id.superplayer_large_iv_water_mark;
      ImageView superplayerLargeIvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (superplayerLargeIvWaterMark == null) {
        break missingId;
      }

      id = R.id.superplayer_load_failed_retry;
      // Typed as plain View so the lookup accepts whatever root class the included layout has; the
      // typed wrapping happens in the next step.
      View superplayerLoadFailedRetry = ViewBindings.findChildViewById(rootView, id);
      if (superplayerLoadFailedRetry == null) {
        break missingId;
      }
      // Runs right after the null check and before the remaining ids are searched, and it is given
      // only the included view found above.
      VideoLoadFailedBinding binding_superplayerLoadFailedRetry = VideoLoadFailedBinding.bind(superplayerLoadFailedRetry);

      id = R.id.superplayer_load_invalid;
      TextView superplayerLoadInvalid = ViewBindings.findChildViewById(rootView, id);
      if (superplayerLoadInvalid == null) {
        break missingId;
      }

      id = R.id.superplayer_play_loading;
      View superplayerPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (superplayerPlayLoading == null) {
        break missingId;
      }
      // Same two-step pattern as above: locate the included root by id, then wrap it in
      // VideoPlayLoadingBinding.
      VideoPlayLoadingBinding binding_superplayerPlayLoading = VideoPlayLoadingBinding.bind(superplayerPlayLoading);

      id = R.id.superplayer_rl_top;
      RelativeLayout superplayerRlTop = ViewBindings.findChildViewById(rootView, id);
      if (superplayerRlTop == null) {
        break missingId;
      }

      return new VodPlayerWindowBinding((RelativeLayout) rootView, iconVideoPause, ivVideoCover,
          superplayerIvBack, superplayerLargeIvWaterMark, binding_superplayerLoadFailedRetry,
          superplayerLoadInvalid, binding_superplayerPlayLoading, superplayerRlTop);
    }
    // id is the one assigned just before the failing lookup, so a missing superplayer_rl_top
    // reports that name even though all seven earlier children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
