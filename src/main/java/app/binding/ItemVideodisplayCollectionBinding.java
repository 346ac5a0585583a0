/*
 * Wraps the item_videodisplay_collection layout: a rounded cover image, collection name, pay icon
 * text, playing marker, duration text and a play view inside a ConstraintLayout. Both inflate
 * overloads funnel into bind, which resolves the six children once in declaration order and keeps
 * them with the root in final fields. A missing child stops binding with a NullPointerException
 * that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVideodisplayCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView rivVideoCover;

  @NonNull
  public final TextView tvCollectionName;

  @NonNull
  public final TextView tvPayIcon;

  @NonNull
  public final TextView tvPlaying;

  @NonNull
  public final TextView tvVideoDetailDuration;

  /**
   * vPlay is held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vPlay;

  public ItemVideodisplayCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView rivVideoCover, @NonNull TextView tvCollectionName,
      @NonNull TextView tvPayIcon, @NonNull TextView tvPlaying,
      @NonNull TextView tvVideoDetailDuration, @NonNull View vPlay) {
    this.rootView = rootView;
    this.rivVideoCover = rivVideoCover;
    this.tvCollectionName = tvCollectionName;
    this.tvPayIcon = tvPayIcon;
    this.tvPlaying = tvPlaying;
    this.tvVideoDetailDuration = tvVideoDetailDuration;
    this.vPlay = vPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideodisplayCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideodisplayCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. With attachToParent true it is added to parent afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_videodisplay_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideodisplayCollectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups go cover, name, pay icon, playing, duration, play. With tv_pay_icon and v_play both
    // absent, the error names tv_pay_icon, since the block is left there.
    missingId: {
      id = R.id.riv_video_cover;
      RoundImageView rivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (rivVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tv_pay_icon;
      TextView tvPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvPayIcon == null) {
        break missingId;
      }

      id = R.id.tv_playing;
      TextView tvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaying == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_duration;
      TextView tvVideoDetailDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailDuration == null) {
        break missingId;
      }

      id = R.id.v_play;
      View vPlay = ViewBindings.findChildViewById(rootView, id);
      if (vPlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after every
      // child was found.
      return new ItemVideodisplayCollectionBinding((ConstraintLayout) rootView, rivVideoCover,
          tvCollectionName, tvPayIcon, tvPlaying, tvVideoDetailDuration, vPlay);
    }
    // getResourceName resolves the ID through the root view's Resources and throws
    // Resources.NotFoundException if it has no entry for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
