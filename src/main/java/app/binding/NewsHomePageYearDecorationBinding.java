/*
 * Wraps the view_news_home_page_year_decoration layout: a ConstraintLayout root, two views typed
 * only as View, and a year text view. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds the three children by id in order, then builds the binding or throws naming
 * the first id it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class NewsHomePageYearDecorationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backYear;

  @NonNull
  public final View connectingLine;

  @NonNull
  public final TextView txtYear;

  /**
   * Stores the references without checks; bind supplies the non-null guarantee.
   */
  public NewsHomePageYearDecorationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backYear, @NonNull View connectingLine, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.backYear = backYear;
    this.connectingLine = connectingLine;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHomePageYearDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHomePageYearDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the result is the layout root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.view_news_home_page_year_decoration, parent, false);
    // Requires a non-null parent when attachToParent is true, because the attachment is done here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHomePageYearDecorationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // backYear and connectingLine are typed as plain View, so any view class under these ids
      // passes; only txt_year must be a TextView.
      id = R.id.back_year;
      View backYear = ViewBindings.findChildViewById(rootView, id);
      if (backYear == null) {
        break missingId;
      }

      id = R.id.connecting_line;
      View connectingLine = ViewBindings.findChildViewById(rootView, id);
      if (connectingLine == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new NewsHomePageYearDecorationBinding((ConstraintLayout) rootView, backYear,
          connectingLine, txtYear);
    }
    // Example: a layout lacking connecting_line breaks after the second lookup, and the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
