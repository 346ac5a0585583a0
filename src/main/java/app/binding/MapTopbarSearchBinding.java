/*
 * Binds a map top bar layout whose ConstraintLayout root also serves as the search view. bind
 * looks up a back image, a map layer image and a text view by id, casts the root for search
 * between those lookups, and throws naming the first id it fails to find. The constructor receives
 * the root twice, as rootView and as search.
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

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapTopbarSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMapLayer;

  @NonNull
  public final ConstraintLayout search;

  @NonNull
  public final TextView tvGartero;

  public MapTopbarSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgMapLayer, @NonNull ConstraintLayout search,
      @NonNull TextView tvGartero) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgMapLayer = imgMapLayer;
    this.search = search;
    this.tvGartero = tvGartero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTopbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTopbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; a true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.include_map_topbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTopbarSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.img_back;
      // findChildViewById gives null for a root that is not a ViewGroup, so such a root is
      // reported as missing img_back rather than failing a cast.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_mapLayer;
      ImageView imgMapLayer = ViewBindings.findChildViewById(rootView, id);
      if (imgMapLayer == null) {
        break missingId;
      }

      // No lookup is made here, so search can never be the reported missing view. A root that is
      // not a ConstraintLayout throws ClassCastException here, before tv_gartero is checked.
      ConstraintLayout search = (ConstraintLayout) rootView;

      id = R.id.tv_gartero;
      TextView tvGartero = ViewBindings.findChildViewById(rootView, id);
      if (tvGartero == null) {
        break missingId;
      }

      // rootView and search are the same object, so changes made through either field act on one
      // view.
      return new MapTopbarSearchBinding((ConstraintLayout) rootView, imgBack, imgMapLayer, search,
          tvGartero);
    }
    // Only img_back, img_mapLayer or tv_gartero can appear in this message, since id is assigned
    // before each break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
