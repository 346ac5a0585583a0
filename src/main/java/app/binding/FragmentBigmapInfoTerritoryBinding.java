/*
 * Binds fragment_bigmap_info_territory to a holder whose root is a LinearLayout and which keeps
 * the no-content tip, the scroll view, three text views and one AHLinkTextView. inflate produces
 * the views, and bind checks six ids in turn, then either builds the holder or throws naming the
 * first absent one. Nothing is cached: each call to bind searches the tree again and returns a new
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

public final class FragmentBigmapInfoTerritoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoContentTip;

  @NonNull
  public final ScrollView scrollviewTerritoryInfo;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final AHLinkTextView tvTerritoryInfo;

  @NonNull
  public final TextView tvTerritoryName;

  @NonNull
  public final TextView tvWantEdit;

  public FragmentBigmapInfoTerritoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoContentTip, @NonNull ScrollView scrollviewTerritoryInfo,
      @NonNull TextView tvFeedback, @NonNull AHLinkTextView tvTerritoryInfo,
      @NonNull TextView tvTerritoryName, @NonNull TextView tvWantEdit) {
    this.rootView = rootView;
    this.layoutNoContentTip = layoutNoContentTip;
    this.scrollviewTerritoryInfo = scrollviewTerritoryInfo;
    this.tvFeedback = tvFeedback;
    this.tvTerritoryInfo = tvTerritoryInfo;
    this.tvTerritoryName = tvTerritoryName;
    this.tvWantEdit = tvWantEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBigmapInfoTerritoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): no layout params come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBigmapInfoTerritoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the inflater from adding the root itself. The explicit
    // addView below does it, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_bigmap_info_territory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigmapInfoTerritoryBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches under the root's children, not the root itself, and
    // yields null when nothing matches. Each null ends the block.
    missingId: {
      id = R.id.layout_noContentTip;
      LinearLayout layoutNoContentTip = ViewBindings.findChildViewById(rootView, R.id.layout_noContentTip);
      if (layoutNoContentTip == null) {
        break missingId;
      }

      id = R.id.scrollview_territoryInfo;
      ScrollView scrollviewTerritoryInfo = ViewBindings.findChildViewById(rootView, R.id.scrollview_territoryInfo);
      if (scrollviewTerritoryInfo == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, R.id.tv_feedback);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_territoryInfo;
      // The lookup is generic and the result is assigned to AHLinkTextView, so a plain TextView
      // with this id would fail with a ClassCastException rather than the missing-view message.
      AHLinkTextView tvTerritoryInfo = ViewBindings.findChildViewById(rootView, R.id.tv_territoryInfo);
      if (tvTerritoryInfo == null) {
        break missingId;
      }

      id = R.id.tv_territoryName;
      TextView tvTerritoryName = ViewBindings.findChildViewById(rootView, R.id.tv_territoryName);
      if (tvTerritoryName == null) {
        break missingId;
      }

      id = R.id.tv_wantEdit;
      TextView tvWantEdit = ViewBindings.findChildViewById(rootView, R.id.tv_wantEdit);
      if (tvWantEdit == null) {
        break missingId;
      }

      // All six lookups succeeded by this point, so every constructor argument is non-null, as the
      // annotations require.
      return new FragmentBigmapInfoTerritoryBinding((LinearLayout) rootView, layoutNoContentTip,
          scrollviewTerritoryInfo, tvFeedback, tvTerritoryInfo, tvTerritoryName, tvWantEdit);
    }
    // Reached only through a break. The exception thrown is a NullPointerException carrying the
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
