/*
 * Binds the views of the dialog_ws_star_exchange_logistics_order layout to typed fields, so
 * callers can reach them without looking them up. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up five child views in a fixed order and calls the
 * constructor only after every one is found. A layout whose root is not a ConstraintLayout fails
 * at bind's final cast.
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

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

public final class AlleTorLogisticsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View background;

  /**
   * Bound to R.id.btn_close. copyButton below comes from R.id.btn_copy, so the two buttons can't
   * be told apart by type, only by id.
   */
  @NonNull
  public final AlphaEffectButton closeButton;

  @NonNull
  public final AlphaEffectButton copyButton;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView orderNumberText;

  public AlleTorLogisticsDialogBinding(@NonNull ConstraintLayout root,
      @NonNull View background, @NonNull AlphaEffectButton closeButton,
      @NonNull AlphaEffectButton copyButton, @NonNull TextView companyText,
      @NonNull TextView orderNumberText) {
    this.root = root;
    this.background = background;
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.companyText = companyText;
    this.orderNumberText = orderNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlleTorLogisticsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root have no parent to build
    // layout params from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleTorLogisticsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent here only supplies layout
    // params and the addView below does the attaching. Passing attachToParent true with a null
    // parent therefore throws at that call.
    View root = inflater.inflate(R.layout.dialog_ws_star_exchange_logistics_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleTorLogisticsDialogBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first missing view. With
    // btn_close and tv_company both absent, the message names btn_close.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AlphaEffectButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      AlphaEffectButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. The cast assumes the layout's root is
      // a ConstraintLayout.
      return new AlleTorLogisticsDialogBinding((ConstraintLayout) rootView, background,
          closeButton, copyButton, companyText, orderNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
