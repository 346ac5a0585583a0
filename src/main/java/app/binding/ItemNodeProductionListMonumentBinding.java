/*
 * Binds item_node_production_list_monument, a CardView root holding a cover ImageView and a title
 * TextView. inflate creates the views and delegates to bind. bind finds img_cover and then
 * tv_title, throwing a NullPointerException named after the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemNodeProductionListMonumentBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvTitle;

  public ItemNodeProductionListMonumentBinding(@NonNull CardView rootView,
      @NonNull ImageView imgCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeProductionListMonumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeProductionListMonumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params unless attachToParent triggers
    // addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_node_production_list_monument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeProductionListMonumentBinding bind(@NonNull View rootView) {
    // id records which lookup is running, so the throw after the block names the absent view.
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, R.id.img_cover);
      if (imgCover == null) {
        break missingId;
      }

      // This ID comes from the com.folioreader R class rather than the app's own, so the layout
      // must use that resource entry for the title.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a CardView root element.
      return new ItemNodeProductionListMonumentBinding((CardView) rootView, imgCover, tvTitle);
    }
    // For example, a missing img_cover stops at the first check and is reported under its
    // id/img_cover entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
