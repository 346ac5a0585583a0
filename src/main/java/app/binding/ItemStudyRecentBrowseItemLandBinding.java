/*
 * Binds the item_study_recent_browse_item_land layout, a ConstraintLayout root with a cover
 * ImageFilterView, a type ImageView and a title TextView. inflate creates the layout and passes
 * the root to bind. bind looks up the three views in order and throws with the resource name of
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * A view binding for item_study_recent_browse_item_land.xml, a layout file found in
 * [res/layout][com.brimemex.dls.marble.R.layout].
 */
public final class ItemStudyRecentBrowseItemLandBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgCover;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView txtTitle;

  public ItemStudyRecentBrowseItemLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgCover, @NonNull ImageView imgType, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgType = imgType;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyRecentBrowseItemLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyRecentBrowseItemLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; addView attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_recent_browse_item_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyRecentBrowseItemLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Order is img_cover, img_type, txt_title. If img_type is missing, id stays R.id.img_type,
    // txt_title is never searched, and the message names img_type.
    missingId: {
      id = R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemStudyRecentBrowseItemLandBinding((ConstraintLayout) rootView, imgCover,
          imgType, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
