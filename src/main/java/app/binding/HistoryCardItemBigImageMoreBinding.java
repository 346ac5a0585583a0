/*
 * Wraps a layout whose root is a CardView and which exposes no child views, so bind only checks
 * for null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class HistoryCardItemBigImageMoreBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  public HistoryCardItemBigImageMoreBinding(@NonNull CardView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static HistoryCardItemBigImageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardItemBigImageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters here; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.history_card_item_big_image_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardItemBigImageMoreBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null rootView is rejected with a NullPointerException carrying the
    // parameter name; a non-null root that is not a CardView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HistoryCardItemBigImageMoreBinding((CardView) rootView);
  }
}
