/*
 * Wraps the item_study_recommend_video row, a ConstraintLayout root over a cover image, three text
 * views and a gap view. inflate builds the tree and passes its root to bind. bind looks up the
 * five ids in order and breaks out at the first null, so the error names that id; otherwise it
 * builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendVideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final TextView tvGoPlay;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View vGap;

  public RecommendVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull TextView tvGoPlay, @NonNull TextView tvSummary,
      @NonNull TextView tvTitle, @NonNull View vGap) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvGoPlay = tvGoPlay;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root its parent's layout params;
    // attachToParent set to true then adds it explicitly, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendVideoItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageFilterView ivCover = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_go_play;
      TextView tvGoPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoPlay == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Unlike the other four, this id is read from another package's R class, so the row only
      // binds if its title view uses that id.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      return new RecommendVideoItemBinding((ConstraintLayout) rootView, ivCover, tvGoPlay,
          tvSummary, tvTitle, vGap);
    }
    // Example: with iv_cover and tv_go_play present but tv_summary missing, id is the tv_summary
    // id here, and getResourceName yields its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
