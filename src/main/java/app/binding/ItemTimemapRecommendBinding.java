/*
 * Wraps the item_timemap_recommend layout, a ConstraintLayout carrying three text views for a
 * name, a description and a time/location line. inflate creates the tree, and bind resolves the
 * three texts once, in desc, name, time-location order, throwing on the first absent one. Holders
 * of the binding then update those texts through its final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTimemapRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtItemTimemapRecommendDesc;

  @NonNull
  public final TextView txtItemTimemapRecommendName;

  @NonNull
  public final TextView txtItemTimemapRecommendTimeLocation;

  public ItemTimemapRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtItemTimemapRecommendDesc,
      @NonNull TextView txtItemTimemapRecommendName,
      @NonNull TextView txtItemTimemapRecommendTimeLocation) {
    this.rootView = rootView;
    this.txtItemTimemapRecommendDesc = txtItemTimemapRecommendDesc;
    this.txtItemTimemapRecommendName = txtItemTimemapRecommendName;
    this.txtItemTimemapRecommendTimeLocation = txtItemTimemapRecommendTimeLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimemapRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimemapRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // without adding it. The explicit addView below adds it only when asked.
    View root = inflater.inflate(R.layout.item_timemap_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimemapRecommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // If only the time-location view is missing, the first two lookups succeed and id ends as
    // txt_item_timemap_recommend_time_location. The break then sends control to the message built
    // below.
    missingId: {
      id = R.id.txt_item_timemap_recommend_desc;
      TextView txtItemTimemapRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTimemapRecommendDesc == null) {
        break missingId;
      }

      id = R.id.txt_item_timemap_recommend_name;
      TextView txtItemTimemapRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTimemapRecommendName == null) {
        break missingId;
      }

      id = R.id.txt_item_timemap_recommend_time_location;
      TextView txtItemTimemapRecommendTimeLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTimemapRecommendTimeLocation == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; otherwise ClassCastException is thrown
      // after all three lookups have succeeded.
      return new ItemTimemapRecommendBinding((ConstraintLayout) rootView,
          txtItemTimemapRecommendDesc, txtItemTimemapRecommendName,
          txtItemTimemapRecommendTimeLocation);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
