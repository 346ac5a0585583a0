/*
 * Binds view_location_net_tips_layout, a LinearLayout root holding four TextViews found by the
 * superplayer_* ids. inflate creates the view tree and hands its root to bind; bind may also be
 * called on an already inflated view. bind checks the four ids in order (changed quality, changing
 * quality, net state tips, play location). It returns a binding only when all four are present;
 * otherwise it throws with the resource name of the first one missing.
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

public final class LocationNetTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView changedQuality;

  @NonNull
  public final TextView changingQuality;

  @NonNull
  public final TextView netStateTips;

  @NonNull
  public final TextView playLocation;

  public LocationNetTipsBinding(@NonNull LinearLayout root, @NonNull TextView changedQuality,
      @NonNull TextView changingQuality, @NonNull TextView netStateTips,
      @NonNull TextView playLocation) {
    this.root = root;
    this.changedQuality = changedQuality;
    this.changingQuality = changingQuality;
    this.netStateTips = netStateTips;
    this.playLocation = playLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationNetTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationNetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_location_net_tips_layout, parent, false);
    // Attaching is done by hand after inflating without attachment. Passing a null parent with
    // attachToParent true would fail at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationNetTipsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.superplayer_changed_quality;
      TextView changedQuality = ViewBindings.findChildViewById(rootView, id);
      if (changedQuality == null) {
        break missingId;
      }

      id = R.id.superplayer_changing_quality;
      TextView changingQuality = ViewBindings.findChildViewById(rootView, id);
      if (changingQuality == null) {
        break missingId;
      }

      id = R.id.superplayer_net_state_tips;
      TextView netStateTips = ViewBindings.findChildViewById(rootView, id);
      if (netStateTips == null) {
        break missingId;
      }

      id = R.id.superplayer_play_location;
      TextView playLocation = ViewBindings.findChildViewById(rootView, id);
      if (playLocation == null) {
        break missingId;
      }

      return new LocationNetTipsBinding((LinearLayout) rootView, changedQuality, changingQuality,
          netStateTips, playLocation);
    }
    // Only reached through a break, so id is the constant assigned just before the failed lookup.
    // For example, if only superplayer_play_location is absent, the first three lookups succeed
    // and the message names that fourth id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
