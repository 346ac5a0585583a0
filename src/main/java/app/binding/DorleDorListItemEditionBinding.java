/*
 * Binds a list-item layout whose root is itself the only view the binding exposes, so it performs
 * no child lookups. inflate creates the root, optionally attaches it, and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class DorleDorListItemEditionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  public DorleDorListItemEditionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorleDorListItemEditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorleDorListItemEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_ancient_list_item_edition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorleDorListItemEditionBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is "rootView", before the
    // cast below can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout is the root itself, so rootView and layout always refer to the same LinearLayout;
    // a root of any other type throws ClassCastException here.
    LinearLayout layout = (LinearLayout) rootView;

    return new DorleDorListItemEditionBinding((LinearLayout) rootView, layout);
  }
}
