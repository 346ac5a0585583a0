/*
 * Binds a layout whose root is a ConstraintLayout to its two required children, a RecyclerView and
 * a SimpleRefreshLayout. inflate builds the tree and passes the root to bind. bind checks for the
 * list first, then the refresh layout. It throws with the name of the first one missing, or
 * constructs the binding holding both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class FragmentMyOrderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvOrderList;

  @NonNull
  public final SimpleRefreshLayout srlOrder;

  /**
   * Stores the references without checking them; bind guarantees both exist.
   */
  public FragmentMyOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvOrderList, @NonNull SimpleRefreshLayout srlOrder) {
    this.rootView = rootView;
    this.rcvOrderList = rcvOrderList;
    this.srlOrder = srlOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes yield no layout params and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot false keeps the view detached until the
    // optional addView.
    View root = inflater.inflate(R.layout.fragment_my_order_list, parent, false);
    // parent is used without a null check, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is not found.
    int id;
    // id holds the id of the lookup in progress, so breaking out reports that one. If both views
    // are absent, rcv_order_list is the one named.
    missingId: {
      id = R.id.rcv_order_list;
      RecyclerView rcvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rcvOrderList == null) {
        break missingId;
      }

      id = R.id.srl_order;
      SimpleRefreshLayout srlOrder = ViewBindings.findChildViewById(rootView, id);
      if (srlOrder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's root
      // is another class.
      return new FragmentMyOrderListBinding((ConstraintLayout) rootView, rcvOrderList, srlOrder);
    }
    // getResourceName turns the missing id into its qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
