/*
 * Binds the history item card layout, which holds a rounded cover image, a video icon, title and
 * subtitle texts, a video duration label and a View named line. bind looks up the six children in
 * a fixed order and assigns each one to its field's declared type. Only when all six are found
 * does it build the binding around the root. The inflate overloads inflate history_item_card_ltri
 * and pass its root to bind. Callers then set content through the public final fields, which are
 * fixed after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryItemCardBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  /**
   * RoundImageView comes from the baseui view package; a child under iv_cover that is some
   * unrelated view class fails with a ClassCastException when bind assigns it.
   */
  @NonNull public final RoundImageView coverImage;

  @NonNull public final ImageView iconVideo;

  @NonNull public final View line;

  @NonNull public final TextView subTitle;

  @NonNull public final TextView title;

  @NonNull public final TextView videoDuration;

  public HistoryItemCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundImageView coverImage, @NonNull ImageView iconVideo, @NonNull View line,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView videoDuration) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.iconVideo = iconVideo;
    this.line = line;
    this.subTitle = subTitle;
    this.title = title;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HistoryItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same inflate-then-attach sequence applies: the parent only supplies layout params during
    // inflation, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.history_item_card_ltri, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemCardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_icon_video;
      ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      // line and title resolve through com.folioreader.R IDs, while the other four use the app's
      // R; each lookup matches by integer ID alone.
      id = com.folioreader.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // Success returns from inside the labelled block, so falling out of the block below always
      // means a lookup came back null.
      return new HistoryItemCardBinding((ConstraintLayout) rootView, coverImage, iconVideo, line,
          subTitle, title, videoDuration);
    }
    // For example, if iv_icon_video is absent, id still equals R.id.iv_icon_video, and the message
    // names that resource; the later four IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
