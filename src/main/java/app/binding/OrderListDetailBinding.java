/*
 * Binds one order list row: a cover image, a divider view and eight text views named for cancel,
 * fill-address, status, sum, pay-now, sub-title, time and title, under a ConstraintLayout root.
 * The inflate overloads build the layout and pass it to bind. bind walks the ten child ids in a
 * fixed order and stops at the first one not found, throwing with that id's resource name.
 * Otherwise it returns a binding holding every view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.folioreader.R;

public final class OrderListDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View line;

  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView fillAddress;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderSum;

  @NonNull
  public final TextView payNow;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public OrderListDetailBinding(@NonNull ConstraintLayout root, @NonNull View line,
      @NonNull RoundImageView cover, @NonNull TextView cancelOrder, @NonNull TextView fillAddress,
      @NonNull TextView orderStatus, @NonNull TextView orderSum, @NonNull TextView payNow,
      @NonNull TextView subTitle, @NonNull TextView time, @NonNull TextView title) {
    this.root = root;
    this.line = line;
    this.cover = cover;
    this.cancelOrder = cancelOrder;
    this.fillAddress = fillAddress;
    this.orderStatus = orderStatus;
    this.orderSum = orderSum;
    this.payNow = payNow;
    this.subTitle = subTitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the fully qualified R class, while the imported R supplies only the
    // line and title ids.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_order_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListDetailBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id names the view
    // that was not found. If cover and time are both missing, cover is checked first and is the
    // one reported.
    missingId: {
      id = R.id.line;
      // The divider is looked up as a plain View since no narrower type is needed. It is the first
      // check, so it is reported when several ids are absent.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.riv_cover;
      RoundImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_cancel_order;
      TextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_fill_address;
      TextView fillAddress = ViewBindings.findChildViewById(rootView, id);
      if (fillAddress == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_order_sum;
      TextView orderSum = ViewBindings.findChildViewById(rootView, id);
      if (orderSum == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_pay_now;
      TextView payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned non-null. The cast requires the
      // inflated root to be a ConstraintLayout.
      return new OrderListDetailBinding((ConstraintLayout) rootView, line, cover, cancelOrder,
          fillAddress, orderStatus, orderSum, payNow, subTitle, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
