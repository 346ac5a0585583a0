/*
 * Binds the activity_unity layout, a FrameLayout root with two image views found by id. bind
 * checks only those two ids. The container field is not looked up: it is the root itself, so root
 * and container always refer to the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUnityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView img2dLoading;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final FrameLayout container;

  /**
   * Stores the views as given; callers outside bind can pass a container different from the root.
   */
  public ActivityUnityBinding(@NonNull FrameLayout rootView, @NonNull ImageView img2dLoading,
      @NonNull ImageView imgBack, @NonNull FrameLayout container) {
    this.root = rootView;
    this.img2dLoading = img2dLoading;
    this.imgBack = imgBack;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUnityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned detached; with true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_unity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_2d_loading;
      ImageView img2dLoading = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (img2dLoading == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The second cast of the root has no null check, so container can never trigger the
      // missing-id path.
      FrameLayout container = (FrameLayout) rootView;

      return new ActivityUnityBinding((FrameLayout) rootView, img2dLoading, imgBack, container);
    }
    // Reached only when one of the two image lookups fails, so id is either img_2d_loading or
    // img_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
