/*
 * Wraps a layout whose root is itself an AppCompatTextView. The holder therefore has no child
 * fields, and bind does no id lookups; it only checks the root for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class ReadBookTitleBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public ReadBookTitleBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadBookTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadBookTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so with attachToParent true a non-null parent is
    // needed for addView.
    View root = inflater.inflate(R.layout.item_read_book_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadBookTitleBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException labelled rootView before the cast. Without it, a
    // null would pass the cast silently, because casting null always succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an AppCompatTextView.
    return new ReadBookTitleBinding((AppCompatTextView) rootView);
  }
}
