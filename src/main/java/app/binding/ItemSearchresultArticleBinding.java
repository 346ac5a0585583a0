/*
 * Binds a search-result article item whose FrameLayout root wraps one ArticleItemView. inflate
 * creates the item and calls bind, which finds that single child or throws a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.ArticleItemView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchresultArticleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The generic lookup result is cast to ArticleItemView on assignment in bind, so a view of
   * another class under that id throws ClassCastException.
   */
  @NonNull
  public final ArticleItemView articleItemView;

  public ItemSearchresultArticleBinding(@NonNull FrameLayout rootView,
      @NonNull ArticleItemView articleItemView) {
    this.rootView = rootView;
    this.articleItemView = articleItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchresultArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added after inflation, and a null parent then throws.
   */
  @NonNull
  public static ItemSearchresultArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_searchresult_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A FrameLayout root is required by the cast, and the child is searched only below the root, so
   * passing the ArticleItemView itself as rootView fails the lookup.
   */
  @NonNull
  public static ItemSearchresultArticleBinding bind(@NonNull View rootView) {
    // Leaves the block when the child view is missing; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.articleItemView;
      ArticleItemView articleItemView = ViewBindings.findChildViewById(rootView, id);
      if (articleItemView == null) {
        break missingId;
      }

      return new ItemSearchresultArticleBinding((FrameLayout) rootView, articleItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
