/*
 * Gives typed access to the item_top100_list_period_bar layout: a LinearLayout root with a
 * FrameLayout, a SeparateView and a TextView. inflate creates the view tree and sends its root to
 * bind, which resolves the three children by id in order. bind returns a binding only when all
 * three are found and throws otherwise, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView;

public final class Top100PeriodBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPeriodName;

  /**
   * Typed as SeparateView, so the view under this id must be of that type.
   */
  @NonNull
  public final SeparateView separator;

  @NonNull
  public final TextView tvPeriodName;

  public Top100PeriodBarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPeriodName, @NonNull SeparateView separator,
      @NonNull TextView tvPeriodName) {
    this.rootView = rootView;
    this.flPeriodName = flPeriodName;
    this.separator = separator;
    this.tvPeriodName = tvPeriodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Top100PeriodBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Top100PeriodBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params; attachToParent decides below whether
    // the root is added, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_top100_list_period_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Top100PeriodBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The order fl_period_name, separator, tv_period_name decides which id is reported when more
    // than one is absent.
    missingId: {
      id = R.id.fl_period_name;
      FrameLayout flPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (flPeriodName == null) {
        break missingId;
      }

      id = R.id.separator;
      SeparateView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_period_name;
      TextView tvPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new Top100PeriodBarBinding((LinearLayout) rootView, flPeriodName, separator,
          tvPeriodName);
    }
    // The message is built from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
