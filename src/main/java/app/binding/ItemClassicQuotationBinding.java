/*
 * Exposes the single RecyclerView inside the item_classic_quotation layout, whose root is a
 * LinearLayout. bind checks only rv_classic, so rv_classic is the id reported on any failure.
 * inflate reaches bind the same way as in the other bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemClassicQuotationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvClassic;

  public ItemClassicQuotationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvClassic) {
    this.rootView = rootView;
    this.rvClassic = rvClassic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassicQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassicQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind casts to LinearLayout;
    // attaching after inflation keeps the return value from becoming parent.
    View root = inflater.inflate(R.layout.item_classic_quotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassicQuotationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      id = R.id.rv_classic;
      RecyclerView rvClassic = ViewBindings.findChildViewById(rootView, R.id.rv_classic);
      if (rvClassic == null) {
        break missingId;
      }

      // rvClassic is non-null here, because the only path to this line passes the null check
      // above.
      return new ItemClassicQuotationBinding((LinearLayout) rootView, rvClassic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
