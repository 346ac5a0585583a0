/*
 * Wraps a layout whose only view is a TextView root, so bind needs no id lookups and only casts
 * the given view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class ItemStairPointRateContentBinding implements ViewBinding {
  @NonNull
  public final TextView rootText;

  @NonNull
  public final TextView subText;

  public ItemStairPointRateContentBinding(@NonNull TextView rootText, @NonNull TextView subText) {
    this.rootText = rootText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemStairPointRateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStairPointRateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stair_point_rate_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStairPointRateContentBinding bind(@NonNull View rootView) {
    // An explicit check, since @NonNull is not enforced at run time; a null root fails here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // subText and rootText end up as the same TextView object, so a change made through either
    // field affects that single view.
    TextView subText = (TextView) rootView;

    return new ItemStairPointRateContentBinding((TextView) rootView, subText);
  }
}
