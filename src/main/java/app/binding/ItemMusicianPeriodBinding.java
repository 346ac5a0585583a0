/*
 * Binds item_musician_period, a layout whose root view is itself the single TextView, so bind
 * needs no child lookups and only casts the root.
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

public final class ItemMusicianPeriodBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView textView;

  public ItemMusicianPeriodBinding(@NonNull TextView root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemMusicianPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicianPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_musician_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicianPeriodBinding bind(@NonNull View rootView) {
    // Makes a null root fail at once with the message rootView, instead of later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView textView = (TextView) rootView;

    // root and textView point to the same view object.
    return new ItemMusicianPeriodBinding((TextView) rootView, textView);
  }
}
