/*
 * Gives typed access to the item_discovery_innercontent layout: a ConstraintLayout root holding an
 * image, a SimpleOutlineLayout and a title text view. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds the three children by id, in the order they are declared, and
 * constructs the binding only when all three exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class DiscoveryInnerContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInnerContent;

  @NonNull
  public final SimpleOutlineLayout simpleOutline;

  @NonNull
  public final TextView txtTitle;

  /**
   * Does no checking of its own; instances made through bind have all three fields non-null.
   */
  public DiscoveryInnerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgInnerContent, @NonNull SimpleOutlineLayout simpleOutline,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgInnerContent = imgInnerContent;
    this.simpleOutline = simpleOutline;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryInnerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryInnerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root and not parent,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.item_discovery_innercontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryInnerContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If, say, txt_title is missing while the image and outline are present, the block breaks
    // after the third lookup and the message names txt_title.
    missingId: {
      id = R.id.img_innerContent;
      ImageView imgInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (imgInnerContent == null) {
        break missingId;
      }

      id = R.id.simpleOutline;
      SimpleOutlineLayout simpleOutline = ViewBindings.findChildViewById(rootView, id);
      if (simpleOutline == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Succeeds only when the inflated root is a ConstraintLayout; any other root type raises a
      // ClassCastException.
      return new DiscoveryInnerContentBinding((ConstraintLayout) rootView, imgInnerContent,
          simpleOutline, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
