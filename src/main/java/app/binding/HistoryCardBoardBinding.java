/*
 * Binds a board card by inflating its views straight into a caller-supplied parent, giving typed
 * access to a RecyclerView and two TextViews. inflate adds the layout's views to parent and then
 * binds parent itself, so getRoot returns that parent rather than a newly created view. bind looks
 * up each required child in a fixed order and throws at the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryCardBoardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView boardContent;

  @NonNull
  public final TextView boardTitle;

  @NonNull
  public final TextView checkMore;

  public HistoryCardBoardBinding(@NonNull View rootView, @NonNull RecyclerView boardContent,
      @NonNull TextView boardTitle, @NonNull TextView checkMore) {
    this.rootView = rootView;
    this.boardContent = boardContent;
    this.boardTitle = boardTitle;
    this.checkMore = checkMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCardBoardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent at once, so there is no attach
    // flag and parent is the view that gets bound; the check above turns a null parent into a
    // NullPointerException named parent before inflating.
    inflater.inflate(R.layout.history_item_card_board_container, parent);
    return bind(parent);
  }

  @NonNull
  public static HistoryCardBoardBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.board_content;
      RecyclerView boardContent = ViewBindings.findChildViewById(rootView, id);
      if (boardContent == null) {
        break missingId;
      }

      id = R.id.board_title;
      TextView boardTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardTitle == null) {
        break missingId;
      }

      id = R.id.check_more;
      TextView checkMore = ViewBindings.findChildViewById(rootView, id);
      if (checkMore == null) {
        break missingId;
      }

      return new HistoryCardBoardBinding(rootView, boardContent, boardTitle, checkMore);
    }
    // Reached only through a break, and getResourceName turns the int left in id into a readable
    // name such as package:id/check_more for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
