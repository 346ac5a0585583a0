/*
 * Wraps a layout whose root is itself the only view of interest, an ImageView. bind does no child
 * lookup: it casts the root and stores it twice, so root and headImage always refer to the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class MonumentDetailHeadimgBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  @NonNull
  public final ImageView headImage;

  public MonumentDetailHeadimgBinding(@NonNull ImageView root, @NonNull ImageView headImage) {
    this.root = root;
    this.headImage = headImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static MonumentDetailHeadimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonumentDetailHeadimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monument_detail_headimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks rootView for null explicitly and throws NullPointerException carrying the parameter
   * name, since no child lookup would otherwise reach it. A root that is not an ImageView fails
   * the cast with ClassCastException.
   */
  @NonNull
  public static MonumentDetailHeadimgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView headImage = (ImageView)rootView;

    return new MonumentDetailHeadimgBinding((ImageView) rootView, headImage);
  }
}
