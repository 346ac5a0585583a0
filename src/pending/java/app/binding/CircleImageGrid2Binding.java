package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * Views of layout_circle_image_grid2. rootLayout and rootView are the same object, and the root is
 * not looked up by id.
 */
public final class CircleImageGrid2Binding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout rootView;

  @d.o0_2
  public final ConstraintLayout rootLayout;

  @d.o0_2
  public final RoundImageView imageView;

  @d.o0_2
  public final TextView tvMoreSum;

  @d.o0_2
  public final TextView tvType;

  public CircleImageGrid2Binding(@d.o0_2 ConstraintLayout rootView,
      @d.o0_2 ConstraintLayout rootLayout, @d.o0_2 RoundImageView imageView,
      @d.o0_2 TextView tvMoreSum, @d.o0_2 TextView tvType) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.tvMoreSum = tvMoreSum;
    this.tvType = tvType;
  }

  @Override
  @d.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @d.o0_2
  public static CircleImageGrid2Binding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static CircleImageGrid2Binding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_circle_image_grid2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static CircleImageGrid2Binding bind(@d.o0_2 View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // The root is cast directly, never looked up, so it can never be the view named by the
      // missing-id error. A non-ConstraintLayout root throws ClassCastException here, before any
      // lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.imageView;
      RoundImageView imageView = w7.c_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_more_sum;
      TextView tvMoreSum = w7.c_2.a(rootView, id);
      if (tvMoreSum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = w7.c_2.a(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The same root object fills both the rootView and rootLayout fields.
      return new CircleImageGrid2Binding((ConstraintLayout) rootView, rootLayout, imageView,
          tvMoreSum, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
