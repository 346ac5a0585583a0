/*
 * Binds layout_searchresult_articleitem, an article row with a rounded image, a TitleStickView and
 * a summary TextView under a ConstraintLayout. Both inflate overloads end in bind, which finds the
 * three children by id in that order. bind throws, naming the first id not found, so a binding
 * exists only when all three are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultArticleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView img;

  /**
   * TitleStickView is a custom widget, and the view under R.id.titleStickView must be of that
   * class for the cast in bind.
   */
  @NonNull
  public final TitleStickView titleStickView;

  @NonNull
  public final TextView tvSummary;

  public SearchResultArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView img, @NonNull TitleStickView titleStickView,
      @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.img = img;
    this.titleStickView = titleStickView;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row's own root is what bind sees, and a parent only
    // supplies layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_searchresult_articleitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultArticleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of the labelled block with id still holding the failed lookup. For
    // example, if img and titleStickView resolve but tv_summary does not, id equals
    // R.id.tv_summary at the break.
    missingId: {
      id = R.id.img;
      RoundImageView img = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.titleStickView;
      TitleStickView titleStickView = (TitleStickView) ViewBindings.findChildViewById(rootView, id);
      if (titleStickView == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Built only after all three lookups succeed, and the root must be a ConstraintLayout.
      return new SearchResultArticleItemBinding((ConstraintLayout) rootView, img, titleStickView,
          tvSummary);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
