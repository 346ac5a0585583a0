/*
 * Gives typed access to the views of the book_ancient_list_item_extend_layout layout, whose root
 * is a ConstraintLayout. The two inflate methods feed the new view tree into bind. bind looks up
 * the six children by id in order, stops at the first one absent and throws an exception naming
 * it. Otherwise it passes all six, with the cast root, to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookAndAuthorTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DorleDorListItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BookAndAuthorTextView bookAndAuthorView;

  /**
   * Bound from R.id.frame_book_bg; unlike the other children it is typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout bookBackground;

  @NonNull
  public final TextView extractText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView yearText;

  /**
   * Bound from R.id.view_divider and typed as plain View, so a view of any class with that id
   * satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  public DorleDorListItemBinding2(@NonNull ConstraintLayout root,
      @NonNull BookAndAuthorTextView bookAndAuthorView, @NonNull LinearLayout bookBackground,
      @NonNull TextView extractText, @NonNull TextView summaryText, @NonNull TextView yearText,
      @NonNull View dividerView) {
    this.root = root;
    this.bookAndAuthorView = bookAndAuthorView;
    this.bookBackground = bookBackground;
    this.extractText = extractText;
    this.summaryText = summaryText;
    this.yearText = yearText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static DorleDorListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorleDorListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this item's root. A non-null
    // parent only supplies layout params. Attaching happens on the next line when requested, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.book_ancient_list_item_extend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorleDorListItemBinding2 bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that
    // resource. If tv_extract were missing, id would be R.id.tv_extract, and tv_summary, tv_year
    // and view_divider would not be searched.
    missingId: {
      id = R.id.bookAndAuthorTextView;
      BookAndAuthorTextView bookAndAuthorView = ViewBindings.findChildViewById(rootView, id);
      if (bookAndAuthorView == null) {
        break missingId;
      }

      id = R.id.frame_book_bg;
      LinearLayout bookBackground = ViewBindings.findChildViewById(rootView, id);
      if (bookBackground == null) {
        break missingId;
      }

      id = R.id.tv_extract;
      TextView extractText = ViewBindings.findChildViewById(rootView, id);
      if (extractText == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DorleDorListItemBinding2((ConstraintLayout) rootView, bookAndAuthorView,
          bookBackground, extractText, summaryText, yearText, dividerView);
    }
    // Only a failed id reaches here, and its full resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
