/*
 * Binds item_node_production_list_music, exposing a play image plus audition, author and title
 * texts under a ConstraintLayout root. inflate builds the view tree and hands the root to bind.
 * bind requires all four children in order and throws, naming the first missing id; getRoot
 * returns the root.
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

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductionMusicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView tvAudition;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  public ProductionMusicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPlay, @NonNull TextView tvAudition, @NonNull TextView tvAuthor,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.tvAudition = tvAudition;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductionMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductionMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters. attachToParent true calls parent.addView, so
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_node_production_list_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductionMusicItemBinding bind(@NonNull View rootView) {
    // The lookup order is img_play, tv_audition, tv_author, then tv_title. id ends at the first of
    // these that is absent, for example tv_author when the first two exist.
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.tv_audition;
      TextView tvAudition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudition == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      // Uses com.folioreader.R for the title id, not this module's R class.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ProductionMusicItemBinding((ConstraintLayout) rootView, imgPlay, tvAudition,
          tvAuthor, tvTitle);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
