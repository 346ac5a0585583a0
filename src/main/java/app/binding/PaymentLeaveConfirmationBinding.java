/*
 * Binds the drawer_payment_leave_confirmation layout: a LinearLayout root with two TextViews,
 * txt_continue and txt_leave. inflate may add the root to a parent before calling bind. bind
 * checks both ids and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PaymentLeaveConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final TextView leaveText;

  /**
   * Both parameters are TextViews, so the order continueText then leaveText is the only thing
   * keeping the two texts apart; bind passes them in that order.
   */
  public PaymentLeaveConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueText, @NonNull TextView leaveText) {
    this.rootView = rootView;
    this.continueText = continueText;
    this.leaveText = leaveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLeaveConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, attachToParent must be false, and this overload always passes false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLeaveConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_payment_leave_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentLeaveConfirmationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // If both are missing, the message names txt_continue, because it is looked up first and the
      // block stops at the first null.
      id = R.id.txt_continue;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.txt_leave;
      TextView leaveText = ViewBindings.findChildViewById(rootView, id);
      if (leaveText == null) {
        break missingId;
      }

      return new PaymentLeaveConfirmationBinding((LinearLayout) rootView, continueText, leaveText);
    }
    // If the id cannot be resolved, getResourceName throws Resources.NotFoundException, and that
    // exception is thrown instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
