/*
 * Binds the activity_star_coin_manage_address layout, holding its ConstraintLayout root, a nested
 * ConstraintLayout, a RecyclerView, a TopbarLayout and a TextView. inflate creates the tree and
 * calls bind. bind finds the four children in order and constructs the object only when all of
 * them exist. A missing id ends with a NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class StarCoinManageAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind assigns the ll_bottom view to this ConstraintLayout type, so a view of any other type
   * under that id throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView txtAdd;

  public StarCoinManageAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llBottom, @NonNull RecyclerView rvAddress,
      @NonNull TopbarLayout topbar, @NonNull TextView txtAdd) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rvAddress = rvAddress;
    this.topbar = topbar;
    this.txtAdd = txtAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarCoinManageAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarCoinManageAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent supplies LayoutParams and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_star_coin_manage_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarCoinManageAddressBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the message after the block can name it.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new StarCoinManageAddressBinding((ConstraintLayout) rootView, llBottom, rvAddress,
          topbar, txtAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
