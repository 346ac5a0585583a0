/*
 * Binds a layout with a LinearLayout root that holds a TextView and a plain view, both required.
 * Inflation always finishes in bind, which looks the two ids up in order and throws on the first
 * missing one. The binding is created only when both views are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegimeNotExistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNotExist;

  @NonNull
  public final View viewRing;

  public RegimeNotExistBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotExist,
      @NonNull View viewRing) {
    this.rootView = rootView;
    this.tvNotExist = tvNotExist;
    this.viewRing = viewRing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegimeNotExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegimeNotExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView, which needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_regime_notexist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegimeNotExistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The field tvNotExist is filled from id tv_rigmeNotExist. The names differ, so layout edits
      // must keep that exact id.
      id = R.id.tv_rigmeNotExist;
      TextView tvNotExist = ViewBindings.findChildViewById(rootView, id);
      if (tvNotExist == null) {
        break missingId;
      }

      id = R.id.view_ring;
      View viewRing = ViewBindings.findChildViewById(rootView, id);
      if (viewRing == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new RegimeNotExistBinding((LinearLayout) rootView, tvNotExist, viewRing);
    }
    // Builds the message from the package:type/name of whichever id failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
