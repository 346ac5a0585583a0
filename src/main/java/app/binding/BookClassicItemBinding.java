/*
 * Binds the item_book_classic layout, a LinearLayout root with a divider view and a content
 * TextView. inflate builds the tree and bind finds both children, returning a binding or throwing
 * with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookClassicItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvContent;

  public BookClassicItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookClassicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookClassicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from the com.brimemex.dls.marble R class, while the import brings in a
    // different R, so the fully qualified name is needed here.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_book_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookClassicItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The divider id comes from the imported com.folioreader R class, while tv_content uses
      // com.brimemex.dls.marble R; both are searched for in the same tree.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, com.brimemex.dls.marble.R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new BookClassicItemBinding((LinearLayout) rootView, divider, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
