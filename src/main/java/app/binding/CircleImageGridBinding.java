/*
 * Binds R.layout.layout_circle_image_grid, a ConstraintLayout holding a FrameLayout, a
 * RoundImageView and two TextViews, to typed fields. inflate creates the layout and passes its
 * root to bind. bind resolves the four child ids in order and throws a NullPointerException naming
 * the first id it cannot find. The root and container fields hold the same ConstraintLayout
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class CircleImageGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is not a separate child view. bind assigns the root view itself to it, so it is always
   * the same object as root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout ftMoreImageBg;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final TextView tvMoreSum;

  @NonNull
  public final TextView tvType;

  public CircleImageGridBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull FrameLayout ftMoreImageBg,
      @NonNull RoundImageView imageView, @NonNull TextView tvMoreSum, @NonNull TextView tvType) {
    this.root = root;
    this.container = container;
    this.ftMoreImageBg = ftMoreImageBg;
    this.imageView = imageView;
    this.tvMoreSum = tvMoreSum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_circle_image_grid, parent, false);
    // attach stays false in the inflate call so that it returns the layout root. Adding the root
    // here when attachToParent is true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleImageGridBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
    int id;
    missingId: {
      // The container is the root view, so it needs no id lookup and cannot be missing. The cast
      // runs before any id is set, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view NullPointerException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here on, each id is set just before its lookup so that, on a break, it names the
      // missing view. For example, if only tv_more_sum is absent, the first two lookups succeed
      // and the message names tv_more_sum.
      id = R.id.ft_more_image_bg;
      FrameLayout ftMoreImageBg = ViewBindings.findChildViewById(rootView, id);
      if (ftMoreImageBg == null) {
        break missingId;
      }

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

      return new CircleImageGridBinding((ConstraintLayout) rootView, container, ftMoreImageBg,
          imageView, tvMoreSum, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
