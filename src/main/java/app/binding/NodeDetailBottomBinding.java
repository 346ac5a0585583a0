/*
 * Binds layout_node_detail_bottom, a LinearLayout root with a single update-time TextView. inflate
 * builds the tree and always returns through bind, which throws if that TextView is not found.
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

public final class NodeDetailBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNodeDetailUpdateTime;

  /**
   * Takes the two views without checks; bind guarantees both are non-null before calling it.
   */
  public NodeDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNodeDetailUpdateTime) {
    this.rootView = rootView;
    this.tvNodeDetailUpdateTime = tvNodeDetailUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's root rather than the parent; attaching
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_node_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports tv_node_detail_update_time in the
    // exception.
    missingId: {
      id = R.id.tv_node_detail_update_time;
      TextView tvNodeDetailUpdateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNodeDetailUpdateTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new NodeDetailBottomBinding((LinearLayout) rootView, tvNodeDetailUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
