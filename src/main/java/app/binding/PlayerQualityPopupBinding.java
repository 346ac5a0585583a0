/*
 * Binds the view_player_quality_popup_view layout, whose root must be a LinearLayout, to its
 * RecyclerView and its title TextView. The inflate overloads create the tree and pass it to bind.
 * bind checks rcv_video_quality and then superplayer_tv_title, and throws a NullPointerException
 * naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PlayerQualityPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvVideoQuality;

  @NonNull
  public final TextView superplayerTvTitle;

  public PlayerQualityPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvVideoQuality, @NonNull TextView superplayerTvTitle) {
    this.rootView = rootView;
    this.rcvVideoQuality = rcvVideoQuality;
    this.superplayerTvTitle = superplayerTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerQualityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerQualityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_player_quality_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerQualityPopupBinding bind(@NonNull View rootView) {
    int id;
    // If the RecyclerView is absent, id still equals R.id.rcv_video_quality at the break and the
    // title is never looked up; if only the title is absent, id equals R.id.superplayer_tv_title.
    missingId: {
      id = R.id.rcv_video_quality;
      RecyclerView rcvVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (rcvVideoQuality == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_title;
      TextView superplayerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (superplayerTvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PlayerQualityPopupBinding((LinearLayout) rootView, rcvVideoQuality, superplayerTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
