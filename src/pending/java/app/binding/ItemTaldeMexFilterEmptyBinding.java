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
 * The layout is a single TextView, so rootView and textView are the same object and nothing is
 * looked up by id.
 */
public final class ItemTaldeMexFilterEmptyBinding implements b_2 {
  @o0_2
  public final TextView rootView;

  @o0_2
  public final TextView textView;

  public ItemTaldeMexFilterEmptyBinding(@o0_2 TextView rootView,
      @o0_2 TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @o0_2
  public TextView getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemTaldeMexFilterEmptyBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemTaldeMexFilterEmptyBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_science_history_filter_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemTaldeMexFilterEmptyBinding bind(@o0_2 View rootView) {
    // With no child lookups, this is the only missing-view check, and it reports "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView textView = (TextView) rootView;

    return new ItemTaldeMexFilterEmptyBinding((TextView) rootView, textView);
  }
}
