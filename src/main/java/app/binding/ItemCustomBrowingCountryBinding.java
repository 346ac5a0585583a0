/*
 * Binds the item_custom_browing_country layout, whose FrameLayout root holds one required
 * TextView, tv_country_name. inflate passes the inflated root to bind. bind returns a binding
 * holding both views, or throws NullPointerException naming tv_country_name when that child is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * 流览定制国家列表展示布局
 */
public final class ItemCustomBrowingCountryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCountryName;

  public ItemCustomBrowingCountryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomBrowingCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomBrowingCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_custom_browing_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomBrowingCountryBinding bind(@NonNull View rootView) {
    // Records the id so that a missing view can be reported below.
    int id;
    // With a single lookup, the only id the error path can ever report is tv_country_name.
    missingId: {
      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; getRoot returns that same object.
      return new ItemCustomBrowingCountryBinding((FrameLayout) rootView, tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
