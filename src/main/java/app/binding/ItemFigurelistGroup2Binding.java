/*
 * Binds item_figurelist_group2, a LinearLayout root holding a main title TextView and a "more"
 * TextView. bind looks up the title and then the more view by id. It returns the binding only if
 * both are found, and otherwise throws naming the first missing id.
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

public final class ItemFigurelistGroup2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView more;

  public ItemFigurelistGroup2Binding(@NonNull LinearLayout rootView, @NonNull TextView mainTitle,
      @NonNull TextView more) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.more = more;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFigurelistGroup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFigurelistGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, supplies layout params, but the row is attached only through the
    // explicit addView call. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_figurelist_group2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFigurelistGroup2Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_item_figurelist_group2_maintitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.txt_item_figurelist_group2_more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top-level view must be a LinearLayout or
      // this cast throws ClassCastException.
      return new ItemFigurelistGroup2Binding((LinearLayout) rootView, mainTitle, more);
    }
    // This line is reached only after a break, with id left at whichever of the two lookups
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
