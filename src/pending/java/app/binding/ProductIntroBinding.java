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
import d.o0_2;
import d.q0_2;
import w7.b_2;
import w7.c_2;

/**
 * bind returns a binding only when all five views of activity_product_introduction are found, so
 * none of its fields is null.
 */
public final class ProductIntroBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final LinearLayout llBottom;

  @o0_2
  public final RecyclerView rvProductList;

  @o0_2
  public final TopbarLayout topbar;

  @o0_2
  public final TextView tvConfirmPayment;

  @o0_2
  public final View viewBottomDivider;

  public ProductIntroBinding(@o0_2 ConstraintLayout rootView, @o0_2 LinearLayout llBottom,
      @o0_2 RecyclerView rvProductList, @o0_2 TopbarLayout topbar,
      @o0_2 TextView tvConfirmPayment, @o0_2 View viewBottomDivider) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rvProductList = rvProductList;
    this.topbar = topbar;
    this.tvConfirmPayment = tvConfirmPayment;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ProductIntroBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ProductIntroBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the view comes back unattached. Passing the parent still gives
    // the root its layout params.
    View root = inflater.inflate(R.layout.activity_product_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ProductIntroBinding bind(@o0_2 View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // The label and the String declared after the block share the name missingId. Labels live in
    // their own namespace, so both compile.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) c_2.a(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_product_list;
      RecyclerView rvProductList = (RecyclerView) c_2.a(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.topbar;
      // A view with this id that is not a TopbarLayout fails the cast with ClassCastException
      // instead of breaking out.
      TopbarLayout topbar = (TopbarLayout) c_2.a(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm_payment;
      TextView tvConfirmPayment = (TextView) c_2.a(rootView, id);
      if (tvConfirmPayment == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      View viewBottomDivider = c_2.a(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      return new ProductIntroBinding((ConstraintLayout) rootView, llBottom, rvProductList, topbar,
          tvConfirmPayment, viewBottomDivider);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
