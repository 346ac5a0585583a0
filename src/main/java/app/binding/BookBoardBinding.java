/*
 * Binds the book board screen layout, whose ConstraintLayout root holds a RecyclerView, a
 * SimpleRefreshLayout and a TopbarLayout. inflate builds the tree, using the parent only for
 * layout params, attaches it if asked, and hands it to bind. bind finds the three children in a
 * fixed order and throws on the first one missing. Callers then reach the views through the public
 * final fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookBoardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBoard;

  @NonNull
  public final SimpleRefreshLayout srlBoard;

  @NonNull
  public final TopbarLayout topbar;

  public BookBoardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvBoard,
      @NonNull SimpleRefreshLayout srlBoard, @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.rvBoard = rvBoard;
    this.srlBoard = srlBoard;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, because
    // there is no container to read them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation the same whether or not the
    // view is attached; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookBoardBinding bind(@NonNull View rootView) {
    // Each ID is kept before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run rv_board, srl_board, then topbar, and the first null breaks out with id still
    // set to that view's ID; a layout missing both srl_board and topbar reports only srl_board.
    missingId: {
      id = R.id.rv_board;
      RecyclerView rvBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvBoard == null) {
        break missingId;
      }

      id = R.id.srl_board;
      SimpleRefreshLayout srlBoard = ViewBindings.findChildViewById(rootView, id);
      if (srlBoard == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new BookBoardBinding((ConstraintLayout) rootView, rvBoard, srlBoard, topbar);
    }
    // getResourceName turns the int ID back into its package:id/name text, so the exception names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
