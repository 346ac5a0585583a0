/*
 * Gives typed access to the item_homework_radar layout's shaped background image, the img_boy
 * image and the radar chart view. bind resolves those three children in order and builds the
 * binding only when all exist; otherwise it throws with the name of the missing id. Both inflate
 * overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.RadarChartView;

public final class HomeworkRadarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final ImageView imgBoy;

  @NonNull
  public final RadarChartView radarChart;

  public HomeworkRadarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView background, @NonNull ImageView imgBoy,
      @NonNull RadarChartView radarChart) {
    this.rootView = rootView;
    this.background = background;
    this.imgBoy = imgBoy;
    this.radarChart = radarChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkRadarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkRadarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it. With
    // false, a null parent is accepted and the root is returned detached.
    View root = inflater.inflate(R.layout.item_homework_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkRadarItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img_boy;
      ImageView imgBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgBoy == null) {
        break missingId;
      }

      id = R.id.radar_chart;
      RadarChartView radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. A tree with another root type fails this cast after
      // the children were found.
      return new HomeworkRadarItemBinding((ConstraintLayout) rootView, background, imgBoy,
          radarChart);
    }
    // The resolved name, such as the radar_chart entry when that view is missing, is appended to
    // the message instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
