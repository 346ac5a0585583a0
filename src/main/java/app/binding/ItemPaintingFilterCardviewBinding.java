/*
 * Binds the item_painting_filter_cardview layout, a LinearLayout root with one TextView, to typed
 * fields. inflate produces the detached root, optionally attaches it, and passes it to bind. bind
 * returns a binding only if tv_fiter_value exists under the root and throws otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPaintingFilterCardviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView filterValue;

  public ItemPaintingFilterCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterValue) {
    // The constructor does no checks, so going through bind is the only path that guarantees
    // filterValue is non-null.
    this.rootView = rootView;
    this.filterValue = filterValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintingFilterCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintingFilterCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.item_painting_filter_cardview, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintingFilterCardviewBinding bind(@NonNull View rootView) {
    int id;
    // If the only lookup fails, the labeled block is left early so that id still names
    // tv_fiter_value for the error.
    missingId: {
      id = R.id.tv_fiter_value;
      TextView filterValue = ViewBindings.findChildViewById(rootView, id);
      if (filterValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemPaintingFilterCardviewBinding((LinearLayout) rootView, filterValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name for the id, so the message identifies the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
