/*
 * Binds the item_node_detail_featuredarticle_rightload layout, whose root view is itself a
 * RightLoadView with no child views exposed. bind does no ID lookups; it only rejects a null root
 * and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.RightLoadView;

public final class RightLoadBinding implements ViewBinding {
  @NonNull
  public final RightLoadView rootView;

  public RightLoadBinding(@NonNull RightLoadView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RightLoadView getRoot() {
    return rootView;
  }

  @NonNull
  public static RightLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_node_detail_featuredarticle_rightload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightLoadBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, the argument is checked at runtime and gives a
    // NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new RightLoadBinding((RightLoadView) rootView);
  }
}
