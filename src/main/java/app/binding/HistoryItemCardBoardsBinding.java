/*
 * Holds a card row's root ConstraintLayout and its two BoardContainer children, one left and one
 * right. inflate builds the history_item_card_boards layout and passes the root to bind, which
 * finds both children by id and either returns the binding or throws naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.cards.v2.BoardContainer;

public final class HistoryItemCardBoardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoardContainer boardLeft;

  @NonNull
  public final BoardContainer boardRight;

  public HistoryItemCardBoardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoardContainer boardLeft, @NonNull BoardContainer boardRight) {
    this.rootView = rootView;
    this.boardLeft = boardLeft;
    this.boardRight = boardRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemCardBoardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemCardBoardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; the separate addView
    // step then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.history_item_card_boards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemCardBoardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // board_left is checked before board_right, so when both are missing the exception names
    // board_left.
    missingId: {
      id = R.id.board_left;
      BoardContainer boardLeft = (BoardContainer) ViewBindings.findChildViewById(rootView, id);
      if (boardLeft == null) {
        break missingId;
      }

      id = R.id.board_right;
      BoardContainer boardRight = (BoardContainer) ViewBindings.findChildViewById(rootView, id);
      if (boardRight == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root of another type fails with ClassCastException
      // here rather than with the missing-view error.
      return new HistoryItemCardBoardsBinding((ConstraintLayout) rootView, boardLeft, boardRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
