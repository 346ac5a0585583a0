/*
 * Binds item_study_recommend_audio_without_text_land: a ConstraintLayout root with an ImageView,
 * an ImageFilterView and three TextViews. inflate creates the tree and calls bind. bind resolves
 * the five children in constructor order and either builds the binding or throws for the first
 * missing ID. One of these IDs comes from the R class of a different package than the rest.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class StudyRecommendAudioItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconVideoOrAudio;

  /**
   * If the view with the iv_cover ID is not an ImageFilterView, the assignment in bind throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final TextView tvGoPlay;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public StudyRecommendAudioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconVideoOrAudio, @NonNull ImageFilterView ivCover,
      @NonNull TextView tvGoPlay, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconVideoOrAudio = iconVideoOrAudio;
    this.ivCover = ivCover;
    this.tvGoPlay = tvGoPlay;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyRecommendAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyRecommendAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the view is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_study_recommend_audio_without_text_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyRecommendAudioItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order matters only for the message: with icon_video_or_audio present and both
      // tv_go_play and tv_subtitle missing, the exception names tv_go_play.
      id = R.id.icon_video_or_audio;
      ImageView iconVideoOrAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoOrAudio == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_go_play;
      TextView tvGoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPlay == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // tv_title is read from another package's R class. Only its int value reaches the lookup, so
      // it must equal the ID the layout gives the title view.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // even after all five lookups succeed.
      return new StudyRecommendAudioItemBinding((ConstraintLayout) rootView, iconVideoOrAudio,
          ivCover, tvGoPlay, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
