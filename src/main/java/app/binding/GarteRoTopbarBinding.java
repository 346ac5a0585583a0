/*
 * Wraps the include_map_topbar_gartero layout. inflate creates the view tree and passes it to
 * bind, which looks up three image views and one nested view by id, then builds a GarteRoBinding
 * from that nested view. Lookups run in a fixed order, and the first missing id ends the search.
 * That id is then reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * Binds include_map_topbar_gartero. topbarLayout and root refer to the same LinearLayout.
 */
public final class GarteRoTopbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView mapLayerImage;

  @NonNull
  public final ImageView mapSecImage;

  @NonNull
  public final GarteRoBinding garteRoLayout;

  @NonNull
  public final LinearLayout topbarLayout;

  public GarteRoTopbarBinding(@NonNull LinearLayout root, @NonNull ImageView backImage,
      @NonNull ImageView mapLayerImage, @NonNull ImageView mapSecImage,
      @NonNull GarteRoBinding garteRoLayout, @NonNull LinearLayout topbarLayout) {
    this.root = root;
    this.backImage = backImage;
    this.mapLayerImage = mapLayerImage;
    this.mapSecImage = mapSecImage;
    this.garteRoLayout = garteRoLayout;
    this.topbarLayout = topbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GarteRoTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarteRoTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still take layout parameters from
    // it while this method decides whether to add the view; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.include_map_topbar_gartero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarteRoTopbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_mapLayer;
      ImageView mapLayerImage = ViewBindings.findChildViewById(rootView, id);
      if (mapLayerImage == null) {
        break missingId;
      }

      id = R.id.img_map_sec;
      ImageView mapSecImage = ViewBindings.findChildViewById(rootView, id);
      if (mapSecImage == null) {
        break missingId;
      }

      // Only the view under layout_garteRo must exist here; its contents are handled by
      // GarteRoBinding.bind.
      id = R.id.layout_garteRo;
      View layoutGarteRo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarteRo == null) {
        break missingId;
      }
      // Runs only after the nested view is known to exist, and anything it throws propagates out
      // of this bind unchanged.
      GarteRoBinding garteRoLayout = GarteRoBinding.bind(layoutGarteRo);

      LinearLayout topbarLayout = (LinearLayout) rootView;

      return new GarteRoTopbarBinding((LinearLayout) rootView, backImage, mapLayerImage,
          mapSecImage, garteRoLayout, topbarLayout);
    }
    // Example: if img_back and img_mapLayer are found but img_map_sec is not, id still holds
    // R.id.img_map_sec here, so the message names that entry and layout_garteRo is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
