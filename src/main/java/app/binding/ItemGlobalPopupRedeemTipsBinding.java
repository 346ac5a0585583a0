/*
 * Binds R.layout.item_global_popup_redeem_tips, whose root is a single TextView with no children
 * to look up. inflate parses the layout and hands that TextView to bind, which wraps it as the
 * only field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brimemex.dls.marble.R;

/** ItemGlobalPopupRedeemTipsBinding.java inflated from R.layout.item_global_popup_redeem_tips */
public final class ItemGlobalPopupRedeemTipsBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public ItemGlobalPopupRedeemTipsBinding(@NonNull TextView root) {
    this.root = root;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return root;
  }

  /**
   * With no child lookups, nothing would touch rootView before the cast. The explicit check makes
   * a null argument fail at once with a NullPointerException naming rootView.
   */
  @NonNull
  public static ItemGlobalPopupRedeemTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    return new ItemGlobalPopupRedeemTipsBinding((TextView) rootView);
  }

  @NonNull
  public static ItemGlobalPopupRedeemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalPopupRedeemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so bind receives the TextView itself. It is added to parent
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_global_popup_redeem_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
