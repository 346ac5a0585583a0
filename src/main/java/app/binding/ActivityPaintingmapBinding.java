/*
 * Wraps the painting map activity layout, whose root is a ConstraintLayout, in an object of typed
 * final view fields. inflate builds the tree without attaching it, optionally adds it to a parent,
 * then calls bind. bind finds the seven required children by ID in a fixed order and returns the
 * binding only if each exists; otherwise it throws a NullPointerException naming the first ID not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.timemap.map.helper.worldMap.WorldMapView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPaintingmapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final MapBoxScaleView mapBoxScale;

  @NonNull
  public final WorldMapView worldMapView;

  @NonNull
  public final SimpleSlidingPanel slidingPanel;

  @NonNull
  public final FrameLayout topBackLayout;

  @NonNull
  public final TopbarLayout topbar;

  /**
   * Assigns the views unchanged; bind is the caller that ensures each one was found before calling
   * this.
   */
  public ActivityPaintingmapBinding(@NonNull ConstraintLayout root, @NonNull ImageView backImage,
      @NonNull ProgressBar loadingProgress, @NonNull MapBoxScaleView mapBoxScale,
      @NonNull WorldMapView worldMapView, @NonNull SimpleSlidingPanel slidingPanel,
      @NonNull FrameLayout topBackLayout, @NonNull TopbarLayout topbar) {
    this.root = root;
    this.backImage = backImage;
    this.loadingProgress = loadingProgress;
    this.mapBoxScale = mapBoxScale;
    this.worldMapView = worldMapView;
    this.slidingPanel = slidingPanel;
    this.topBackLayout = topBackLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPaintingmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintingmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; a given parent only shapes the root's layout params. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_paintingmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintingmapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it holding the ID that was not found.
      id = R.id.img_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // This ID is read from another package's R class; only its integer value matters for the
      // search.
      id = com.folioreader.R.id.loading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.mapBoxScale;
      MapBoxScaleView mapBoxScale = ViewBindings.findChildViewById(rootView, id);
      if (mapBoxScale == null) {
        break missingId;
      }

      id = R.id.mapview_paintingMap;
      WorldMapView worldMapView = ViewBindings.findChildViewById(rootView, id);
      if (worldMapView == null) {
        break missingId;
      }

      id = R.id.ssp_paintingMap;
      SimpleSlidingPanel slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      id = R.id.top_back;
      FrameLayout topBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBackLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityPaintingmapBinding((ConstraintLayout) rootView, backImage, loadingProgress,
          mapBoxScale, worldMapView, slidingPanel, topBackLayout, topbar);
    }
    // The failing ID's resource name, in package:type/entry form, goes into the message. Later IDs
    // are never checked, so each call reports at most one absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
