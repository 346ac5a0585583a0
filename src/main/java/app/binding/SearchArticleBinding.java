/*
 * Binds cell_searchresult_overall2_article, a ConstraintLayout whose single required child is an
 * ArticleItemView. The inflate overloads build the tree and call bind, which finds that one child
 * and either returns the binding or throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.ArticleItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ArticleItemView articleItem;

  public SearchArticleBinding(@NonNull ConstraintLayout root,
      @NonNull ArticleItemView articleItem) {
    this.root = root;
    this.articleItem = articleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is this layout's root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchArticleBinding bind(@NonNull View rootView) {
    // The lookup searches the root's descendants, so the article view must sit below the
    // ConstraintLayout rather than be the root.
    ArticleItemView articleItem = ViewBindings.findChildViewById(rootView, R.id.articleItemView);
    if (articleItem == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.articleItemView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SearchArticleBinding((ConstraintLayout) rootView, articleItem);
  }
}
