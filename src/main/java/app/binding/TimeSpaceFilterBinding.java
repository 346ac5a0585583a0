/*
 * Wraps the item_time_space_filter layout, whose root is a single TextView, as a ViewBinding.
 * inflate creates the view and hands it to bind, which needs no child lookups and exposes the root
 * both as the root and as the text field.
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

public final class TimeSpaceFilterBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public TimeSpaceFilterBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSpaceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSpaceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed; attaching happens only through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_space_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSpaceFilterBinding bind(@NonNull View rootView) {
    // No child lookups can fail here, so a null root is reported here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView refer to the same object; a root that is not a TextView throws
    // ClassCastException.
    TextView text = (TextView) rootView;

    return new TimeSpaceFilterBinding((TextView) rootView, text);
  }
}
