/*
 * Binds the item_personal_recommend_text layout and exposes only its LinearLayout root. No child
 * views are looked up, so bind cannot fail because a child is missing; it fails only on a null
 * root or a root of the wrong type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class ItemPersonalRecommendTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemPersonalRecommendTextBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPersonalRecommendTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalRecommendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because false is passed; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_personal_recommend_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalRecommendTextBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at some later dereference.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException on this cast.
    return new ItemPersonalRecommendTextBinding((LinearLayout) rootView);
  }
}
