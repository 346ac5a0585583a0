/*
 * Binds the item_paint_museum layout: a LinearLayout root holding two TextViews that are found by
 * id. The inflate overloads build the view tree and hand it to bind, which also works on a tree
 * inflated elsewhere. bind throws if either text view is absent, so both fields are always set on
 * a returned instance.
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

public final class ItemPaintMuseumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMuseumName;

  @NonNull
  public final TextView tvMuseumPaintCount;

  public ItemPaintMuseumBinding(@NonNull LinearLayout root, @NonNull TextView tvMuseumName,
      @NonNull TextView tvMuseumPaintCount) {
    this.root = root;
    this.tvMuseumName = tvMuseumName;
    this.tvMuseumPaintCount = tvMuseumPaintCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPaintMuseumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintMuseumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root; attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_paint_museum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintMuseumBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // If both text views are missing, the error names tv_museum_name, since it is looked up
      // first.
      id = R.id.tv_museum_name;
      TextView tvMuseumName = ViewBindings.findChildViewById(rootView, id);
      if (tvMuseumName == null) {
        break missingId;
      }

      id = R.id.tv_museum_paint_count;
      TextView tvMuseumPaintCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMuseumPaintCount == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ItemPaintMuseumBinding((LinearLayout) rootView, tvMuseumName, tvMuseumPaintCount);
    }
    // id holds the id of the view that was not found; its resource name makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
