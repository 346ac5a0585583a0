package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

/**
 * Views of item_war_period, whose root must be a LinearLayout.
 */
public final class ItemWarPeriodBinding implements w7.b_2 {
  @d.o0_2
  public final LinearLayout rootView;

  @d.o0_2
  public final TextView tvPeriodName;

  public ItemWarPeriodBinding(@d.o0_2 LinearLayout rootView, @d.o0_2 TextView tvPeriodName) {
    this.rootView = rootView;
    this.tvPeriodName = tvPeriodName;
  }

  @Override
  @d.o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @d.o0_2
  public static ItemWarPeriodBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static ItemWarPeriodBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_war_period, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static ItemWarPeriodBinding bind(@d.o0_2 View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.tv_period_name;
      TextView tvPeriodName = w7.c_2.a(rootView, id);
      if (tvPeriodName == null) {
        break missingId;
      }

      return new ItemWarPeriodBinding((LinearLayout) rootView, tvPeriodName);
    }
    // Only tv_period_name can be reported here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
