/*
 * Wraps the item_global_popup_redeem_final_tips layout, whose whole tree is a single TextView, so
 * the binding holds only the root and bind needs no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RedeemFinalTipsBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public RedeemFinalTipsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemFinalTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemFinalTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so bind receives the TextView itself.
    View root = inflater.inflate(R.layout.item_global_popup_redeem_final_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemFinalTipsBinding bind(@NonNull View rootView) {
    // With no child ids to check, an explicit null test stands in for the missing-view error. A
    // root that is not a TextView still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RedeemFinalTipsBinding((TextView) rootView);
  }
}
