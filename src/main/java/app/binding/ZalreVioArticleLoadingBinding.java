/*
 * Wraps item_music_history_top_article_level_2_loading, a ConstraintLayout with a RoundImageView
 * and a divider View, in typed fields. inflate funnels into bind, which reuses the root as
 * contentLayout, looks up the two remaining children by id, and throws with the name of the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZalreVioArticleLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView imImage;

  @NonNull
  public final View viewLine;

  public ZalreVioArticleLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView imImage,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imImage = imImage;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalreVioArticleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalreVioArticleLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; attaching is done by the addView below when
    // requested, which throws NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.item_music_history_top_article_level_2_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalreVioArticleLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before either lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when both children exist.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.im_image;
      RoundImageView imImage = ViewBindings.findChildViewById(rootView, id);
      if (imImage == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ZalreVioArticleLoadingBinding((ConstraintLayout) rootView, contentLayout,
          imImage, viewLine);
    }
    // id holds the last id tried, so a layout with im_image present but view_line absent reports
    // view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
