/*
 * Binds item_card_premium_container, whose root LinearLayout is also its only named view. Because
 * no child lookup happens, bind cannot fail on a missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemCardPremiumContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Always the same object as root, since bind casts the one root view into both fields.
   */
  @NonNull
  public final LinearLayout layout;

  public ItemCardPremiumContainerBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardPremiumContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPremiumContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_premium_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPremiumContainerBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check the binding would hold null in both fields.
    // There is no id to report here, so the exception names the parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layout = (LinearLayout) rootView;

    return new ItemCardPremiumContainerBinding((LinearLayout) rootView, layout);
  }
}
