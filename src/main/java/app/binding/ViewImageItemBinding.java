/*
 * Binds one item layout whose FrameLayout root contains a PhotoViewForViewPager2 and a
 * CircleProgressView; inflate creates the tree, optionally attaches it, and passes the root to
 * bind, which throws if either view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.CircleProgressView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.photoView.PhotoViewForViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PhotoViewForViewPager2 photoView;

  @NonNull
  public final CircleProgressView progressBar;

  public ViewImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoViewForViewPager2 photoView, @NonNull CircleProgressView progressBar) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, not the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.item_viewimage, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // photoView is checked first, so when both views are missing the message names photoView.
      id = R.id.photoView;
      PhotoViewForViewPager2 photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the FrameLayout cast then throws ClassCastException
      // for any other root type.
      return new ViewImageItemBinding((FrameLayout) rootView, photoView, progressBar);
    }
    // getResourceName throws Resources.NotFoundException itself for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
