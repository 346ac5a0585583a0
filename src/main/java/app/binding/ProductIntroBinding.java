/*
 * Maps the activity_product_introduction layout onto typed fields: a TopbarLayout, a RecyclerView
 * for the product list, a bottom LinearLayout, a confirm-payment TextView and a divider View. Both
 * inflate overloads end in bind. bind looks the five children up in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first missing id. getRoot returns
 * the layout root, which bind casts to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvProductList;

  /**
   * Cast to TopbarLayout during bind. A different view type under the topbar id raises
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvConfirmPayment;

  /**
   * Kept as a plain View, so no cast can fail for this id.
   */
  @NonNull
  public final View viewBottomDivider;

  public ProductIntroBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvProductList, @NonNull TopbarLayout topbar,
      @NonNull TextView tvConfirmPayment, @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rvProductList = rvProductList;
    this.topbar = topbar;
    this.tvConfirmPayment = tvConfirmPayment;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the returned view is the inflated root and
    // not parent.
    View root = inflater.inflate(R.layout.activity_product_introduction, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductIntroBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // If ll_bottom is found but rv_product_list is not, the break leaves id at rv_product_list
      // and the message names it.
      id = R.id.rv_product_list;
      RecyclerView rvProductList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = (TopbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm_payment;
      TextView tvConfirmPayment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPayment == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      return new ProductIntroBinding((ConstraintLayout) rootView, llBottom, rvProductList, topbar,
          tvConfirmPayment, viewBottomDivider);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
