/*
 * Binds the item_home_book_board layout, a ConstraintLayout root with a tag text and a title text.
 * Both inflate overloads end in bind, which checks tv_tag first and then tv_title, and builds the
 * binding only when both are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 *  书籍的item
 */
public final class HomeBookBoardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  public HomeBookBoardItemBinding(@NonNull ConstraintLayout root, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeBookBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root gets no parent-supplied layout parameters
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBookBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_book_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBookBoardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The title id comes from com.folioreader.R while the tag id uses the app's ids; the title
      // view in this layout must carry that id or bind fails here.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new HomeBookBoardItemBinding((ConstraintLayout) rootView, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
