/*
 * Wraps the small marker layout, a FrameLayout root with one RoundImageView, in a binding object.
 * Both inflate overloads create the view and pass it to bind, which resolves the image and returns
 * the binding or throws when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout R.layout.layout_marker_small.
 */
public final class MarkerSmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RoundImageView rivMarkerSmallPic;

  public MarkerSmallBinding(@NonNull FrameLayout root,
      @NonNull RoundImageView rivMarkerSmallPic) {
    this.root = root;
    this.rivMarkerSmallPic = rivMarkerSmallPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarkerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true it is added through
    // addView, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.layout_marker_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerSmallBinding bind(@NonNull View rootView) {
    // A missing child is reported by its resource name.
    int id;
    missingId: {
      id = R.id.riv_marker_small_pic;
      RoundImageView rivMarkerSmallPic = ViewBindings.findChildViewById(rootView, id);
      if (rivMarkerSmallPic == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; the cast is reached only after riv_marker_small_pic
      // is found.
      return new MarkerSmallBinding((FrameLayout) rootView, rivMarkerSmallPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
