/*
 * Gives typed access to the more-books cell: its ConstraintLayout root, a RecyclerView and an
 * author TextView. Both inflate overloads inflate the cell layout and pass the root to bind. bind
 * fails fast with a NullPointerException if either child view is absent.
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

public final class EpubDetailMoreBookBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView moreBookRecyclerView;

  @NonNull
  public final TextView authorText;

  public EpubDetailMoreBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView moreBookRecyclerView, @NonNull TextView authorText
  ) {
    this.rootView = rootView;
    this.moreBookRecyclerView = moreBookRecyclerView;
    this.authorText = authorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpubDetailMoreBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpubDetailMoreBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_epub_detail_more_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpubDetailMoreBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that view, and
    // later views are not searched.
    missingId: {
      id = R.id.more_book_recycler_view;
      RecyclerView moreBookRecyclerView = ViewBindings.findChildViewById(rootView, R.id.more_book_recycler_view);
      if (moreBookRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView authorText = ViewBindings.findChildViewById(rootView, R.id.tv_author);
      if (authorText == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout. Any other root
      // type fails here with a ClassCastException, after both children have been found.
      return new EpubDetailMoreBookBinding((ConstraintLayout) rootView, moreBookRecyclerView,
          authorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
