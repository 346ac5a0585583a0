/*
 * Binds a layout with a FrameLayout root to a RecyclerView and a SimpleRefreshLayout, using the
 * same rv and srl ids as the audio landing binding but expecting a different root type. bind looks
 * up rv and then srl. It builds the binding only if both are found and otherwise throws with the
 * resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class SquareCommunityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  public SquareCommunityBinding(@NonNull FrameLayout root, @NonNull RecyclerView list,
      @NonNull SimpleRefreshLayout refreshLayout) {
    this.root = root;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SquareCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, and the view is attached only if
    // attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.ah_fragment_square_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareCommunityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.srl;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a LinearLayout root, as in the audio
      // landing layout, would throw ClassCastException here.
      return new SquareCommunityBinding((FrameLayout) rootView, list, refreshLayout);
    }
    // If rv is missing, the first lookup breaks out immediately, srl is never searched, and the
    // message names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
