/*
 * Binds the layout_searchresult_music_item layout: a ConstraintLayout root holding a
 * FlexboxLayout, two ImageViews and four TextViews. inflate creates the tree and hands it to bind,
 * which checks the seven children in declaration order. bind returns a binding only when all seven
 * are found and otherwise throws a NullPointerException naming the first missing id. The fields
 * are final and set once in the constructor, so a binding always refers to the same views.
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
import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultMusicItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A FlexboxLayout from the Google flexbox library; bind requires it just like the plain views.
   */
  @NonNull
  public final FlexboxLayout flexBoxLayout;

  @NonNull
  public final ImageView imgVinylRecords;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final TextView tvAudition;

  @NonNull
  public final TextView tvMusicDuration;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusician;

  public SearchResultMusicItemBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull FlexboxLayout flexBoxLayout, @NonNull ImageView imgVinylRecords,
      @NonNull ImageView ivMusicPlay, @NonNull TextView tvAudition,
      @NonNull TextView tvMusicDuration, @NonNull TextView tvMusicName,
      @NonNull TextView tvMusician) {
    this.rootLayout = rootLayout;
    this.flexBoxLayout = flexBoxLayout;
    this.imgVinylRecords = imgVinylRecords;
    this.ivMusicPlay = ivMusicPlay;
    this.tvAudition = tvAudition;
    this.tvMusicDuration = tvMusicDuration;
    this.tvMusicName = tvMusicName;
    this.tvMusician = tvMusician;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SearchResultMusicItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no layout params from any parent; a caller that adds
    // it later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultMusicItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching through the inflater is turned off,
    // so the explicit addView below is the single place that adds the view.
    View root = inflater.inflate(R.layout.layout_searchresult_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultMusicItemBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flexBoxLayout;
      // First of seven lookups: if the flexbox is missing, none of the image or text views are
      // searched for, and the message names flexBoxLayout.
      FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, R.id.flexBoxLayout);
      if (flexBoxLayout == null) {
        break missingId;
      }

      id = R.id.img_vinyl_records;
      ImageView imgVinylRecords = ViewBindings.findChildViewById(rootView, R.id.img_vinyl_records);
      if (imgVinylRecords == null) {
        break missingId;
      }

      id = R.id.iv_music_play;
      ImageView ivMusicPlay = ViewBindings.findChildViewById(rootView, R.id.iv_music_play);
      if (ivMusicPlay == null) {
        break missingId;
      }

      id = R.id.tv_audition;
      TextView tvAudition = ViewBindings.findChildViewById(rootView, R.id.tv_audition);
      if (tvAudition == null) {
        break missingId;
      }

      id = R.id.tv_music_duration;
      TextView tvMusicDuration = ViewBindings.findChildViewById(rootView, R.id.tv_music_duration);
      if (tvMusicDuration == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, R.id.tv_music_name);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_musician;
      TextView tvMusician = ViewBindings.findChildViewById(rootView, R.id.tv_musician);
      if (tvMusician == null) {
        break missingId;
      }

      // The root cast is the last check, so a root of the wrong type surfaces as a
      // ClassCastException only after every child was found.
      return new SearchResultMusicItemBinding2((ConstraintLayout) rootView, flexBoxLayout,
          imgVinylRecords, ivMusicPlay, tvAudition, tvMusicDuration, tvMusicName, tvMusician);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
