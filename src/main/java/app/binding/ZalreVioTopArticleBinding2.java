/*
 * Binds the item_music_history_top_article_level_2 layout: a ConstraintLayout root with a
 * RoundImageView, a title and a divider view. inflate creates the tree unattached and adds it to
 * parent when asked. bind looks up the three children by id in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ZalreVioTopArticleBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same view as rootLayout, because bind takes both from the one root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  public ZalreVioTopArticleBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layout, @NonNull RoundImageView image,
      @NonNull TextView titleText, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.image = image;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ZalreVioTopArticleBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalreVioTopArticleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes the layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_music_history_top_article_level_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalreVioTopArticleBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Casting before the lookups means a wrong root type throws ClassCastException ahead of any
      // missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.im_image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The title id is taken from another package's R class, unlike the image and divider ids.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ZalreVioTopArticleBinding2((ConstraintLayout) rootView, layout, image,
          titleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
