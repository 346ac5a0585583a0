/*
 * Binds a LinearLayout-rooted layout with one required TextView. inflate creates the tree and
 * calls bind. bind looks the TextView up by id and either returns a binding holding it or throws a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class LayoutCountryNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCountryName;

  public LayoutCountryNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountryNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountryNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added to parent just when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_country_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountryNameBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported after the break.
    int id;
    missingId: {
      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The TextView must sit below the
      // root, because findChildViewById does not match the root itself.
      return new LayoutCountryNameBinding((LinearLayout) rootView, tvCountryName);
    }
    // Reached only when tv_country_name is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
