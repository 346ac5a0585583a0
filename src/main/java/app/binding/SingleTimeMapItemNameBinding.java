/*
 * Binds a row with a LinearLayout root holding two TextViews, found by the
 * txt_singleTimeMap_itemName and txt_singleTimeMap_viewAll ids. inflate creates the tree and bind
 * resolves both children in order, throwing with the resource name of the first missing id.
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

public final class SingleTimeMapItemNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView viewAll;

  public SingleTimeMapItemNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemName, @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTimeMapItemNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTimeMapItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params; attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_singletimemap_itemname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTimeMapItemNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.txt_singleTimeMap_itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.txt_singleTimeMap_viewAll;
      // Reached only when the item name was found, so if both views are missing only
      // txt_singleTimeMap_itemName is reported.
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is detected only after both text
      // views are found.
      return new SingleTimeMapItemNameBinding((LinearLayout) rootView, itemName, viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
