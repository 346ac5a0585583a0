/*
 * Binds cell_nodel_event_list_tablayout, whose root element is itself an XTabLayout. No child
 * lookups happen: bind casts the root and passes the same object as both root and tabLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

public final class NodelEventTabBinding implements ViewBinding {
  @NonNull
  public final XTabLayout root;

  /**
   * Always the same instance as root; bind sets both from the one cast view.
   */
  @NonNull
  public final XTabLayout tabLayout;

  public NodelEventTabBinding(@NonNull XTabLayout root, @NonNull XTabLayout tabLayout) {
    this.root = root;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public XTabLayout getRoot() {
    return root;
  }

  @NonNull
  public static NodelEventTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodelEventTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the XTabLayout root itself; attaching is done below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cell_nodel_event_list_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodelEventTabBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    XTabLayout tabLayout = (XTabLayout) rootView;

    return new NodelEventTabBinding((XTabLayout) rootView, tabLayout);
  }
}
