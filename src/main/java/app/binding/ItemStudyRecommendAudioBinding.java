/*
 * Binds item_study_recommend_audio to a holder with a ConstraintLayout root, an icon ImageView, a
 * cover ImageFilterView, four text views and a plain View. inflate builds the tree, and bind finds
 * the seven ids in order. It returns a new holder or throws a NullPointerException that names the
 * first id not found.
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

public final class ItemStudyRecommendAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final TextView tvGoPlay;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from icon_video_or_audio and passed to the constructor right after the root, ahead of
   * ivCover, though declared after the text fields.
   */
  @NonNull
  public final ImageView videoOrAudioIcon;

  @NonNull
  public final View vGap;

  /**
   * Arguments follow this order, not the field order: the icon comes before the cover.
   */
  public ItemStudyRecommendAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView videoOrAudioIcon, @NonNull ImageFilterView ivCover,
      @NonNull TextView tvGoPlay, @NonNull TextView tvSubtitle, @NonNull TextView tvSummary,
      @NonNull TextView tvTitle, @NonNull View vGap) {
    this.rootView = rootView;
    this.videoOrAudioIcon = videoOrAudioIcon;
    this.ivCover = ivCover;
    this.tvGoPlay = tvGoPlay;
    this.tvSubtitle = tvSubtitle;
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
  public static ItemStudyRecommendAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyRecommendAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_recommend_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyRecommendAudioBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break as soon as one lookup returns null, and the lookups after it
    // never run, so each call reports only one missing id.
    missingId: {
      id = R.id.icon_video_or_audio;
      ImageView videoOrAudioIcon = ViewBindings.findChildViewById(rootView, R.id.icon_video_or_audio);
      if (videoOrAudioIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_go_play;
      TextView tvGoPlay = ViewBindings.findChildViewById(rootView, R.id.tv_go_play);
      if (tvGoPlay == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, R.id.tv_summary);
      if (tvSummary == null) {
        break missingId;
      }

      // tv_title comes from a different generated R class than the other ids. Both the lookup and
      // the stored id use it, so the error names it correctly.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, R.id.v_gap);
      if (vGap == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point. The root cast throws ClassCastException if the
      // view is not a ConstraintLayout.
      return new ItemStudyRecommendAudioBinding((ConstraintLayout) rootView, videoOrAudioIcon,
          ivCover, tvGoPlay, tvSubtitle, tvSummary, tvTitle, vGap);
    }
    // If getResourceName cannot resolve id, it throws Resources.NotFoundException and the
    // missing-view message is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
