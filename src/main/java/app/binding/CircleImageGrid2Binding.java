/*
 * Binds layout_circle_image_grid2: a ConstraintLayout root holding a RoundImageView and two
 * TextViews. inflate passes the new tree to bind, which checks imageView, tv_more_sum and tv_type
 * in that order and throws naming the first absent id. The root is exposed twice, as rootView and
 * rootLayout, and both fields refer to the same object.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class CircleImageGrid2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast rather than from an id lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final TextView tvMoreSum;

  @NonNull
  public final TextView tvType;

  public CircleImageGrid2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RoundImageView imageView,
      @NonNull TextView tvMoreSum, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.tvMoreSum = tvMoreSum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleImageGrid2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleImageGrid2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_circle_image_grid2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleImageGrid2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // Because this cast comes before any lookup, a root that is not a ConstraintLayout throws
      // ClassCastException ahead of the missing-view checks.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      RoundImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_more_sum;
      TextView tvMoreSum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new CircleImageGrid2Binding((ConstraintLayout) rootView, rootLayout, imageView,
          tvMoreSum, tvType);
    }
    // Reached only by a break, with id holding the last id tried. For example, with imageView
    // present and tv_more_sum absent, the message names tv_more_sum and tv_type is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
