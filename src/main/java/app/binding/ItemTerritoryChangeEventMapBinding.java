/*
 * Binds item_territorychange_eventmap, a RelativeLayout root holding one ImageView. inflate builds
 * the view and hands it to bind. bind finds img_event_map among the root's descendants and throws
 * a NullPointerException naming that id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemTerritoryChangeEventMapBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imgEventMap;

  public ItemTerritoryChangeEventMapBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView imgEventMap) {
    this.rootLayout = rootLayout;
    this.imgEventMap = imgEventMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTerritoryChangeEventMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTerritoryChangeEventMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it;
    // addView below attaches it and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_territorychange_eventmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerritoryChangeEventMapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_event_map;
      ImageView imgEventMap = ViewBindings.findChildViewById(rootView, id);
      if (imgEventMap == null) {
        break missingId;
      }

      // The root itself is not searched, so only this cast checks that it is a RelativeLayout; any
      // other root type throws ClassCastException.
      return new ItemTerritoryChangeEventMapBinding((RelativeLayout) rootView, imgEventMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
