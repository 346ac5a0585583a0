package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import d.o0_2;
import d.q0_2;
import w7.b_2;

/**
 * The layout root is a single TextView, so nothing is looked up and no missing-view error can
 * occur.
 */
public final class RedeemFinalTipsBinding implements b_2 {
  @o0_2
  public final TextView rootView;

  public RedeemFinalTipsBinding(@o0_2 TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @o0_2
  public TextView getRoot() {
    return rootView;
  }

  @o0_2
  public static RedeemFinalTipsBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static RedeemFinalTipsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_global_popup_redeem_final_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static RedeemFinalTipsBinding bind(@o0_2 View rootView) {
    // Casting null succeeds, so without this check bind would build a binding around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new RedeemFinalTipsBinding((TextView) rootView);
  }
}
