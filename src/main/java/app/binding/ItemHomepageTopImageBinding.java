/*
 * Binds R.layout.item_homepage_top_image, whose root is a single RoundImageView. inflate parses
 * the layout and passes it to bind, which stores that one view in both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/** ItemHomepageTopImageBinding.java inflated from R.layout.item_homepage_top_image */
public final class ItemHomepageTopImageBinding implements ViewBinding {
  @NonNull
  public final RoundImageView root;

  /**
   * Refers to the same object as root, because the image view is the layout's root; a change made
   * through either field shows in both.
   */
  @NonNull
  public final RoundImageView image;

  public ItemHomepageTopImageBinding(@NonNull RoundImageView root, @NonNull RoundImageView image) {
    this.root = root;
    this.image = image;
  }

  @NonNull
  @Override
  public RoundImageView getRoot() {
    return root;
  }

  /**
   * Checks for null first, because no child lookup would otherwise touch rootView before the cast.
   */
  @NonNull
  public static ItemHomepageTopImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a RoundImageView. The one cast result fills
    // both constructor arguments.
    RoundImageView image = (RoundImageView) rootView;
    return new ItemHomepageTopImageBinding(image, image);
  }

  @NonNull
  public static ItemHomepageTopImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always sees the image view itself. Passing attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_homepage_top_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
