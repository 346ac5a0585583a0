/*
 * Wraps a layout whose only bound view is its LinearLayout root, so there are no child lookups.
 * Both inflate overloads feed into bind, which checks for null and then casts the root.
 * HistorySyreTiaLoadingBinding also calls bind directly on the nested views it finds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class HistoryItemSyreTiaLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public HistoryItemSyreTiaLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemSyreTiaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemSyreTiaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the parent's layout params without
    // letting the inflater attach the view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.history_item_square_channel_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemSyreTiaLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException at this cast.
    return new HistoryItemSyreTiaLoadingBinding((LinearLayout) rootView);
  }
}
