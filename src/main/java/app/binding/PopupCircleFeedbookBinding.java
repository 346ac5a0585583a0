/*
 * Binds the popupwindow_circle_feedbook layout: a LinearLayout root with a RecyclerView list and a
 * cancel TextView. inflate builds the tree detached, and bind looks up rv_list and then
 * tv_pop_cancel. The binding is constructed only if both views exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PopupCircleFeedbookBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The field name and the layout id differ here: this view comes from tv_pop_cancel, so search
   * the layout for that id when editing it.
   */
  @NonNull
  public final TextView tvCancel;

  public PopupCircleFeedbookBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCircleFeedbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCircleFeedbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if supplied, only shapes layout params here; adding the view to it happens next, and
    // only when requested.
    View root = inflater.inflate(R.layout.popupwindow_circle_feedbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCircleFeedbookBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      // If rv_list was found but this view is absent, id now holds tv_pop_cancel, and that is the
      // name the exception reports.
      id = R.id.tv_pop_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_pop_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      return new PopupCircleFeedbookBinding((LinearLayout) rootView, rvList, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
