/*
 * Binds the layout_globalmapview layout to typed references for a background view, a
 * GlobalMapRenderView and a MapView. The layout's views are inflated directly into a parent the
 * caller supplies. The root of the binding is that parent itself, so inflate needs a non-null
 * parent and returns a binding whose getRoot is that parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.maps.MapView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.timemap.map.helper.globalMap.GlobalMapRenderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GlobalMapViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View globalMapBackground;

  @NonNull
  public final GlobalMapRenderView globalMapRenderView;

  @NonNull
  public final MapView mapView;

  public GlobalMapViewBinding(@NonNull View rootView, @NonNull View globalMapBackground,
      @NonNull GlobalMapRenderView globalMapRenderView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.globalMapBackground = globalMapBackground;
    this.globalMapRenderView = globalMapRenderView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked here because the inflater call below attaches into parent and bind
    // searches under it, so neither step could work without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the new views to parent and
    // returns parent, which is why bind is handed parent rather than the inflate result.
    inflater.inflate(R.layout.layout_globalmapview, parent);
    return bind(parent);
  }

  @NonNull
  public static GlobalMapViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.globalMapBackground;
      View globalMapBackground = ViewBindings.findChildViewById(rootView, id);
      if (globalMapBackground == null) {
        break missingId;
      }

      id = R.id.globalMapRenderView;
      GlobalMapRenderView globalMapRenderView = ViewBindings.findChildViewById(rootView, id);
      if (globalMapRenderView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type can serve as the root.
      return new GlobalMapViewBinding(rootView, globalMapBackground, globalMapRenderView, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
