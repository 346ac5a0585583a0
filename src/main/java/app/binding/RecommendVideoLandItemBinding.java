/*
 * Binds the item_study_recommend_video_without_text_land layout: a ConstraintLayout root with an
 * icon, an ImageFilterView cover and three text views. inflate builds the view tree and hands it
 * to bind, and bind can also be called on a view inflated elsewhere. bind resolves the five
 * children in order and returns a binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendVideoLandItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoOrAudioIcon;

  @NonNull
  public final ImageFilterView coverImage;

  @NonNull
  public final TextView goPlayText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public RecommendVideoLandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView videoOrAudioIcon, @NonNull ImageFilterView coverImage,
      @NonNull TextView goPlayText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.videoOrAudioIcon = videoOrAudioIcon;
    this.coverImage = coverImage;
    this.goPlayText = goPlayText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendVideoLandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendVideoLandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment happens on the next lines
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_study_recommend_video_without_text_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendVideoLandItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. For
    // example, if the icon and cover are found but tv_go_play is absent, the message names
    // tv_go_play and the two remaining lookups are skipped.
    missingId: {
      id = R.id.icon_video_or_audio;
      ImageView videoOrAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoOrAudioIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageFilterView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_go_play;
      TextView goPlayText = ViewBindings.findChildViewById(rootView, id);
      if (goPlayText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The title id comes from com.folioreader.R rather than the app's own R class, so the
      // layout's title view must carry that id.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new RecommendVideoLandItemBinding((ConstraintLayout) rootView, videoOrAudioIcon,
          coverImage, goPlayText, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
