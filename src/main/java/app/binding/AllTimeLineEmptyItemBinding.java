/*
 * Holds typed references to the views of the item_all_time_line_item_empty layout: a FrameLayout
 * root with a DashedLineView and a plain View inside. Callers get an instance from inflate, which
 * builds the layout and then delegates to bind, or from bind on a view tree that already exists.
 * bind looks up each child and throws if one is absent, so a constructed binding always has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.DashedLineView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AllTimeLineEmptyItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final DashedLineView dashLine;

  @NonNull
  public final View vPoint;

  public AllTimeLineEmptyItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull DashedLineView dashLine, @NonNull View vPoint) {
    this.rootLayout = rootLayout;
    this.dashLine = dashLine;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AllTimeLineEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllTimeLineEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the next step, which adds the view exactly when attachToParent is true.
    View root = inflater.inflate(R.layout.item_all_time_line_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllTimeLineEmptyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dashLine;
      DashedLineView dashLine = ViewBindings.findChildViewById(rootView, R.id.dashLine);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.v_point;
      View vPoint = ViewBindings.findChildViewById(rootView, R.id.v_point);
      if (vPoint == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a FrameLayout fails
      // here with a ClassCastException.
      return new AllTimeLineEmptyItemBinding((FrameLayout) rootView, dashLine, vPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
