/*
 * Binds book_ancient_list_item_2line_layout to DorleDorListItemBinding; the layout has a
 * FrameLayout root holding a LinearLayout and two TextViews. inflate creates the views and passes
 * the root to bind. bind finds ll_content, txt_author and txt_bookTitle in that order and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class DorleDorListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtBookTitle;

  public DorleDorListItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView txtAuthor, @NonNull TextView txtBookTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.txtAuthor = txtAuthor;
    this.txtBookTitle = txtBookTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorleDorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorleDorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added through addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.book_ancient_list_item_2line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorleDorListItemBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup under way, which the code after the block turns into the error
    // message.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, R.id.txt_author);
      if (txtAuthor == null) {
        break missingId;
      }

      // Reached only when both earlier views were found, so a failure here always points at
      // txt_bookTitle.
      id = R.id.txt_bookTitle;
      TextView txtBookTitle = ViewBindings.findChildViewById(rootView, R.id.txt_bookTitle);
      if (txtBookTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind accepts only a view of that class or a subclass.
      return new DorleDorListItemBinding((FrameLayout) rootView, llContent, txtAuthor,
          txtBookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
