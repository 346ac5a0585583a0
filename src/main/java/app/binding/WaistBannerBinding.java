/*
 * Binds a history list banner item, a ConstraintLayout root with one ImageView. bind finds that
 * image by id and throws with its resource name when it is absent. inflate builds the layout and
 * binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * ViewBinding for R.layout.history_item_waist_banner
 **/
public final class WaistBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView banner;

  public WaistBannerBinding(@NonNull ConstraintLayout root, @NonNull ImageView banner) {
    this.root = root;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WaistBannerBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure here always reports iv_banner.
    missingId: {
      id = R.id.iv_banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the banner was
      // found.
      return new WaistBannerBinding((ConstraintLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WaistBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaistBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params but is not attached by the inflater; addView
    // below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.history_item_waist_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
