/*
 * Gives typed access to the views of the dialog_discount_payment layout: five text views and a
 * RecyclerView. inflate builds the tree from that layout and passes the root to bind. bind checks
 * the six ids in field order and stops at the first missing one, so a layout missing both rcv_type
 * and tv_tips reports only rcv_type. The constructor stores the views as found, and getRoot
 * returns the same root that bind was given.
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

import com.brimemex.dls.marble.R;

public final class DiscountPaymentDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView myCountText;

  /**
   * This binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final TextView gotoUseText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView tipsTitleText;

  @NonNull
  public final TextView titleText;

  public DiscountPaymentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myCountText, @NonNull RecyclerView typeRecyclerView,
      @NonNull TextView gotoUseText, @NonNull TextView tipsText, @NonNull TextView tipsTitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.myCountText = myCountText;
    this.typeRecyclerView = typeRecyclerView;
    this.gotoUseText = gotoUseText;
    this.tipsText = tipsText;
    this.tipsTitleText = tipsTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout params without
    // attaching; the addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_discount_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountPaymentDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = R.id.my_count;
      TextView myCountText = ViewBindings.findChildViewById(rootView, id);
      if (myCountText == null) {
        break missingId;
      }

      id = R.id.rcv_type;
      // findChildViewById returns the view already typed, so a view with this id but of another
      // class throws ClassCastException at this assignment rather than being reported as missing.
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_goto_use;
      TextView gotoUseText = ViewBindings.findChildViewById(rootView, id);
      if (gotoUseText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tipsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleText == null) {
        break missingId;
      }

      // Unlike the other ids here, this one comes from com.folioreader.R.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DiscountPaymentDialogBinding((ConstraintLayout) rootView, myCountText,
          typeRecyclerView, gotoUseText, tipsText, tipsTitleText, titleText);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
