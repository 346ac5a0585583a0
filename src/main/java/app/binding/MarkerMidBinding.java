/*
 * Binds the layout_marker_mid layout, a FrameLayout root holding a RoundImageView picture and a
 * cluster text. Callers can inflate it standalone with the one-argument overload, which passes no
 * parent, or into a container. In both cases bind checks both children before the binding exists.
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

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class MarkerMidBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RoundImageView rivMarkerMidPic;

  @NonNull
  public final TextView txtMarkerMidCluster;

  public MarkerMidBinding(@NonNull FrameLayout root, @NonNull RoundImageView rivMarkerMidPic,
      @NonNull TextView txtMarkerMidCluster) {
    this.root = root;
    this.rivMarkerMidPic = rivMarkerMidPic;
    this.txtMarkerMidCluster = txtMarkerMidCluster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarkerMidBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_marker_mid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerMidBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The picture must be a RoundImageView; a view with this id of another type fails the typed
      // assignment with ClassCastException.
      id = R.id.riv_marker_mid_pic;
      RoundImageView rivMarkerMidPic = ViewBindings.findChildViewById(rootView, id);
      if (rivMarkerMidPic == null) {
        break missingId;
      }

      id = R.id.txt_marker_mid_cluster;
      TextView txtMarkerMidCluster = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkerMidCluster == null) {
        break missingId;
      }

      // The FrameLayout cast matches getRoot's return type, and both children are already
      // confirmed non-null.
      return new MarkerMidBinding((FrameLayout) rootView, rivMarkerMidPic, txtMarkerMidCluster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
