/*
 * Binds the item_study_recommend_video_without_text layout: a ConstraintLayout root with an icon
 * ImageView, an ImageFilterView cover and three TextViews. inflate builds the tree and passes its
 * root to bind. bind looks up the five children by ID, returning a binding with every field set or
 * throwing when one is missing. bind can also be called directly on an already inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file R.layout.item_study_recommend_video_without_text.
 */
public final class ItemStudyRecommendVideoWithoutTextBinding implements ViewBinding {
  /**
   * The root that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView iconVideoOrAudio;

  /**
   * ivCover is declared as ImageFilterView, so the layout's iv_cover must be that class or a
   * subclass, or the lookup result fails its cast.
   */
  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final TextView tvGoPlay;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public ItemStudyRecommendVideoWithoutTextBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView iconVideoOrAudio, @NonNull ImageFilterView ivCover,
      @NonNull TextView tvGoPlay, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.root = root;
    this.iconVideoOrAudio = iconVideoOrAudio;
    this.ivCover = ivCover;
    this.tvGoPlay = tvGoPlay;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudyRecommendVideoWithoutTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyRecommendVideoWithoutTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind; the manual attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_recommend_video_without_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyRecommendVideoWithoutTextBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id left at that view's ID. For instance, a missing
    // tv_go_play is reported even if tv_title is also missing, because tv_go_play is checked
    // earlier.
    missingId: {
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

      // tv_title is read from com.folioreader.R, while the other IDs and the layout use
      // com.brimemex.dls.marble.R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed, so no field is null.
      return new ItemStudyRecommendVideoWithoutTextBinding((ConstraintLayout) rootView,
          iconVideoOrAudio, ivCover, tvGoPlay, tvSubtitle, tvTitle);
    }
    // The message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
