/*
 * Wraps the circle_comment_edit_image_activity layout, whose FrameLayout root has no child views
 * looked up; both inflate methods end in bind, which only casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class CircleCommentEditImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout layout;

  public CircleCommentEditImageBinding(@NonNull FrameLayout root, @NonNull FrameLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleCommentEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_comment_edit_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentEditImageBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here, with the parameter name as the message, before the cast
    // below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout is the same FrameLayout as root, so both fields of the binding point at one view. A
    // root of any other type fails this cast with ClassCastException.
    FrameLayout layout = (FrameLayout) rootView;

    return new CircleCommentEditImageBinding((FrameLayout) rootView, layout);
  }
}
