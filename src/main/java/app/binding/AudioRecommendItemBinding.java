/*
 * Gives typed access to the views of one inflated item layout: an icon, a cover image and three
 * text views inside a ConstraintLayout root. Both inflate overloads build the view tree from the
 * layout resource and pass it to bind. bind looks up each required child in a fixed order and
 * returns a binding only when all five are found. The final fields are set once by the
 * constructor, so a binding keeps pointing at the same views.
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

public final class AudioRecommendItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconVideoOrAudio;

  @NonNull
  public final ImageFilterView coverImage;

  @NonNull
  public final TextView goPlayText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public AudioRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconVideoOrAudio, @NonNull ImageFilterView coverImage,
      @NonNull TextView goPlayText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconVideoOrAudio = iconVideoOrAudio;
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
  public static AudioRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attach set to false, so the parent can supply
   * layout params while the add is left to the check below; attachToParent true therefore needs a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static AudioRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_recommend_audio_without_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioRecommendItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves the block early with id still holding that view's id, so only the
    // first absent view is reported even if later ones are also absent.
    missingId: {
      id = R.id.icon_video_or_audio;
      ImageView iconVideoOrAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoOrAudio == null) {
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

      // This id is read from the com.folioreader R class, while every other id here comes from the
      // app's own R.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the message below, if the inflated root is not a
      // ConstraintLayout.
      return new AudioRecommendItemBinding((ConstraintLayout) rootView, iconVideoOrAudio,
          coverImage, goPlayText, subtitleText, titleText);
    }
    // getResourceName turns the numeric id back into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
