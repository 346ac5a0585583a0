/*
 * Gives typed access to the edit_fl_left_layout layout: a FrameLayout root holding an icon and a
 * text. inflate builds the tree and passes it to bind, which treats the root itself as
 * flLeftRemove and looks up only the two inner children. rootView and flLeftRemove are therefore
 * the same object, so changes made through one field show through the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditFlLeftLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same instance as rootView, reached under a second name.
   */
  @NonNull
  public final FrameLayout flLeftRemove;

  @NonNull
  public final ImageView imUnOrderListIcon;

  @NonNull
  public final TextView tvOrderList;

  /**
   * The constructor does not require flLeftRemove to equal rootView; only bind pairs them up that
   * way.
   */
  public EditFlLeftLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLeftRemove,
      @NonNull ImageView imUnOrderListIcon, @NonNull TextView tvOrderList) {
    this.rootView = rootView;
    this.flLeftRemove = flLeftRemove;
    this.imUnOrderListIcon = imUnOrderListIcon;
    this.tvOrderList = tvOrderList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFlLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFlLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent separately so that bind gets the inflated root itself.
    View root = inflater.inflate(R.layout.edit_fl_left_layout, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFlLeftLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The root is the view with this id, so it is taken by cast instead of a child lookup and
      // can never be the reported missing view. A root that is not a FrameLayout throws a
      // ClassCastException here, before any lookup runs.
      FrameLayout flLeftRemove = (FrameLayout) rootView;

      // The first lookup that can fail; id is unassigned until here, and no break comes before
      // this assignment.
      id = R.id.im_unOrder_list_icon;
      ImageView imUnOrderListIcon = ViewBindings.findChildViewById(rootView, id);
      if (imUnOrderListIcon == null) {
        break missingId;
      }

      id = R.id.tv_order_list;
      TextView tvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderList == null) {
        break missingId;
      }

      return new EditFlLeftLayoutBinding((FrameLayout) rootView, flLeftRemove, imUnOrderListIcon,
          tvOrderList);
    }
    // Reached only after a break, so id always holds either im_unOrder_list_icon or tv_order_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
