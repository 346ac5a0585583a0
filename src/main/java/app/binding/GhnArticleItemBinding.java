/*
 * Wraps an article-item layout whose ConstraintLayout root holds a RoundImageView2 cover and two
 * TextViews, keeping direct references to them. Callers either inflate the layout through inflate,
 * which delegates to bind, or pass an already inflated root to bind. Both routes end in the
 * constructor, so every field is set exactly once and none is left null.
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

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.RoundImageView2;

public final class GhnArticleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView2 imgCover;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtTitle;

  public GhnArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView2 imgCover, @NonNull TextView txtAuthor, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.txtAuthor = txtAuthor;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GhnArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GhnArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. Adding happens just below, only when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_ghn_article_002, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GhnArticleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id on the first view not
    // found. For example, with img_cover present but txt_author absent, the error names
    // txt_author.
    missingId: {
      id = R.id.img_cover;
      RoundImageView2 imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // all three children were found.
      return new GhnArticleItemBinding((ConstraintLayout) rootView, imgCover, txtAuthor, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
