/*
 * Binds the related-book screen, a LinearLayout root holding a top bar, a SimpleRefreshLayout and
 * a RecyclerView. inflate creates the view tree from activity_relatedbook and passes it to bind.
 * bind looks up the three children by id and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the absent id. The fields are final, so each
 * binding stays tied to the one tree it was built from.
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

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class RelatedBookActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRelatedBook;

  @NonNull
  public final SimpleRefreshLayout srlRelatedBook;

  @NonNull
  public final TopbarLayout topbar;

  public RelatedBookActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRelatedBook, @NonNull SimpleRefreshLayout srlRelatedBook,
      @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.rvRelatedBook = rvRelatedBook;
    this.srlRelatedBook = srlRelatedBook;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_relatedbook, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedBookActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rv_relatedBook, srl_relatedBook, topbar. Only the first missing one
    // is reported, because the block is left at that break with id still holding it.
    missingId: {
      id = R.id.rv_relatedBook;
      RecyclerView rvRelatedBook = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedBook == null) {
        break missingId;
      }

      id = R.id.srl_relatedBook;
      SimpleRefreshLayout srlRelatedBook = ViewBindings.findChildViewById(rootView, id);
      if (srlRelatedBook == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new RelatedBookActivityBinding((LinearLayout) rootView, rvRelatedBook, srlRelatedBook,
          topbar);
    }
    // getResourceName turns the int id into the form package:id/name. For example, if the refresh
    // layout is absent, the message ends in "<package>:id/srl_relatedBook".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
