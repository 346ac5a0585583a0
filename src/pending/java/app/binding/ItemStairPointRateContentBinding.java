package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import w7.b_2;

/**
 * The layout is a single TextView, so rootText and subText refer to the same object. A change made
 * through either field shows in the other.
 */
public final class ItemStairPointRateContentBinding implements b_2 {
  @o0_2
  public final TextView rootText;

  @o0_2
  public final TextView subText;

  public ItemStairPointRateContentBinding(@o0_2 TextView rootText, @o0_2 TextView subText) {
    this.rootText = rootText;
    this.subText = subText;
  }

  @Override
  @o0_2
  public TextView getRoot() {
    return rootText;
  }

  @o0_2
  public static ItemStairPointRateContentBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemStairPointRateContentBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stair_point_rate_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemStairPointRateContentBinding bind(@o0_2 View rootView) {
    // A null view fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView subText = (TextView) rootView;

    return new ItemStairPointRateContentBinding((TextView) rootView, subText);
  }
}
