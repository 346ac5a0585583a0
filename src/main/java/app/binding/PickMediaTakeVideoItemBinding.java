/*
 * Binds pick_media_take_video_item_layout, whose only bound view is its root FrameLayout. bind
 * therefore does no child lookups; it just checks the root and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PickMediaTakeVideoItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PickMediaTakeVideoItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickMediaTakeVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickMediaTakeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pick_media_take_video_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickMediaTakeVideoItemBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would otherwise dereference rootView. A null root fails at
    // this point, with the message rootView, instead of producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new PickMediaTakeVideoItemBinding((FrameLayout) rootView);
  }
}
