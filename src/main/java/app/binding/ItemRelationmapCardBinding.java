/*
 * Binds an item layout whose LinearLayout root contains an image, an inner LinearLayout and a text
 * view. inflate creates the layout and passes its root to bind. bind finds the three children by
 * ID in order and builds the binding, or throws a NullPointerException naming the first ID it
 * could not find.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

public final class ItemRelationmapCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgRelationmapCard;

  /**
   * This is a child found by ID, not the root, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llRelationmapCard;

  @NonNull
  public final TextView txtRelationmapCard;

  public ItemRelationmapCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRelationmapCard, @NonNull LinearLayout llRelationmapCard,
      @NonNull TextView txtRelationmapCard) {
    this.rootView = rootView;
    this.imgRelationmapCard = imgRelationmapCard;
    this.llRelationmapCard = llRelationmapCard;
    this.txtRelationmapCard = txtRelationmapCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationmapCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationmapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root. Attaching happens below only
    // when requested.
    View root = inflater.inflate(R.layout.item_relationmap_card, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationmapCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in the order image, inner layout, text. If only the text view is missing, the
    // first two succeed and id is left at txt_relationmap_card for the message.
    missingId: {
      id = R.id.img_relationmap_card;
      ImageView imgRelationmapCard = ViewBindings.findChildViewById(rootView, id);
      if (imgRelationmapCard == null) {
        break missingId;
      }

      id = R.id.ll_relationmap_card;
      LinearLayout llRelationmapCard = ViewBindings.findChildViewById(rootView, id);
      if (llRelationmapCard == null) {
        break missingId;
      }

      id = R.id.txt_relationmap_card;
      TextView txtRelationmapCard = ViewBindings.findChildViewById(rootView, id);
      if (txtRelationmapCard == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemRelationmapCardBinding((LinearLayout) rootView, imgRelationmapCard,
          llRelationmapCard, txtRelationmapCard);
    }
    // getResourceName maps the failing numeric ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
