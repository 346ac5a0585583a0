/*
 * Wraps the footer_nomoredata layout, whose root is a single TextView with no children to look up,
 * so bind only checks for null and casts.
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

public final class FooterNoMoreDataBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public FooterNoMoreDataBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the TextView root; attaching by hand requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.footer_nomoredata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterNoMoreDataBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard before the
    // cast. A root that is not a TextView throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterNoMoreDataBinding((TextView) rootView);
  }
}
