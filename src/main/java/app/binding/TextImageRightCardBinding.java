/*
 * Binds the right-image text card layout to typed fields: a ConstraintLayout root, a Barrier, a
 * video icon, a RoundImageView cover and three TextViews for title, content and duration. inflate
 * creates the layout and passes its root to bind. bind looks up the six children by id in field
 * order and throws on the first one absent, naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextImageRightCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing. It is
   * still a required child, and if it is absent, bind throws.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivIconVideo;

  @NonNull
  public final RoundImageView rivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  public TextImageRightCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivIconVideo, @NonNull RoundImageView rivCover,
      @NonNull TextView tvContent, @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivIconVideo = ivIconVideo;
    this.rivCover = rivCover;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageRightCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextImageRightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card's own root, so the attaching below happens only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.card_v2_text_image_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageRightCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is written before its lookup, so the code after the block can name whichever
      // lookup failed. For example, it names tv_duration when the first four lookups succeed and
      // tv_duration does not.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_icon_video;
      ImageView ivIconVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVideo == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The title id is read from a separate R class imported by its full name, not from the app's
      // R used for the other five ids.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TextImageRightCardBinding((ConstraintLayout) rootView, barrier, ivIconVideo,
          rivCover, tvContent, tvDuration, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
