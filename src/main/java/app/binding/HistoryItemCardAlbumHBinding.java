/*
 * Binds a layout rooted in a CardView that holds an ImageView, a RecyclerView, a FrameLayout and
 * two TextViews. Both inflate overloads lead into bind, which resolves the five children by id in
 * a fixed order and builds the binding only when every one is present. A missing child makes bind
 * throw a NullPointerException carrying the resource name of the first id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryItemCardAlbumHBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView bgTitle;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final FrameLayout titleArea;

  @NonNull
  public final TextView tvModuleAction;

  @NonNull
  public final TextView tvModuleName;

  public HistoryItemCardAlbumHBinding(@NonNull CardView root, @NonNull ImageView bgTitle,
      @NonNull RecyclerView rvData, @NonNull FrameLayout titleArea,
      @NonNull TextView tvModuleAction, @NonNull TextView tvModuleName) {
    this.root = root;
    this.bgTitle = bgTitle;
    this.rvData = rvData;
    this.titleArea = titleArea;
    this.tvModuleAction = tvModuleAction;
    this.tvModuleName = tvModuleName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static HistoryItemCardAlbumHBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemCardAlbumHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still shapes the root's layout
    // parameters; addView below then attaches only on request.
    View root = inflater.inflate(R.layout.history_item_card_album_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemCardAlbumHBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it holds the failing id; for
    // example, if bg_title is found but rv_data is not, the exception names rv_data and the
    // remaining three lookups never run.
    missingId: {
      id = R.id.bg_title;
      ImageView bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.title_area;
      FrameLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.tv_module_action;
      TextView tvModuleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleAction == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      TextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new HistoryItemCardAlbumHBinding((CardView) rootView, bgTitle, rvData, titleArea,
          tvModuleAction, tvModuleName);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
