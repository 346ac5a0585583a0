/*
 * Binds the view_replay_share_layout layout, a LinearLayout root holding two LinearLayout
 * children, into one object with all three as non-null fields. inflate creates the tree and passes
 * it to bind. bind finds superplayer_video_replay first and superplayer_video_share second, and
 * throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ReplayShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout superplayerVideoReplay;

  @NonNull
  public final LinearLayout superplayerVideoShare;

  public ReplayShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout superplayerVideoReplay,
      @NonNull LinearLayout superplayerVideoShare) {
    this.rootView = rootView;
    this.superplayerVideoReplay = superplayerVideoReplay;
    this.superplayerVideoShare = superplayerVideoShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplayShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplayShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attachment happens afterwards; attachToParent true
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.view_replay_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplayShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.superplayer_video_replay;
      LinearLayout superplayerVideoReplay = ViewBindings.findChildViewById(rootView, id);
      if (superplayerVideoReplay == null) {
        break missingId;
      }

      id = R.id.superplayer_video_share;
      LinearLayout superplayerVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (superplayerVideoShare == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException.
      return new ReplayShareBinding((LinearLayout) rootView, superplayerVideoReplay,
          superplayerVideoShare);
    }
    // With both children missing, the replay id is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
