/*
 * Holds typed references to the four text views of the cell_epub_detail_more_info layout, so
 * callers do not repeat view lookups. Both inflate overloads inflate the layout and pass its root
 * to bind, and bind can also be called on a view that is already inflated. bind finds each child
 * by id in a fixed order and throws as soon as one is absent, so any binding it returns has every
 * field set.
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

public final class CellEpubDetailMoreInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView bookNumber;

  @NonNull
  public final TextView bookSize;

  @NonNull
  public final TextView publish;

  @NonNull
  public final TextView title;

  public CellEpubDetailMoreInfoBinding(@NonNull ConstraintLayout root,
      @NonNull TextView bookNumber, @NonNull TextView bookSize, @NonNull TextView publish,
      @NonNull TextView title) {
    this.root = root;
    this.bookNumber = bookNumber;
    this.bookSize = bookSize;
    this.publish = publish;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellEpubDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellEpubDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, while parent
    // still supplies layout params; attaching afterwards lets bind receive that root.
    View root = inflater.inflate(R.layout.cell_epub_detail_more_info, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellEpubDetailMoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break leaves id holding the lookup that failed, so the first missing view in lookup order
    // is the one reported.
    missingId: {
      id = R.id.tv_info_book_number;
      TextView bookNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookNumber == null) {
        break missingId;
      }

      id = R.id.tv_info_book_size;
      TextView bookSize = ViewBindings.findChildViewById(rootView, id);
      if (bookSize == null) {
        break missingId;
      }

      id = R.id.tv_info_publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CellEpubDetailMoreInfoBinding((ConstraintLayout) rootView, bookNumber, bookSize,
          publish, title);
    }
    // getResourceName returns the full package:type/entry name of the missing id, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
