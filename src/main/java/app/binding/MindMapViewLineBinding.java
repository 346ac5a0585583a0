/*
 * Binds the mind_map_view_line_line view tree, a root ConstraintLayout with three ImageViews named
 * for a start, a line and an end. The inflate overloads create the tree and pass it to bind. bind
 * requires all three images and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class MindMapViewLineBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView ivEnd;

  @NonNull
  public final android.widget.ImageView ivLine;

  @NonNull
  public final android.widget.ImageView ivStart;

  /**
   * All three image parameters share one type, and their order here is end, line, start. Callers
   * must follow this order, not the order the names suggest, or the images bind to the wrong
   * fields.
   */
  public MindMapViewLineBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.ImageView ivEnd,
      @NonNull android.widget.ImageView ivLine,
      @NonNull android.widget.ImageView ivStart) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivLine = ivLine;
    this.ivStart = ivStart;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MindMapViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MindMapViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and attaching happens by hand below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.mind_map_view_line_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MindMapViewLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go iv_end, then iv_line, then iv_start, and stop at the first miss. For example, if
    // iv_end is present but iv_line is absent, the error names iv_line, and iv_start is never
    // checked.
    missingId: {
      id = R.id.iv_end;
      android.widget.ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_line;
      android.widget.ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_start;
      android.widget.ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, and the images are passed in the constructor's
      // end, line, start order.
      return new MindMapViewLineBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivEnd,
          ivLine, ivStart);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
