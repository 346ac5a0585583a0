/*
 * Binds a search result cell with a ConstraintLayout root that holds three ArticleItemView
 * entries, a title TextView, a LinearLayout and three separator Views. inflate builds the view
 * detached, attaches it to the parent only on request, and delegates to bind. bind checks the
 * eight children in field order and either returns the binding or throws an exception naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.ArticleItemView;

public final class SearchResultOverallArticleAggBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ArticleItemView articleItemView1;

  @NonNull
  public final ArticleItemView articleItemView2;

  @NonNull
  public final ArticleItemView articleItemView3;

  @NonNull
  public final LinearLayout layoutViewMore;

  /**
   * The three separators are typed as plain View, so any view class under their ids passes the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given; bind calls this only after all eight lookups succeed.
   */
  public SearchResultOverallArticleAggBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArticleItemView articleItemView1, @NonNull ArticleItemView articleItemView2,
      @NonNull ArticleItemView articleItemView3, @NonNull LinearLayout layoutViewMore,
      @NonNull View line, @NonNull View line1, @NonNull View line2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.articleItemView1 = articleItemView1;
    this.articleItemView2 = articleItemView2;
    this.articleItemView3 = articleItemView3;
    this.layoutViewMore = layoutViewMore;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultOverallArticleAggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultOverallArticleAggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a non-null parent only contributes LayoutParams; adding
    // happens in the branch below.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_article_agg, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultOverallArticleAggBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.articleItemView1;
      ArticleItemView articleItemView1 = ViewBindings.findChildViewById(rootView, R.id.articleItemView1);
      if (articleItemView1 == null) {
        break missingId;
      }

      id = R.id.articleItemView2;
      ArticleItemView articleItemView2 = ViewBindings.findChildViewById(rootView, R.id.articleItemView2);
      if (articleItemView2 == null) {
        break missingId;
      }

      id = R.id.articleItemView3;
      ArticleItemView articleItemView3 = ViewBindings.findChildViewById(rootView, R.id.articleItemView3);
      if (articleItemView3 == null) {
        break missingId;
      }

      id = R.id.layout_viewMore;
      LinearLayout layoutViewMore = ViewBindings.findChildViewById(rootView, R.id.layout_viewMore);
      if (layoutViewMore == null) {
        break missingId;
      }

      // line, line1 and line2 take their id constants from three different classes:
      // com.folioreader.R, com.lihang.R and the imported one.
      id = com.folioreader.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.line);
      if (line == null) {
        break missingId;
      }

      id = com.lihang.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, com.lihang.R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order follows the field order; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new SearchResultOverallArticleAggBinding((ConstraintLayout) rootView,
          articleItemView1, articleItemView2, articleItemView3, layoutViewMore, line, line1, line2,
          tvTitle);
    }
    // If articleItemView2 is missing, the break happens on the second lookup, id holds
    // R.id.articleItemView2, and articleItemView3 onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
