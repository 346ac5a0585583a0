/*
 * Wraps the view tree of the view_add_bookrack layout so callers get typed references to its root
 * LinearLayout, one LinearLayout child and two TextView children. Both inflate overloads end in
 * bind, which resolves each child by id and passes them all to the constructor. Code that already
 * holds an inflated tree can call bind directly. The fields are final, so a binding always points
 * at the views it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class AddBookrackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llReadRightNow;

  @NonNull
  public final TextView tvAddBookRack;

  @NonNull
  public final TextView tvReadRightNow;

  public AddBookrackBinding(@NonNull LinearLayout root, @NonNull LinearLayout llReadRightNow,
      @NonNull TextView tvAddBookRack, @NonNull TextView tvReadRightNow) {
    this.root = root;
    this.llReadRightNow = llReadRightNow;
    this.tvAddBookRack = tvAddBookRack;
    this.tvReadRightNow = tvReadRightNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddBookrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBookrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for that parent;
    // attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_add_bookrack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBookrackBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_read_right_now;
      LinearLayout llReadRightNow = ViewBindings.findChildViewById(rootView, id);
      if (llReadRightNow == null) {
        break missingId;
      }

      id = R.id.tv_add_book_rack;
      TextView tvAddBookRack = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBookRack == null) {
        break missingId;
      }

      id = R.id.tv_read_right_now;
      TextView tvReadRightNow = ViewBindings.findChildViewById(rootView, id);
      if (tvReadRightNow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a root of
      // another type then fails with ClassCastException.
      return new AddBookrackBinding((LinearLayout) rootView, llReadRightNow, tvAddBookRack,
          tvReadRightNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
