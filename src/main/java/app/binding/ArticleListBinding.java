/*
 * Holds typed references to the article-list screen's root LinearLayout and to its RecyclerView,
 * refresh layout and top bar. Either inflate overload builds the view tree from
 * activity_article_list and hands its root to bind. bind looks up each child by id and constructs
 * the binding only once all three are found. Otherwise it throws, naming the first missing id. The
 * fields are final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final SimpleRefreshLayout simpleRefreshLayout;

  @NonNull
  public final TopbarLayout topbar;

  public ArticleListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvArticleList,
      @NonNull SimpleRefreshLayout simpleRefreshLayout, @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.rvArticleList = rvArticleList;
    this.simpleRefreshLayout = simpleRefreshLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no layout params from a container
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and attaching is
    // done by the explicit addView below. If attachToParent is true with a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.rv_articleList;
      RecyclerView rvArticleList = ViewBindings.findChildViewById(rootView, id);
      if (rvArticleList == null) {
        break missingId;
      }

      id = R.id.simpleRefreshLayout;
      SimpleRefreshLayout simpleRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Casting to LinearLayout throws
      // ClassCastException if bind is given a root view of another type.
      return new ArticleListBinding((LinearLayout) rootView, rvArticleList, simpleRefreshLayout,
          topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
