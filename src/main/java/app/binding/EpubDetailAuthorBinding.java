/*
 * Wraps the views of the cell_epub_detail_author layout, a ConstraintLayout root holding a
 * RecyclerView and a TextView, as final fields. Either inflate overload inflates the layout and
 * passes the new root to bind. bind looks up each child by id and builds the binding, or throws
 * naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

public final class EpubDetailAuthorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView authorRecyclerView;

  @NonNull
  public final TextView tvAuthor;

  public EpubDetailAuthorBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView authorRecyclerView, @NonNull TextView tvAuthor) {
    this.root = root;
    this.authorRecyclerView = authorRecyclerView;
    this.tvAuthor = tvAuthor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EpubDetailAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpubDetailAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done separately so the returned view is the inflated root, and attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.cell_epub_detail_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpubDetailAuthorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor call and falls through to the error path, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.author_recycler_view;
      RecyclerView authorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (authorRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new EpubDetailAuthorBinding((ConstraintLayout) rootView, authorRecyclerView, tvAuthor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
