/*
 * Binds a discovery item layout with a ConstraintLayout root to its image, a SimpleOutlineLayout
 * container and a title text. inflate creates the tree detached, adds it to parent only on
 * request, then calls bind. bind checks the three IDs in order and builds the binding only when
 * all resolve; otherwise it throws a NullPointerException with the resource name of the first ID
 * that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDiscoveryInnercontentLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView innerImage;

  @NonNull
  public final SimpleOutlineLayout simpleOutline;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as given without checks; a binding made by bind has each one already verified
   * as found.
   */
  public ItemDiscoveryInnercontentLandBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView innerImage, @NonNull SimpleOutlineLayout simpleOutline,
      @NonNull TextView titleText) {
    this.root = root;
    this.innerImage = innerImage;
    this.simpleOutline = simpleOutline;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDiscoveryInnercontentLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryInnercontentLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent only for layout params; attaching is done by addView afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discovery_innercontent_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryInnercontentLandBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block can name the view that
    // was not found.
    missingId: {
      id = R.id.img_innerContent;
      ImageView innerImage = ViewBindings.findChildViewById(rootView, id);
      if (innerImage == null) {
        break missingId;
      }

      id = R.id.simpleOutline;
      SimpleOutlineLayout simpleOutline = ViewBindings.findChildViewById(rootView, id);
      if (simpleOutline == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ItemDiscoveryInnercontentLandBinding((ConstraintLayout) rootView, innerImage,
          simpleOutline, titleText);
    }
    // Because lookups stop at the first failure, only one ID is named; for example, if both
    // simpleOutline and txt_title are absent, only simpleOutline appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
