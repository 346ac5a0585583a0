/*
 * Binds item_record_video: a LinearLayout root, exposed both as rootView and as layout, with two
 * image views, a RoundImageView cover and four text views. inflate builds the tree and passes it
 * to bind. bind casts the root first, then resolves the seven children in order, throwing with the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecordVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIconVideoOrAudio;

  @NonNull
  public final RoundImageView rivCover;

  @NonNull
  public final TextView tvElapse;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDetailDuration;

  public ItemRecordVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView ivCheck, @NonNull ImageView ivIconVideoOrAudio,
      @NonNull RoundImageView rivCover, @NonNull TextView tvElapse, @NonNull TextView tvSummary,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoDetailDuration) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivCheck = ivCheck;
    this.ivIconVideoOrAudio = ivIconVideoOrAudio;
    this.rivCover = rivCover;
    this.tvElapse = tvElapse;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvVideoDetailDuration = tvVideoDetailDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // layout is the root itself, cast before any lookup, so a non-LinearLayout root throws
      // ClassCastException before any id is checked; this step cannot take the missing-id path.
      LinearLayout layout = (LinearLayout) rootView;

      // The order is iv_check, iv_icon_video_or_audio, riv_cover, tv_elapse, tv_summary, tv_title,
      // tv_video_detail_duration; if riv_cover and tv_summary are both absent, only riv_cover is
      // reported.
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon_video_or_audio;
      ImageView ivIconVideoOrAudio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconVideoOrAudio == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView rivCover = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_elapse;
      TextView tvElapse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvElapse == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // This id comes from com.folioreader.R rather than the imported R that supplies the other
      // ids; the lookup matches by int value, so the layout must contain a view carrying exactly
      // this id.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_duration;
      TextView tvVideoDetailDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailDuration == null) {
        break missingId;
      }

      return new ItemRecordVideoBinding((LinearLayout) rootView, layout, ivCheck, ivIconVideoOrAudio, rivCover, tvElapse, tvSummary, tvTitle, tvVideoDetailDuration);
    }
    // For example, a missing tv_elapse gives a message ending in id/tv_elapse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
