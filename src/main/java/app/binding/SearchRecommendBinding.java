/*
 * Binds the fragment_search_recommend layout, a LinearLayout root with one RecyclerView child.
 * inflate builds the view tree and calls bind, which fetches the RecyclerView by id and throws if
 * it is absent. The constructor stores both references, so an instance returned by bind always has
 * a non-null rvSearchRecommend.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class SearchRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchRecommend;

  public SearchRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchRecommend) {
    this.rootView = rootView;
    this.rvSearchRecommend = rvSearchRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is left to the addView call below, which needs parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecommendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // With only one child to check, a failure here always reports rv_search_recommend.
    missingId: {
      id = R.id.rv_search_recommend;
      RecyclerView rvSearchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchRecommend == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new SearchRecommendBinding((LinearLayout) rootView, rvSearchRecommend);
    }
    // id still holds the failed id, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
